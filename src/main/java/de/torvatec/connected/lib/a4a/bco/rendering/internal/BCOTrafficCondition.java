/*
 * Three traffic levels, declared from lowest to heaviest, so their ordinals rise with the amount
 * of traffic.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.internal;

/**
 * Traffic on a part of the route.
 */
public enum BCOTrafficCondition {
    LOW,
    MEDIUM,
    HEAVY
}
