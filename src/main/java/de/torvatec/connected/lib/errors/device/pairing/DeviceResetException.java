/*
 * Checked exception that passes its message unchanged to Exception.
 */
package de.torvatec.connected.lib.errors.device.pairing;

public class DeviceResetException extends Exception {

  public DeviceResetException(String message) {
    super(message);
  }

}
