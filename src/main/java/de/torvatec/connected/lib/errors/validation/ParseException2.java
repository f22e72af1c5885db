/*
 * Checked exception carrying just the message passed to its constructor.
 */
package de.torvatec.connected.lib.errors.validation;

public class ParseException2 extends Exception {

  public ParseException2(String message) {
    super(message);
  }

}
