package de.torvatec.connected.lib.settings.speed;

import de.torvatec.connected.lib.common.util.Pair;

/**
 * <p>
 * Speed formatting.
 */
public interface SpeedFormatter {

    /**
     * <p>Formats a given speed value (assumed to be kmph)
     *
     * @param velocityKmph {@code double} speed value in kilometers per hour
     * @return formatted speed.
     */
    String formatSpeed(double velocityKmph);


    /**
     * <p>Returns a {@link Pair} containing a formatted velocity value r and the corresponding velocity unit string v, mapped to the configured velocity unit system
     *
     * @param  velocityKph {@code double} speed value in kilometers per hour
     * @return Pair consisting of Left=velocity value (r); Right=velocity unit (v)
     */
    Pair<String, String> formatSpeedParts(double velocityKph);

    /**
     * <p>Returns a {@link Pair} containing uninitialized velocity value r and the corresponding velocity unit string v, mapped to the configured velocity unit system
     * <p>Velocity unit strings are typically: MPH (Miles per Hour), KPH (Kilometers per Hour)
     *
     * @return Pair consisting of Left=velocity value (r); Right=velocity unit (v)
     */
    Pair<String, String> getUnitLabels();


}
