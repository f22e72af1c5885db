/*
 * Debug door-unlock setting with a single supported switch.
 */
package de.torvatec.connected.lib.bender.debug;

public interface supportsDoorUnlock {

    void setSupported(boolean supported);

    boolean isSupported();
}
