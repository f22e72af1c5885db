/*
 * Unchecked exception, inheriting from IllegalStateException, with only a message.
 */
package de.torvatec.connected.lib.errors.runtime;

public class StateException extends IllegalStateException {

  public StateException(String message) {
    super(message);
  }

}
