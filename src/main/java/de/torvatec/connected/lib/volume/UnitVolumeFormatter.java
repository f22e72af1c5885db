/*
 * Converts and formats volumes for the user's unit system, which resolveUnitSystem works out on
 * each call from the preference store and locale provider, using the "volume_unit_system_override"
 * key. convert picks liters for the metric, Japanese metric and UK imperial systems and US gallons
 * for the rest, converting only when the input unit differs. format rounds the converted value and
 * appends a short unit label from string resources.
 */
package de.torvatec.connected.lib.volume;

import android.content.Context;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.locale.VolumeUnit;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.settings.unit.UnitSystemBase;

public class UnitVolumeFormatter extends UnitSystemBase implements VolumeFormatter {


    private Context context;
    private LocaleProvider settings;
    private PreferenceStore preferenceStore;


    public UnitVolumeFormatter(Context context,
                               LocaleProvider settings,
                               PreferenceStore preferenceStore) {
        this.context = context;
        this.settings = settings;
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Pair<Float, VolumeUnit> convert(float volume, VolumeUnit inputUnit) {
        // The unit system is looked up on every call rather than stored in this object.
        switch (resolveUnitSystem(preferenceStore,
                settings,
                "volume_unit_system_override")) {
            case METRIC:
            case METRIC_JAPAN:
            case IMPERIAL_UK:
                switch (inputUnit) {
                    case LITERS:
                        return new Pair<>(volume, VolumeUnit.LITERS);
                    default:
                        // Any input that is not LITERS is treated as US gallons; for example, 10
                        // gallons becomes 37.8541 liters.
                        return new Pair<>(toLiters(volume), VolumeUnit.LITERS);
                }
            default:
                // every other unit system shows US gallons
                switch (inputUnit) {
                    case LITERS:
                        // For example, 50 liters × 0.264172 gives 13.2086 US gallons.
                        return new Pair<>(toGallons(volume), VolumeUnit.GALLONS_US);
                    default:
                        return new Pair<>(volume, VolumeUnit.GALLONS_US);
                }
        }
    }

    @Override
    public String format(float volume, VolumeUnit inputFormat) {
        final Pair<Float, VolumeUnit> converted = convert(volume, inputFormat);

        // Math.round on a float gives an int, rounding half up. So 13.2086 becomes "13", and
        // 37.8541 becomes "38".
        final String valueString = String.valueOf(Math.round(converted.getLeft()));
        return valueString + " " + unitLabel(converted.getRight());
    }


    private String unitLabel(VolumeUnit unit) {


        // Every unit other than GALLONS_US gets the liter label.
        switch (unit) {
            case GALLONS_US:
                return context.getString(ResourceIds.StringResources.car_area_gallon_short);
            default:
                return context.getString(ResourceIds.StringResources.car_area_liter_short);
        }
    }

    /**
     * The float argument is widened to double, so the multiplication runs in double precision
     * before the result is narrowed back to float.
     */
    private float toGallons(double liters) {
        return (float) (liters * 0.264172);
    }

    private float toLiters(double gallons) {

        return (float) (gallons * 3.78541);
    }


}
