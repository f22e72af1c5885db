/*
 * Declares the climate operations an Adapter offers for the Fond settings: seven setters that each
 * change one setting, a setter that takes them all at once, and a subscribe/unsubscribe pair for
 * change callbacks through ClimateFondSettingsChangedListener.
 */
package com.sysalio.connected.sdk.remoting.tc.climate;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.messaging.HeadUnitTypes.ClimateAirDistribution;
import com.sysalio.messaging.HeadUnitTypes.ClimateAirMode;
import com.sysalio.messaging.HeadUnitTypes.ClimateBlowerMode;
import com.sysalio.messaging.HeadUnitTypes.ClimateBlowerStrength;

public interface ClimateAdapter extends Adapter {
    void setFondAirDistribution(ClimateAirDistribution climateAirDistribution);

    /**
     * Takes a ClimateAirMode, the type the settings wrapper stores as blowerState; setFondMode
     * below takes the ClimateBlowerMode stored as mode.
     */
    void setFondBlowerState(ClimateAirMode climateAirMode);

    void setFondBlowerStrength(ClimateBlowerStrength climateBlowerStrength);

    void setFondButtonMaxAC(boolean buttonMaxAC);

    void setFondLeftTemperature(ClimateTemperatureWrapper climateTemperatureWrapper);

    void setFondMode(ClimateBlowerMode climateBlowerMode);

    void setFondRightTemperature(ClimateTemperatureWrapper climateTemperatureWrapper);

    void setFondSettings(ClimateFondSettingsWrapper climateFondSettingsWrapper);

    void subscribeFondSettings(ClimateFondSettingsChangedListener climateFondSettingsChangedListener);

    void unsubscribeFondSettings(ClimateFondSettingsChangedListener climateFondSettingsChangedListener);
}
