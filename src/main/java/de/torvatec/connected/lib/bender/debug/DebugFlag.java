/*
 * Boolean getter and setter pair for one switch.
 */
package de.torvatec.connected.lib.bender.debug;

/**
 * A debug switch kept in the debug storage.
 */
public interface DebugFlag {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
