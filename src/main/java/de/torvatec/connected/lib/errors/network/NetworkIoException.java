/*
 * Subclass of IOException, so any handler that catches IOException also catches it.
 */
package de.torvatec.connected.lib.errors.network;

import java.io.IOException;

public class NetworkIoException extends IOException {

  public NetworkIoException(final String message) {
    super(message);
  }

}
