/*
 * Supplies the temperature choices for a settings screen: a list of whole-degree options in the
 * display unit, the position of the stored temperature in that list, and conversion of a picked
 * value back to Celsius. The display unit comes from the formatter's unit system, Fahrenheit for
 * imperial and Celsius otherwise, and resetSettings caches it in temperatureUnit. Every other
 * public method reads that field and throws an uninitialized-property exception until
 * resetSettings has run, so resetSettings must be called first.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter;

import com.sysalio.connected.internal.car.Unit;

import de.torvatec.connected.lib.automate_my_habits.model.TemperatureData;
import de.torvatec.connected.lib.automate_my_habits.model.TemperatureRange;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TemperaturePresenter implements SettingsRepository {
    /**
     * Null until resetSettings runs, and worked out again on each reset so a changed unit system
     * takes effect.
     */
    private Unit.Temperature temperatureUnit;
    private final TemperatureFormatter temperatureConverter;
    /**
     * Stored temperature in Celsius; convertFromUnit moves it into the display unit.
     */
    private final double temperature;

    @Override
    public List<TemperatureData> getLevels() {
        return this.buildOptions();
    }

    @Override
    public int getDefaultLevel() {
        // The stored value is moved into the display unit, the range minimum is subtracted and the
        // result is truncated to give an index into getLevels; for example 21.7 with a minimum of
        // 16 gives 5.
        double defaultTemperature = this.convertFromUnit(this.temperature);
        Unit.Temperature unit = this.temperatureUnit;
        if (unit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("temperatureUnit");
        }

        return (int) (defaultTemperature - new TemperatureRange(unit).getMinValue());
    }

    @Override
    public void resetSettings() {
        this.resolveTemperatureUnit();
    }

    /**
     * Converts a value in the display unit back to Celsius and does
     * no rounding.
     */
    @Override
    public double toCelsius(double temperature) {
        double result = temperature;
        Unit.Temperature unit = this.temperatureUnit;
        if (unit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("temperatureUnit");
        }

        switch (unit) {
            case CELSIUS:
                result = temperature;
                break;
            case FAHRENHEIT:
                result = this.temperatureConverter.fahrenheitToCelsius(temperature);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * Converts a Celsius value into the display unit, the reverse of toCelsius.
     */
    private final double convertFromUnit(double temperature) {
        double result = temperature;
        Unit.Temperature unit = this.temperatureUnit;
        if (unit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("temperatureUnit");
        }

        switch (unit) {
            case CELSIUS:
                result = temperature;
                break;
            case FAHRENHEIT:
                result = this.temperatureConverter.celsiusToFahrenheit(temperature);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    // One option per whole degree of the range, formatted for display.
    private final List<TemperatureData> buildOptions() {
        List<TemperatureData> options = new ArrayList<>();
        Unit.Temperature unit = this.temperatureUnit;
        if (unit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("temperatureUnit");
        }

        // Both bounds are truncated to whole degrees, and the list runs from the range minimum up
        // to the range's default value.
        int min = (int) new TemperatureRange(unit).getMinValue();
        Unit.Temperature rangeUnit = this.temperatureUnit;
        if (rangeUnit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("temperatureUnit");
        }

        int max = (int) new TemperatureRange(rangeUnit).getDefaultValue();
        // When the minimum is above that bound the list comes back empty; otherwise both ends are
        // included, so 16 to 18 gives 16, 17 and 18.
        if (min <= max) {
            while (true) {
                double value = min;
                String label = this.temperatureConverter.formatRawTemperature(value);
                Intrinsics.checkExpressionValueIsNotNull(label, "temperatureConverter.get…Temperature(i.toDouble())");
                options.add(new TemperatureData(value, label));
                // The equality check comes before the increment, so the loop stops at max without
                // min ever having to pass it.
                if (min == max) {
                    return options;
                }

                ++min;
            }
        }

        return options;
    }

    private final void resolveTemperatureUnit() {
        // Imperial maps to Fahrenheit; any other unit system maps to Celsius.
        this.temperatureUnit = this.temperatureConverter.getUnitSystem() == UnitSystem.IMPERIAL ? Unit.Temperature.FAHRENHEIT : Unit.Temperature.CELSIUS;
    }

    public TemperaturePresenter(TemperatureFormatter temperatureConverter, double temperature) {
        Intrinsics.checkParameterIsNotNull(temperatureConverter, "temperatureConverter");
        this.temperatureConverter = temperatureConverter;
        this.temperature = temperature;
    }
}
