/*
 * Declares paired init and deinit hooks; nothing here enforces their order.
 */
package de.torvatec.connected.lib.common.lifecycle;

public interface Initializable {
    void deinit();

    void init();
}
