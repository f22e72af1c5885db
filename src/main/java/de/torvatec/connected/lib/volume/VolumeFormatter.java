package de.torvatec.connected.lib.volume;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.locale.VolumeUnit;

/**
 * Contract for turning a fuel volume into the unit system the user sees, either as a value and
 * unit pair or as a ready display label.
 */
public interface VolumeFormatter {

    /**
     * Convert the supplied volume value from the supplied input type into the
     * configured system unit. The fetched value and type should be used in the desired format.
     *
     * @param volume      The volume value supplied in the input type.
     * @param inputFormat The input type used for the supplied value.
     * @return The converted Pair containing the converted value and {@link VolumeUnit}.
     */
    Pair<Float, VolumeUnit> convert(float volume, VolumeUnit inputFormat);


    /**
     * Convert the supplied volume value from the supplied input type into the
     * configured system unit and provide a formatted label including the supplied value and unit.
     *
     * @param volume      The volume value supplied in the input type.
     * @param inputFormat The input type used for the supplied value.
     */
    String format(float volume, VolumeUnit inputFormat);
}
