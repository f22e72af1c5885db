/*
 * Checked exception that hands its message straight to Exception and adds no other state.
 */
package de.torvatec.connected.lib.errors;

public class DataException extends Exception {

  public DataException(String message) {
    super(message);
  }

}
