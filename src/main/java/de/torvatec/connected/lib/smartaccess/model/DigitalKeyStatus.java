/*
 * States a digital key can be in, with a check for the states that rule out smart access.
 */
package de.torvatec.connected.lib.smartaccess.model;

public enum DigitalKeyStatus {
  ACTIVATED,
  NOT_YET_ACTIVATED,
  SWAPPING_POSSIBLE,
  SWAPPING_IN_PROGRESS,
  ANOTHER_DIGITAL_KEY_PRESENT,
  KEY_NOT_FOUND_ON_CURRENT_DEVICE,
  INVALID;

  /**
   * Only ANOTHER_DIGITAL_KEY_PRESENT and KEY_NOT_FOUND_ON_CURRENT_DEVICE give true; INVALID and
   * NOT_YET_ACTIVATED, for example, give false.
   */
  public final boolean isNotUsableForSmartAccess() {
    return this == ANOTHER_DIGITAL_KEY_PRESENT || this == KEY_NOT_FOUND_ON_CURRENT_DEVICE;
  }
}
