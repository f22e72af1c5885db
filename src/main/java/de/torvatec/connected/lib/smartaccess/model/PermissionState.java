/*
 * Permission outcomes: granted, denied, or denied with no further asking.
 */
package de.torvatec.connected.lib.smartaccess.model;

public enum PermissionState {
  GRANTED,
  DENIED,
  DENIED_NEVER_ASK_AGAIN
}
