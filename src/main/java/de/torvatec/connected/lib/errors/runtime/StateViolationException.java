/*
 * IllegalStateException subtype; callers need not declare it, and its message is the only state.
 */
package de.torvatec.connected.lib.errors.runtime;

public class StateViolationException extends IllegalStateException {

  public StateViolationException(String message) {
    super(message);
  }

}
