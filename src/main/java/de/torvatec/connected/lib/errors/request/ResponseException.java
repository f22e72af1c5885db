/*
 * Checked exception with no state beyond its message.
 */
package de.torvatec.connected.lib.errors.request;

public class ResponseException extends Exception {

  public ResponseException(String message) {
    super(message);
  }

}
