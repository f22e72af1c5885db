package de.torvatec.connected.lib.points_of_interest.model.converter;

/**
 * Turns motorist responses into point of interest details (handed to MotoristPoiViewModelImpl).
 */
public interface PoiDetailsConverter {
}
