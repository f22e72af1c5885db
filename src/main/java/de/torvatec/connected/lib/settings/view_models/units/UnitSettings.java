/*
 * Contract for reading and storing the unit system of three quantities, with one getter and setter
 * pair for each; implementations decide where the choices are kept.
 */
package de.torvatec.connected.lib.settings.view_models.units;

import de.torvatec.connected.lib.common.util.locale.UnitSystem;

/**
 * The unit systems the user has chosen for distances, temperatures and speeds; each falls back to
 * the one of the device locale until the user picks another.
 */
public interface UnitSettings {

    UnitSystem getDistanceUnitSystem();

    void setDistanceUnitSystem(UnitSystem unitSystem);

    UnitSystem getTemperatureUnitSystem();

    void setTemperatureUnitSystem(UnitSystem unitSystem);

    UnitSystem getSpeedUnitSystem();

    void setSpeedUnitSystem(UnitSystem unitSystem);
}
