package de.torvatec.connected.lib.cararea.model.types;

/**
 * Describes different types of the vehicle icon state.
 */
public enum VehicleIconState {

    /**
     * Vehicle icon is not visible.
     */
    NO_ICON,
    /**
     * Vehicle icon visible without pulsing animation.
     */
    ICON_BLUE_NO_ANIMATION,
    /**
     * Vehicle icon visible with pulsing animation.
     */
    ICON_BLUE_PULSING,
    /**
     * Vehicle icon visible without pulsing animation.
     */
    ICON_GREEN_NO_ANIMATION,
    /**
     * Vehicle icon visible with a red flashing animation.
     */
    ICON_RED_FLASHING,
    /**
     * Vehicle icon visible without pulsing animation.
     */
    ICON_WHITE_NO_ANIMATION
}
