/*
 * Declares how distances are converted into the user's unit system and then formatted. A value
 * given in kilometers or miles can be converted, split into a value string and a unit label, or
 * rendered together with its unit. DistanceFormatterFactoryImpl supplies AdaptiveDistanceFormatter
 * instances, each fixed to one DistanceRounding.
 */
package de.torvatec.connected.lib.units.distance;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;

/**
 * Formats distances in the user's unit system (kilometers or miles).
 */
public interface DistanceFormatter {

    /**
     * @param meters distance in meters
     * @return the distance with its unit, e.g. "12 km"
     */
    String formatDistance(double meters);

    /**
     * @param distance   distance in the unit of the given system (kilometers or miles)
     * @param unitSystem the unit system the distance is given in
     * @return the distance in the user's unit system with its unit
     */
    String formatDistanceWithUnit(int distance, UnitSystem unitSystem);

    /**
     * @return the distance in the user's unit system (left) and that system (right)
     */
    Pair<Double, UnitSystem> convertDistance(double distance, UnitSystem unitSystem);

    /**
     * Integer overload of the method above; it returns the same pair of converted value and target
     * unit system.
     */
    Pair<Double, UnitSystem> convertDistance(int distance, UnitSystem unitSystem);

    /**
     * @return the formatted value (left) and its unit label (right)
     */
    Pair<String, String> splitDistance(double distance, UnitSystem unitSystem);

    /**
     * @return the placeholder value (left) and the unit label of the user's unit system (right)
     */
    Pair<String, String> getPlaceholderParts();

    String getPlaceholder();

    /**
     * Plain conversion helpers; note that toMeters takes miles, not kilometers.
     */
    double toMiles(double kilometers);

    double toMeters(double miles);
}
