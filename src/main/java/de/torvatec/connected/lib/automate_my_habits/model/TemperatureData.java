/*
 * Immutable pair of a picker value and its display text; no formatting is done here.
 */
package de.torvatec.connected.lib.automate_my_habits.model;

/**
 * One entry of the temperature picker: the value in the display unit and its formatted text.
 */
public final class TemperatureData {
    private final double actualValue;
    private final String formattedValue;

    /**
     * The value argument is stored as actualValue.
     */
    public TemperatureData(double value, String formattedValue) {
        this.actualValue = value;
        this.formattedValue = formattedValue;
    }

    public double getActualValue() {
        return actualValue;
    }

    public String getFormattedValue() {
        return formattedValue;
    }
}
