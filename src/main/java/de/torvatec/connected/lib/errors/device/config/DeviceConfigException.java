/*
 * Checked exception carrying only a message, so callers must declare or catch it.
 */
package de.torvatec.connected.lib.errors.device.config;

public class DeviceConfigException extends Exception {

  public DeviceConfigException(String message) {
    super(message);
  }

}
