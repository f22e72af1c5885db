/*
 * Declares one persisted yes/no flag for the marketing switch screen, read and written through
 * this pair of methods.
 */
package de.torvatec.connected.lib.marketingswitch.storage;

/**
 * Remembers whether the marketing switch screen was already decided on (shown or dismissed).
 */
public interface MarketingSwitchStorage {

    boolean isScreenShown();

    void setScreenShown(boolean shown);
}
