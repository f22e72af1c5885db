/*
 * Five search routes: contacts, charging stations, fuel, dealers and parking.
 */
package de.torvatec.connected.lib.actions;

public enum SearchRoute {
	CONTACTS_SEARCH_ROUTE,
	CHARGING_STATIONS_SEARCH_ROUTE,
	FUEL_SEARCH_ROUTE,
	DEALERS_SEARCH_ROUTE,
	PARKING_SEARCH_ROUTE
}
