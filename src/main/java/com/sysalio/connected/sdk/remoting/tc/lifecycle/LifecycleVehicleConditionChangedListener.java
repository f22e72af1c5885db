package com.sysalio.connected.sdk.remoting.tc.lifecycle;

import com.sysalio.connected.sdk.remoting.tc.structs.VehicleConditionWrapper;

/**
 * Callback for changes done to the Lifecycle vehicle condition.
 */
public interface LifecycleVehicleConditionChangedListener {

    /**
     * Return the new Lifecycle vehicle condition.
     * 
     * @param vehicleCondition
     *            the {@link VehicleConditionWrapper}
     */
    void onVehicleConditionChanged(VehicleConditionWrapper vehicleCondition);
}
