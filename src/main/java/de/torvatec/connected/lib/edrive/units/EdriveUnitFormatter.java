/*
 * Maps the user's resolved unit system to the labels and numeric conversions for eDrive electric
 * consumption, combined consumption and distance values. Each method asks the inherited
 * resolveUnitSystem for the current system, passing the stored preferences, the locale provider
 * and an override key, then switches over IMPERIAL, IMPERIAL_UK, METRIC_JAPAN and METRIC.
 * Consumption methods use the consumption override key and distance methods use the distance
 * override key, so the two families can land on different systems. Nothing is cached: the system
 * is resolved again on every call, so if the preference changes between reading a unit label and
 * converting a value, the label and the number can disagree.
 */
package de.torvatec.connected.lib.edrive.units;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.units.consumption.FuelEconomyConversion;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.settings.unit.UnitSystemBase;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holds no mutable state; every field is a collaborator fixed at construction.
 */
public final class EdriveUnitFormatter extends UnitSystemBase implements EdriveUnits {

    private final Resources resources;
    private final FuelEconomyConversion consumptionConverter;
    private final DistanceFormatter distanceConverter;
    private final LocaleProvider localeProvider;
    private final PreferenceStore sharedPreferencesWrapper;


    public EdriveUnitFormatter(Resources pResources,
                               FuelEconomyConversion pConsumptionConverter,
                               DistanceFormatter pDistanceConverter,
                               LocaleProvider pLocaleProvider,
                               PreferenceStore pSharedPreferencesWrapper) {
        resources = pResources;
        consumptionConverter = pConsumptionConverter;
        distanceConverter = pDistanceConverter;
        localeProvider = pLocaleProvider;
        sharedPreferencesWrapper = pSharedPreferencesWrapper;
    }

    @Override
    public String getElectricConsumptionUnit() {
        // METRIC stands for the internal standard kWh/100km, the unit that
        // convertElectricConsumption returns unchanged; both imperial variants share one label.
        switch (super.resolveUnitSystem(sharedPreferencesWrapper, localeProvider, "consumption_unit_system_override")) {
            case IMPERIAL:
                // Return miles-per-kilowatt-hour.
                return resources.getString(R.string.units_miles_per_kilowatt_hour);

            case IMPERIAL_UK:
                // Return miles-per-kilowatt-hour.
                return resources.getString(R.string.units_miles_per_kilowatt_hour);

            case METRIC_JAPAN:
                // Return kilometers-per-kilowatt-hour.
                return resources.getString(
                        R.string.units_kilometers_per_kilowatt_hour);

            case METRIC:
                // Return electric-consumption-unit is kilowatt-hour-per-hundred-kilometers.
                return resources.getString(R.string.units_kilowatt_hour_per_hundred_kilometers);

            // Unreachable while the resolved type has only the four handled constants; a constant
            // added without a branch here fails at runtime with this exception, and a null result
            // would throw NullPointerException at the switch instead.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public String getCombinedConsumptionUnit() {
        switch (super.resolveUnitSystem(sharedPreferencesWrapper, localeProvider, "consumption_unit_system_override")) {
            case IMPERIAL:
                // Return miles-per-gallon.
                return resources.getString(R.string.units_miles_per_gallon);

            case IMPERIAL_UK:
                // Return miles-per-gallon: the amount of miles a single gallon of fuel is estimated to drive.
                return resources.getString(R.string.units_miles_per_gallon);

            case METRIC_JAPAN:
                // Return kilometers-per-liter: the amount of kilometers a single liter of fuel is estimated to drive a car.
                return resources.getString(R.string.units_kilometers_per_liter);

            case METRIC:
                // Return fuel-consumption-unit is liters-per-one-hundred-km: the amount of fuel required to drive a hundred kilometers.
                return resources.getString(R.string.units_liters_per_one_hundred_kilometers);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public String getDistanceUnit() {
        // Uses the distance override key, not the consumption one, so distances may show in miles
        // while consumption shows metric units.
        switch (super.resolveUnitSystem(sharedPreferencesWrapper, localeProvider, "distance_unit_system_override")) {
            case IMPERIAL:
                // Return miles.
                return resources.getString(R.string.miles_short);

            // UK shares the miles label with US imperial, since distance has no gallon-size
            // difference.
            case IMPERIAL_UK:
                return resources.getString(R.string.miles_short);

            case METRIC_JAPAN:
                // Return kilometers.
                return resources.getString(R.string.kilometers_short);

            case METRIC:
                return resources.getString(R.string.kilometers_short);

            default:
                throw new NoWhenBranchMatchedException();
        }

    }

    @Override
    public double convertElectricConsumption(double src) {
        // Reads the same override key as getElectricConsumptionUnit, so the returned number lines
        // up with the label resolved in the same preference state.
        switch (super.resolveUnitSystem(sharedPreferencesWrapper, localeProvider, "consumption_unit_system_override")) {
            case IMPERIAL:
                // Convert kilowatt-hour-per-hundred-kilometers to miles-per-kilowatt-hour.
                return consumptionConverter.toMilesPer100KmInverse(src);

            case IMPERIAL_UK:
                // Convert kilowatt-hour-per-hundred-kilometers to miles-per-kilowatt-hour.
                return consumptionConverter.toMilesPer100KmInverse(src);

            case METRIC_JAPAN:
                // Convert kilowatt-hour-per-hundred-kilometers to kilometers-per-kilowatt-hour.
                return consumptionConverter.toKmPerLiter(src);

            // The input is already in this unit, so it passes through with no rounding.
            case METRIC:
                // Electric-consumption-unit is kWh/100km.
                return src;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public double convertCombinedConsumption(double src) {
        // UK and US imperial split here because their gallons differ, though both get the same
        // miles-per-gallon label from getCombinedConsumptionUnit.
        switch (super.resolveUnitSystem(sharedPreferencesWrapper, localeProvider, "consumption_unit_system_override")) {
            case IMPERIAL:
                // Convert liters-per-one-hundred-km to miles-per-gallon (US).
                return consumptionConverter.toMpgUs(src);

            case IMPERIAL_UK:
                // Convert liters-per-one-hundred-km to miles-per-gallon (UK).
                return consumptionConverter.toMpgUk(src);

            case METRIC_JAPAN:
                // Convert liters-per-one-hundred-km to kilometers-per-liter.
                return consumptionConverter.toLitersPer100Km(src);

            case METRIC:
                // Combined-consumption-unit is liters-per-one-hundred-km.
                return src;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public double convertDistance(double src) {
        // Keyed to the distance override like getDistanceUnit, so value and label stay paired;
        // e.g. in METRIC a src of 12.5 km returns 12.5 unchanged.
        switch (super.resolveUnitSystem(sharedPreferencesWrapper, localeProvider, "distance_unit_system_override")) {
            case IMPERIAL:
                // Convert kilometers to miles.
                return distanceConverter.toMiles(src);

            case IMPERIAL_UK:
                // Convert kilometers to miles.
                return distanceConverter.toMiles(src);

            // Both metric systems keep kilometers, so METRIC_JAPAN differs from METRIC only in the
            // consumption methods.
            case METRIC_JAPAN:
                // Distance-unit is kilometers.
                return src;

            case METRIC:
                // Distance-unit is kilometers.
                return src;

            default:
                // Same guard as the other switches; each of the six public methods throws it for
                // an unhandled system.
                throw new NoWhenBranchMatchedException();
        }
    }
}
