package de.torvatec.connected.lib.smartaccess.access.keys;

/**
 * The configuration the smart access module provides.
 */
public final class SmartAccessRequiredKeysImpl implements SmartAccessRequiredKeys {
}
