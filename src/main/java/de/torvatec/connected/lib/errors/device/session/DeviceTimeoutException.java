/*
 * Checked exception carrying a message; it does not extend any timeout type from the JDK.
 */
package de.torvatec.connected.lib.errors.device.session;

public class DeviceTimeoutException extends Exception {

  public DeviceTimeoutException(String message) {
    super(message);
  }

}
