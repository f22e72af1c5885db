package de.torvatec.connected.lib.settings.temperature;

import de.torvatec.connected.lib.common.util.locale.UnitSystem;

/**
 * <p>
 * Temperature formatting and conversion.
 */
public interface TemperatureFormatter {

    /**
     * <p>Formats a given temperature signifier (assumed to be centigrade) to a display friendly string.
     *
     * @param centigrade {@code double} temperature value in centigrade. can be negative for negative temperatures.
     * @return formatted temperature.
     */
    String formatTemperature(double centigrade);

    /**
     * <p>Returns the currently configured temperature unit system.
     *
     * @return the configured {@link UnitSystem}
     */
    UnitSystem getUnitSystem();

    /**
     * <p>Formats a given temperature signifier to a display friendly string without any automatic conversion.
     * <p>The formatted string will include the configured temperature unit of the framework.
     *
     * @param rawTemperature ambient temperature signifier.
     * @return formatted temperature.
     */
    String formatRawTemperature(double rawTemperature);

    /**
     * <p>Converts a given temperature signifier (assumed to be centigrade) to fahrenheit.
     *
     * @param centigrade {@code double} temperature value in centigrade. can be negative for negative temperatures.
     * @return converted temperature.
     */
    double celsiusToFahrenheit(double centigrade);

    /**
     * <p>Converts a given temperature signifier (assumed to be fahrenheit) to centigrade.
     *
     * @param fahrenheit {@code double} temperature value in fahrenheit. can be negative for negative temperatures.
     * @return converted temperature.
     */
    double fahrenheitToCelsius(double fahrenheit);
}
