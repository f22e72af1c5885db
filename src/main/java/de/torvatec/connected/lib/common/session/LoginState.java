/*
 * The two login states from which login and logout events are derived.
 */
package de.torvatec.connected.lib.common.session;

public enum LoginState
{
    LOGGED_IN,
    LOGGED_OUT
}
