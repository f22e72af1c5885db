package de.torvatec.connected.lib.points_of_interest.viewmodel;

/**
 * The details of a motorist point of interest (dealer), as PoiModule3 builds it.
 */
public interface MotoristPoiViewModel {
}
