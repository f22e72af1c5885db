/*
 * Debug door-lock setting with separate supported and enabled switches.
 */
package de.torvatec.connected.lib.bender.debug;

public interface supportsDoorLock {
    void setSupported(boolean supported);

    boolean isSupported();

    void setEnabled(boolean enabled);

    boolean isEnabled();
}
