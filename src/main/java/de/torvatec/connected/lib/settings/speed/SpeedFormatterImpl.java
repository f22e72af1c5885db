/*
 * Formats speeds given in km/h as a number plus a unit label, picking km/h or mph from the unit
 * system that UnitSystemBase resolves from the locale and the speed_unit_system_override
 * preference. formatSpeed joins the two parts of formatSpeedParts with a space, and getUnitLabels
 * pairs a double-dash placeholder with the unit. The unit system is resolved again on every call,
 * so a changed preference applies to the next call.
 */
package de.torvatec.connected.lib.settings.speed;

import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.settings.unit.UnitSystemBase;

import java.text.DecimalFormat;

public class SpeedFormatterImpl extends UnitSystemBase implements SpeedFormatter {

    private LocaleProvider settings;

    private PreferenceStore preferences;

    private Context context;

    public SpeedFormatterImpl(Context context, LocaleProvider settings, PreferenceStore preferences) {
        this.context = context;
        this.settings = settings;
        this.preferences = preferences;
    }

    @Override
    public String formatSpeed(double velocityKmph) {
        Pair<String, String> parts = this.formatSpeedParts(velocityKmph);
        return parts.getLeft() + " " + parts.getRight();
    }

    @Override
    public Pair<String, String> formatSpeedParts(double velocityKph) {

        String velocityIn;
        String velocityUnit;


        // Only METRIC and METRIC_JAPAN keep km/h; any other value converts to mph.
        UnitSystem unitSystem = super.resolveUnitSystem(preferences, settings, "speed_unit_system_override");
        switch (unitSystem) {
            case METRIC:
            case METRIC_JAPAN:
                velocityIn = String.valueOf(createDecimalFormat().format(velocityKph));
                velocityUnit = context.getString(R.string.settings_unit_kmph);
                break;
            case IMPERIAL_UK:
            case IMPERIAL:
            default:
                velocityIn = String.valueOf(createDecimalFormat().format(toMiles(velocityKph)));
                velocityUnit = context.getString(R.string.settings_unit_mph);
                break;
        }

        return new Pair<>(velocityIn, velocityUnit);

    }

    @Override
    public Pair<String, String> getUnitLabels() {
        String velocityIn;
        String velocityUnit;
        UnitSystem unitSystem;

        // The placeholder is the same whichever unit is chosen.
        velocityIn = context.getString(R.string.double_dash);

        unitSystem = super.resolveUnitSystem(preferences, settings, "speed_unit_system_override");
        // Only IMPERIAL and IMPERIAL_UK give mph; any other value gives km/h.
        switch (unitSystem) {
            case IMPERIAL:
            case IMPERIAL_UK:
                velocityUnit = context.getString(R.string.settings_unit_mph);
                break;
            case METRIC_JAPAN:
            case METRIC:
            default:
                velocityUnit = context.getString(R.string.settings_unit_kmph);
                break;
        }

        return new Pair<>(velocityIn, velocityUnit);
    }

    private DecimalFormat createDecimalFormat() {
        // At most one decimal is shown and a trailing zero is dropped, with no grouping: 12.34
        // gives "12.3" and 100.0 gives "100"; the minimum of one integer digit keeps 0.5 as "0.5",
        // and the decimal separator follows the default locale.
        DecimalFormat instance = new DecimalFormat("#.#");
        instance.setMinimumIntegerDigits(1);
        return instance;
    }

    private double toMiles(double velocityKph) {
        // Miles per km/h, so 100 km/h becomes 62.137…, shown as "62.1".
        return velocityKph * 0.621371192237;
    }

}
