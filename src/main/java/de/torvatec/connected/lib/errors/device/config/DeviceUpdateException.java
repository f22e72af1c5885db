/*
 * Checked exception whose only state is the message from its constructor.
 */
package de.torvatec.connected.lib.errors.device.config;

public class DeviceUpdateException extends Exception {

  public DeviceUpdateException(String message) {
    super(message);
  }

}
