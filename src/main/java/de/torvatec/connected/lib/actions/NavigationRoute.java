/*
 * Twelve route constants; ordinal() follows declaration order, so inserting one shifts the
 * ordinals of all that follow.
 */
package de.torvatec.connected.lib.actions;

public enum NavigationRoute {
	ACTIVITY_SCREEN_ROUTE,
	APP_HUB_SCREEN_ROUTE,
	DESTINATIONS_SCREEN_ROUTE,
	DRIVING_STATISTICS_ROUTE,
	FIND_MATE_SCREEN_ROUTE,
	LEGAL_SCREEN_ROUTE,
	NO_SMART_ACCESS_MENU_ITEM_ROUTE,
	PROFILE_SCREEN_ROUTE,
	SETTINGS_SCREEN_ROUTE,
	SETTINGS_SCREEN_BY_PUSH_ROUTE,
	SHOW_SMART_ACCESS_MENU_ITEM_ROUTE,
	VEHICLE_SCREEN_ROUTE;
}
