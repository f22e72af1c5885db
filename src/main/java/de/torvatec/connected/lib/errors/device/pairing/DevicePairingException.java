/*
 * Checked exception built from a message string and nothing else.
 */
package de.torvatec.connected.lib.errors.device.pairing;

public class DevicePairingException extends Exception {

  public DevicePairingException(String message) {
    super(message);
  }

}
