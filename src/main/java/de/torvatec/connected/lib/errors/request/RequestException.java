/*
 * Checked exception whose single constructor forwards a message to Exception.
 */
package de.torvatec.connected.lib.errors.request;

public class RequestException extends Exception {

  public RequestException(String message) {
    super(message);
  }

}
