package de.torvatec.connected.lib.routing.repository;

/**
 * Handed by the POI modules to the point-of-interest view models; nothing in the app calls a member
 * of it yet, so it declares none.
 */
public interface RouteRepository {
}
