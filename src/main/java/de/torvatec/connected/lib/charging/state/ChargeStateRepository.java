package de.torvatec.connected.lib.charging.state;

/**
 * Source of the vehicle's charge state for the POI screens.
 */
public interface ChargeStateRepository {
}
