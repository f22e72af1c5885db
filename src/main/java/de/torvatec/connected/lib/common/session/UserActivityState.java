package de.torvatec.connected.lib.common.session;

/**
 * Activity states, ordered from active to needing a pin.
 */
public enum UserActivityState
{
    /**
     * active user
     */
    USER_ACTIVE,

    /**
     * user is inactive
     */
    USER_INACTIVE,

    /**
     * user is idle
     */
    USER_IDLE,

    /**
     * user needs to enter pin
     */
    USER_PIN_REQUIRED;

}
