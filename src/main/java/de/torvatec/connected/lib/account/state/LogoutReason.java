/*
 * Tells a user-chosen logout, a deletion of personal data and lost authorization apart as separate
 * causes.
 */
package de.torvatec.connected.lib.account.state;

/**
 * Why the user is taken back to the login screen.
 */
public enum LogoutReason {
    USER_SELECTED_LOGOUT,
    USER_DELETED_PERSONAL_DATA,
    USER_UNAUTHORIZED
}
