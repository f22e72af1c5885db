/*
 * Checked exception whose only state is its constructor message.
 */
package de.torvatec.connected.lib.errors.validation;

public class FormatException extends Exception {

  public FormatException(String message) {
    super(message);
  }

}
