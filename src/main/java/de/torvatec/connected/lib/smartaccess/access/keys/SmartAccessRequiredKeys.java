package de.torvatec.connected.lib.smartaccess.access.keys;

/**
 * Configuration of the keys smart access needs.
 */
public interface SmartAccessRequiredKeys {
}
