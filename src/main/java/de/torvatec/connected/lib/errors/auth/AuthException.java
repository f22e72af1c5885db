/*
 * Checked exception storing only the message given at construction.
 */
package de.torvatec.connected.lib.errors.auth;

public class AuthException extends Exception {

  public AuthException(String message) {
    super(message);
  }

}
