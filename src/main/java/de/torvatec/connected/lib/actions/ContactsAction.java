/*
 * Eight contact-screen outcomes: one permission request, one list display, and six messages or
 * views for errors and missing data.
 */
package de.torvatec.connected.lib.actions;

public enum ContactsAction {
    REQUEST_READ_CONTACTS_PERMISSIONS,
    SHOW_ADDRESS_GEOCODING_COMPLETED_WITH_ERROR_MESSAGE,
    SHOW_CONTACTS_LIST,
    SHOW_CONTACTS_LOADING_COMPLETED_WITH_ERROR_MESSAGE,
    SHOW_NO_ACCESS_TO_CONTACTS_VIEW,
    SHOW_NO_CONTACTS_AVAILABLE_ERROR,
    SHOW_NO_NETWORK_AVAILABLE_MESSAGE,
    SHOW_NO_SEARCH_RESULTS_AVAILABLE
}
