package de.torvatec.connected.lib.points_of_interest.viewmodel;

/**
 * The details of a point of interest of one category, as PoiModule3 builds it.
 */
public interface PoiDetailsViewModel {
}
