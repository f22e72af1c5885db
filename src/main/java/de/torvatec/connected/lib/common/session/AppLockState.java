package de.torvatec.connected.lib.common.session;

/**
 * Lock state of the app as seen by the user.
 */
public enum AppLockState
{
    /**
     * Pin input required by user
     */
    APP_PIN_REQUIRED,

    /**
     * Locked session
     */
    APP_LOCKED,

    /**
     * Unlocked session
     */
    APP_UNLOCKED

}
