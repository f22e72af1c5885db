/*
 * Three constants: show the disclaimer, finish, or start the service.
 */
package de.torvatec.connected.lib.actions;

public enum PreconAction {

    SHOW_DISCLAIMER,

    FINISH,

    START_PRECON_SERVICE

}
