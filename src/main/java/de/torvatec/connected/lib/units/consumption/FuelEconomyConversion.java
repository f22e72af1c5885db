package de.torvatec.connected.lib.units.consumption;

/**
 * Converts consumption figures between unit systems.
 */
public interface FuelEconomyConversion {

    /** kWh per 100 km to miles per kWh. */
    double toMilesPer100KmInverse(double kwhPer100Km);

    /** Liters (or kWh) per 100 km to kilometers per liter (or kWh). */
    double toKmPerLiter(double litersPer100Km);

    /** Kilometers per liter to liters per 100 km (the same reciprocal, read the other way). */
    double toLitersPer100Km(double kmPerLiter);

    /** Liters per 100 km to miles per US gallon. */
    double toMpgUs(double litersPer100Km);

    /** Liters per 100 km to miles per imperial gallon. */
    double toMpgUk(double litersPer100Km);
}
