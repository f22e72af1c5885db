/*
 * Checked exception with a single message constructor and no extra fields.
 */
package de.torvatec.connected.lib.errors;

public class ServiceException extends Exception {

  public ServiceException(String message) {
    super(message);
  }

}
