/*
 * IllegalStateException subclass, so it is unchecked and needs no throws clause.
 */
package de.torvatec.connected.lib.errors.runtime;

public class StateErrorException extends IllegalStateException {

  public StateErrorException(String message) {
    super(message);
  }

}
