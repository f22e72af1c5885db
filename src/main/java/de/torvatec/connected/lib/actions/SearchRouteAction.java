/*
 * Single-constant enum; GENERIC_SEARCH_ROUTE is its only value.
 */
package de.torvatec.connected.lib.actions;

public enum SearchRouteAction {
    GENERIC_SEARCH_ROUTE
}
