package de.torvatec.connected.lib.remote360.storage;

/**
 * Enum for expressing the direction from which pictures have been taken
 */

public enum CameraDirection {
    /**
     * The names are used as they stand in picture file names, as "encr_" followed by the constant
     * name, so renaming a constant stops older pictures from being found.
     */
    LEFT,
    RIGHT,
    REAR,
    FRONT
}
