package de.torvatec.connected.lib.automate_my_habits.views;

/**
 * Enum used to differentiate between different climate controlling features.
 *
 */
public enum ClimateFeature {
    /**
     * Order matters if ordinals are stored or compared.
     */
    SEAT_HEATING,
    SEAT_VENTILATION,
    STEERING_WHEEL_HEATING

}
