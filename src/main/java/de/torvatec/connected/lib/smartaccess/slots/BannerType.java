/*
 * Kinds of banner an ExtraInformation item can carry, three in all.
 */
package de.torvatec.connected.lib.smartaccess.slots;

public enum BannerType {
    EXPIRATION_INFO,
    EMERGENCY_MODE,
    INVITATION_PENDING
}
