package de.torvatec.connected.lib.edrive.units;

/**
 * Resolves and converts the "Unit System Preference" to the different units which are used to display eDrive values.
 */

public interface EdriveUnits {

    /**
     * Electric Consumption Unit
     */

    /**
     * Returns the unit which will be used to display electric consumption values formatted as - e.g. kWh/100km.
     *
     * @return a String representing the unit which is used to display electric consumption values formatted as - e.g. kWh/100km.
     */
    String getElectricConsumptionUnit();

    /**
     * Converts an electric consumption value from the internally used standard unit kWh/100km to the unit returned by {@code getElectricConsumptionUnit}.
     *
     * @param src a Double representing an electric consumption value in kWh/100km.
     * @return a Double representing the consumption formatted according to {@code getElectricConsumptionUnit}.
     */
    double convertElectricConsumption(double src);


    /**
     * Combined Consumption Units
     */

    /**
     * Returns the unit which will be used to display combined consumption values formatted as - e.g. l/100km.
     *
     * @return a String representing the unit which is used to display combined consumption values formatted as - e.g. l/100km.
     */
    String getCombinedConsumptionUnit();

    /**
     * Converts a combined consumption value from the internally used standard unit liters-per-one-hundred-km (l/100km) to the unit returned by {@code getCombinedConsumptionUnit}.
     *
     * @param src a Double representing a combined consumption value in l/100km.
     * @return a Double representing the consumption formatted according to {@code getCombinedConsumptionUnit}.
     */
    double convertCombinedConsumption(double src);


    /**
     * Distance Units
     */

    /**
     * Returns the unit which will be used to display distance values.
     *
     * @return a String representing the unit which is used to display distance values formatted as - e.g. km.
     */
    String getDistanceUnit();

    /**
     * Converts a distance value from the internally used standard unit kilometer (km) to the unit returned by {@code getDistanceUnit}.
     *
     * @param src a Double representing a distance in km.
     * @return a Double representing the distance formatted according to {@code getDistanceUnit}.
     */
    double convertDistance(double src);
}
