/*
 * Session action kinds; logout sync sends LOGOUT to the agent repository.
 */
package de.torvatec.connected.lib.auth.service;

public enum SessionAction {    LOGIN,
  LOGOUT
}
