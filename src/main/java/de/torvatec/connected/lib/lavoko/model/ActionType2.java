package de.torvatec.connected.lib.lavoko.model;

/**
 * The different invocating action types of lavoko.
 */
public enum ActionType2 {

    /**
     * e.g. tap from tile activity card.
     */
    ACTIVITY_CARD,

    /**
     * e.g. tap from pushed notification.
     */
    NOTIFICATION
}
