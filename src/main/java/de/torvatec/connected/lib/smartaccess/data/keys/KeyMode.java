/*
 * Declares the two roles a digital key can have as plain enum constants.
 */
package de.torvatec.connected.lib.smartaccess.data.keys;

/**
 * Whether a digital key is the owner's key or one shared with a friend.
 */
public enum KeyMode {
    MASTER,
    SLAVE
}
