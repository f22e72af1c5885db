package de.torvatec.connected.lib.points_of_interest.viewmodel;

/**
 * The details of a charging station, as PoiModule3 builds it.
 */
public interface ChargingStationPoiViewModel {
}
