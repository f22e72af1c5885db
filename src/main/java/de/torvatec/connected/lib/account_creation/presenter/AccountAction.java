/*
 * Names four account actions: activate, login, reset password, cancel.
 */
package de.torvatec.connected.lib.account_creation.presenter;

public enum AccountAction {
    ACTIVATE_ACCOUNT,
    LOGIN,
    RESET_PASSWORD,
    CANCEL,
    ;
}
