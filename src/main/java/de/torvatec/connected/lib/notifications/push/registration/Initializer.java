/*
 * Defines a single start hook for components that set themselves up on demand.
 */
package de.torvatec.connected.lib.notifications.push.registration;

public interface Initializer {
    void start();
}
