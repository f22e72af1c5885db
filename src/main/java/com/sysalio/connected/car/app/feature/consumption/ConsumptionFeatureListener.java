package com.sysalio.connected.car.app.feature.consumption;

import com.sysalio.connected.car.app.feature.FeatureListener;
import com.sysalio.connected.car.app.feature.consumption.data.FuelInfo;
import com.sysalio.connected.car.app.feature.consumption.data.FuelType;

/**
 * Used to listen to updates of the consumption feature.
 */
public interface ConsumptionFeatureListener extends FeatureListener {

    /**
     * Is triggered if the electric power consumption changed
     *
     * @param power
     *            Electric power consumption.
     */
    void onConsumptionChanged(int power);

    /**
     * Is triggered if the level of the electric battery charge changed.
     *
     * @param level
     *            Level of the electric battery charge.
     */
    void onElectricBatteryLevelChanged(int level);

    /**
     * Is triggered if the electric range of the vehicle changed.
     *
     * @param range
     *            Electric range of the vehicle.
     */
    void onElectricRangeChanged(int range);

    /**
     * Is triggered if fuel info has changed.
     *
     * @param info
     *            The updated fuelinfo.
     */
    void onFuelInfoChanged(FuelInfo info);

    /**
     * Is triggered when the current fuel type has changed.
     *
     * @param type
     *            The current fueltype.
     *
     */
    void onFuelTypeChanged(FuelType type);
}
