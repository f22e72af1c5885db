/*
 * Checked exception carrying just a caller-supplied message, read back through getMessage.
 */
package de.torvatec.connected.lib.errors;

public class ProtocolException extends Exception {

  public ProtocolException(String message) {
    super(message);
  }

}
