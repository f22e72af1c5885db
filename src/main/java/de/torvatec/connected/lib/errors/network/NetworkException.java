/*
 * Checked exception carrying only the message given to its constructor.
 */
package de.torvatec.connected.lib.errors.network;

public class NetworkException extends Exception {

  public NetworkException(String message) {
    super(message);
  }

}
