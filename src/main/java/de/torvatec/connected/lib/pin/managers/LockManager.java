/*
 * Declares the PIN lock operations used by the PIN screen and by fingerprint unlock, while the
 * implementation decides how the PIN and unlocks are kept.
 */
package de.torvatec.connected.lib.pin.managers;

/**
 * App lock by PIN: checks and stores the PIN and records unlocks.
 */
public interface LockManager {

    /**
     * Sets the screen that asks for the PIN when the app is locked.
     */
    void setPinActivityClass(Class<? extends AppLockActivity> activityClass);

    /**
     * True when the given PIN matches the stored one.
     */
    boolean isPinValid(String pin);

    /**
     * Stores a new PIN and turns the lock on.
     */
    void savePin(String pin);

    /**
     * Records a successful unlock now.
     */
    void unlock();

    /**
     * Called when the PIN screen closes.
     */
    void reset();
}
