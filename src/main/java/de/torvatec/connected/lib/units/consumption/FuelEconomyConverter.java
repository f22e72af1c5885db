/*
 * Implements the conversions as reciprocals of the per-100-km figure, scaled by fixed mile and
 * gallon factors. An input of 0 yields Infinity rather than an exception.
 */
package de.torvatec.connected.lib.units.consumption;

public class FuelEconomyConverter implements FuelEconomyConversion {

    private static final double MILES_PER_KILOMETER = 0.621371192237;
    private static final double LITERS_PER_US_GALLON = 3.785411784;
    private static final double LITERS_PER_UK_GALLON = 4.54609;

    @Override
    public double toMilesPer100KmInverse(double kwhPer100Km) {
        return 100.0 * MILES_PER_KILOMETER / kwhPer100Km;
    }

    @Override
    public double toKmPerLiter(double litersPer100Km) {
        return 100.0 / litersPer100Km;
    }

    @Override
    public double toLitersPer100Km(double kmPerLiter) {
        return 100.0 / kmPerLiter;
    }

    @Override
    public double toMpgUs(double litersPer100Km) {
        // Example: 5 L/100 km gives 235.21 / 5 ≈ 47.0 US mpg, and toMpgUk gives about 56.5.
        return 100.0 * MILES_PER_KILOMETER * LITERS_PER_US_GALLON / litersPer100Km;
    }

    @Override
    public double toMpgUk(double litersPer100Km) {
        return 100.0 * MILES_PER_KILOMETER * LITERS_PER_UK_GALLON / litersPer100Km;
    }
}
