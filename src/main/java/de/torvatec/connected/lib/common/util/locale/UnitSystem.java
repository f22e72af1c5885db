package de.torvatec.connected.lib.common.util.locale;

/**
 * The different unit measure systems.
 */
public enum UnitSystem {
    /**
     * Chosen from a locale by LocaleUnits.getUnitSystem.
     */
    IMPERIAL, IMPERIAL_UK, METRIC, METRIC_JAPAN
}
