/*
 * Checked exception whose only state is the message passed to its constructor.
 */
package de.torvatec.connected.lib.errors;

public class ConnectionException2 extends Exception {

  public ConnectionException2(String message) {
    super(message);
  }

}
