/*
 * Converts distances into the user's unit system and renders them as a number and a unit label.
 * The target system comes from resolveUnitSystem with the preferences, the locale provider and the
 * override key, looked up again on every call. IMPERIAL and IMPERIAL_UK count as miles and every
 * other system as kilometers. convertDistance switches between miles and kilometers only when
 * input and target differ, splitDistance formats that result, and the string methods join the two
 * parts with a space.
 */
package de.torvatec.connected.lib.units.distance;

import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.settings.unit.UnitSystemBase;
import de.torvatec.connected.lib.units.LocaleProvider;

import java.text.DecimalFormat;

/**
 * Distance formatter that follows the unit system of the locale, or the one stored under
 * "distance_unit_system_override": kilometers for metric systems, miles for imperial ones.
 */
public class AdaptiveDistanceFormatter extends UnitSystemBase implements DistanceFormatter {

    private static final double MILES_PER_KILOMETER = 0.621371192237;
    private static final double METERS_PER_MILE = 1609.344;

    private final Context context;
    private final LocaleProvider localeProvider;
    private final PreferenceStore preferences;
    private final DistanceRounding rounding;

    public AdaptiveDistanceFormatter(Context context, LocaleProvider localeProvider, PreferenceStore preferences) {
        // The default rounding is SIGNIFICANT_DIGITS, which keeps one decimal below 10.
        this(context, localeProvider, preferences, DistanceRounding.SIGNIFICANT_DIGITS);
    }

    public AdaptiveDistanceFormatter(Context context, LocaleProvider localeProvider, PreferenceStore preferences,
                                     DistanceRounding rounding) {
        this.context = context;
        this.localeProvider = localeProvider;
        this.preferences = preferences;
        this.rounding = rounding;
    }

    @Override
    public String formatDistance(double meters) {
        // Meters are scaled to kilometers and tagged METRIC. For example, 2500 m becomes 2.5 km,
        // shown as "2.5" with the km label, or about 1.553 mi, shown as "1.6", for a miles user.
        Pair<String, String> parts = splitDistance(meters / 1000.0, UnitSystem.METRIC);
        return parts.getLeft() + " " + parts.getRight();
    }

    @Override
    public String formatDistanceWithUnit(int distance, UnitSystem unitSystem) {
        // Here the int is taken in the given unit system, not in meters.
        Pair<String, String> parts = splitDistance(distance, unitSystem);
        return parts.getLeft() + " " + parts.getRight();
    }

    @Override
    public Pair<Double, UnitSystem> convertDistance(double distance, UnitSystem unitSystem) {
        UnitSystem target = userUnitSystem();
        boolean inMiles = usesMiles(unitSystem);
        boolean outMiles = usesMiles(target);
        double converted = distance;
        if (inMiles && !outMiles) {
            // Miles to kilometers divides by the factor: 10 mi becomes about 16.09 km.
            converted = distance / MILES_PER_KILOMETER;
        } else if (!inMiles && outMiles) {
            converted = toMiles(distance);
        }
        return new Pair<>(converted, target);
    }

    @Override
    public Pair<Double, UnitSystem> convertDistance(int distance, UnitSystem unitSystem) {
        return convertDistance((double) distance, unitSystem);
    }

    @Override
    public Pair<String, String> splitDistance(double distance, UnitSystem unitSystem) {
        Pair<Double, UnitSystem> converted = convertDistance(distance, unitSystem);
        return new Pair<>(format(converted.getLeft()), unitLabel(converted.getRight()));
    }

    @Override
    public Pair<String, String> getPlaceholderParts() {
        return new Pair<>(context.getString(R.string.double_dash), unitLabel(userUnitSystem()));
    }

    @Override
    public String getPlaceholder() {
        Pair<String, String> parts = getPlaceholderParts();
        return parts.getLeft() + " " + parts.getRight();
    }

    @Override
    public double toMiles(double kilometers) {
        return kilometers * MILES_PER_KILOMETER;
    }

    @Override
    public double toMeters(double miles) {
        // Uses METERS_PER_MILE directly rather than the kilometer factor.
        return miles * METERS_PER_MILE;
    }

    private UnitSystem userUnitSystem() {
        return resolveUnitSystem(preferences, localeProvider, "distance_unit_system_override");
    }

    private static boolean usesMiles(UnitSystem unitSystem) {
        return unitSystem == UnitSystem.IMPERIAL || unitSystem == UnitSystem.IMPERIAL_UK;
    }

    private String unitLabel(UnitSystem unitSystem) {
        return context.getString(usesMiles(unitSystem) ? R.string.miles_short : R.string.kilometers_short);
    }

    private String format(double value) {
        // With SIGNIFICANT_DIGITS, values under 10 keep an optional decimal (3.46 → "3.5", 3.0 →
        // "3"). Larger values, and every value under other rounding modes, become whole numbers
        // with grouping, e.g. 12345.6 → "12,346" in an English locale.
        String pattern = rounding == DistanceRounding.SIGNIFICANT_DIGITS && Math.abs(value) < 10 ? "#,##0.#" : "#,##0";
        return new DecimalFormat(pattern).format(value);
    }
}
