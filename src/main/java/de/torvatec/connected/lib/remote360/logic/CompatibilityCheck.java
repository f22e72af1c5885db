package de.torvatec.connected.lib.remote360.logic;

/**
 * Wrapper for compatibility check
 */
public interface CompatibilityCheck {

    /**
     * Performs compatibility check for View3d library
     * @return true if supported, false otherwise
     */
    boolean isSupported();
}
