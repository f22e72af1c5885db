/*
 * Checked exception that keeps only the message passed in.
 */
package de.torvatec.connected.lib.errors.request;

public class ServerException extends Exception {

  public ServerException(String message) {
    super(message);
  }

}
