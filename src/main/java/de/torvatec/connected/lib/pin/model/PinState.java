/*
 * Fixed set of PIN states, with initial and change sync failures kept apart.
 */
package de.torvatec.connected.lib.pin.model;

public enum PinState {
   CANCELLED,
   CHANGE_PIN_SYNC_FAILURE,
   CONFIRMING,
   ERROR,
   INITIAL_PIN_SYNC_FAILURE,
   SUCCESS,
   TYPING;
}
