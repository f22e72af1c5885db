/*
 * Lists the only two login outcomes that callers can tell apart.
 */
package de.torvatec.connected.lib.account.state;

/**
 * Outcome of a successful login.
 */
public enum LoginEvent {
    SUCCESSFUL_LOGIN_FROM_HOME_GCDM,
    SHOW_MINI_ACCOUNT_MIGRATION_PROMPT
}
