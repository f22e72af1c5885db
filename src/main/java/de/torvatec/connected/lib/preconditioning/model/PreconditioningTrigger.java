package de.torvatec.connected.lib.preconditioning.model;

/**
 * Two trigger values, ACTIVITY_CARD and NOTIFICATION, with no fields or behavior.
 */
public enum PreconditioningTrigger {
    ACTIVITY_CARD,
    NOTIFICATION
}
