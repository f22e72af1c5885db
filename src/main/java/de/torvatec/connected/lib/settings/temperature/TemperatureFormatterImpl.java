/*
 * Formats temperatures as whole numbers inside a Fahrenheit or Celsius label resource, with the
 * unit taken from the temperature_unit_system_override preference, or else the locale, through
 * UnitSystemBase. Only IMPERIAL gives Fahrenheit; IMPERIAL_UK and the metric systems give Celsius.
 * formatTemperature converts a Celsius input when Fahrenheit is shown, while formatRawTemperature
 * only rounds and labels the value as given.
 */
package de.torvatec.connected.lib.settings.temperature;

import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.settings.unit.UnitSystemBase;

public class TemperatureFormatterImpl extends UnitSystemBase implements TemperatureFormatter {

    private LocaleProvider settings;

    private PreferenceStore preferences;

    private Context context;

    public TemperatureFormatterImpl(Context context, LocaleProvider settings, PreferenceStore preferences) {
        this.context = context;
        this.settings = settings;
        this.preferences = preferences;
    }

    @Override
    public String formatTemperature(double centigrade) {

        String text;
        UnitSystem unitSystem = super.resolveUnitSystem(preferences, settings, "temperature_unit_system_override");

        switch (unitSystem) {
            case IMPERIAL:
                // The value is converted before rounding: 21.5 °C gives 70.7, shown as 71.
                text = context.getString(R.string.settings_unit_fahrenheit_abbrev,
                        Math.round(celsiusToFahrenheit(centigrade)));
                break;

            case IMPERIAL_UK:
            case METRIC:
            case METRIC_JAPAN:
            default:
                // Math.round rounds halves upward, so -2.5 shows as -2 and 0.5 as 1.
                text = context.getString(R.string.settings_unit_celsius_abbrev,
                        Math.round(centigrade));
        }


        return text;
    }

    @Override
    public UnitSystem getUnitSystem() {
        return super.resolveUnitSystem(preferences,settings,"temperature_unit_system_override");
    }

    @Override
    public String formatRawTemperature(double rawTemperature) {

        String text;
        UnitSystem unitSystem = super.resolveUnitSystem(preferences, settings, "temperature_unit_system_override");

        switch (unitSystem) {
            case IMPERIAL:
                // No conversion here; the number is labelled in whichever unit is configured.
                text = context.getString(R.string.settings_unit_fahrenheit_abbrev, Math.round(rawTemperature));
                break;
            case IMPERIAL_UK:
            case METRIC:
            case METRIC_JAPAN:
            default:
                text = context.getString(R.string.settings_unit_celsius_abbrev, Math.round(rawTemperature));
                break;
        }

        return text;
    }

    @Override
    public double celsiusToFahrenheit(double centigrade) {
        // Multiplying first keeps the arithmetic in double, avoiding an integer 9/5; 100 gives 212
        // and -40 gives -40.
        return centigrade * 9 / 5 + 32;

    }

    @Override
    public double fahrenheitToCelsius(double fahrenheit) {
        // 212 gives 100 and 32 gives 0.
        return (fahrenheit - 32) * 5 / 9;
    }
}
