/*
 * Checked exception with only a message, declared or caught by callers.
 */
package de.torvatec.connected.lib.errors.device.session;

public class DeviceSessionException extends Exception {

  public DeviceSessionException(String message) {
    super(message);
  }

}
