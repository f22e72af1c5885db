package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents the exterior lights status.
 */
public class ControlExteriorLights extends BaseCarDataValue {
    /**
     * Flag indicating status of the light function.
     */
    public final Boolean isLightFunctionEnabled;

    /**
     * Flag indicating status of the parking light:
     * <ul>
     * <li><code>true</code> - Parking light is on
     * <li><code>false</code> - Parking light is off
     * </ul>
     */
    public final Boolean isParkingLightEnabled;

    /**
     * Flag indicating status of the front fog lamp:
     * <ul>
     * <li><code>true</code> - Front fog lamp is on
     * <li><code>false</code> - Front fog lamp is off
     * </ul>
     */
    public final Boolean isFrontFogLampEnabled;

    /**
     * Flag indicating status of the rear fog lamp:
     * <ul>
     * <li><code>true</code> - Rear fog lamp is on
     * <li><code>false</code> - Rear fog lamp is off
     * </ul>
     */
    public final Boolean isRearFogLampEnabled;

    /**
     * Creates an instance.
     * @param isLightFunctionEnabled Light function flag to assign to attribute
     * @param isParkingLightEnabled Parking light flag to assign to attribute
     * @param isFrontFogLampEnabled Front fog lamp flag to assign to attribute
     * @param isRearFogLampEnabled Rear fog lamp flag to assign to attribute
     */
    public ControlExteriorLights(Boolean isLightFunctionEnabled,
            Boolean isParkingLightEnabled, Boolean isFrontFogLampEnabled,
            Boolean isRearFogLampEnabled) {
        // The four flags are independent and may each be null. No combination, such as fog lamps
        // without the light function, is rejected.
        this.isLightFunctionEnabled = isLightFunctionEnabled;
        this.isParkingLightEnabled = isParkingLightEnabled;
        this.isFrontFogLampEnabled = isFrontFogLampEnabled;
        this.isRearFogLampEnabled = isRearFogLampEnabled;
    }

    @Override
    public String toString() {
        // Fields print in constructor-parameter order, one "name=value" line each.
        String str = "isLightFunctionEnabled=" + isLightFunctionEnabled + "\n"
                + "isParkingLightEnabled=" + isParkingLightEnabled + "\n"
                + "isFrontFogLampEnabled=" + isFrontFogLampEnabled + "\n"
                + "isRearFogLampEnabled=" + isRearFogLampEnabled + "\n";
        return str;
    }
}
