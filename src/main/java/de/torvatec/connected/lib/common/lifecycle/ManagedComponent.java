/*
 * Adds start and stop hooks to the init and deinit of Initializable.
 */
package de.torvatec.connected.lib.common.lifecycle;

public interface ManagedComponent extends Initializable {
    void start();

    void stop();
}
