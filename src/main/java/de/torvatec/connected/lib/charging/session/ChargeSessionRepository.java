package de.torvatec.connected.lib.charging.session;

/**
 * Source of the vehicle's charging sessions for the POI screens.
 */
public interface ChargeSessionRepository {
}
