package com.sysalio.connected.capabilities;

/**
 * Accessors for head-unit and vehicle capabilities. The string getters and getCapability look
 * values up by name; numeric production date parts are exposed separately from the string form.
 */
public interface CapabilityManager {

    String getHmiType();

    String getHmiVersion();

    String getVehicleType();

    String getVehicleProductionDate();

    int getVehicleProductionYear();

    int getVehicleProductionMonth();

    String getVehicleCountry();

    boolean isNavigationAvailable();

    boolean isSTTAvailable();

    /**
     * Return true if this is a A4A XL vehicle.
     *
     * @return true if a4a XL else false
     */
    boolean isA4AXL();

    boolean isPIAAvailable();

    boolean isTTSAvailable();

    /**
     * Return true if this is an Asia vehicle.
     *
     * @return true if Asia else false
     */
    boolean isAsiaVehicle();

    /**
     * Return true if this vehicle has ID5 or higher.
     *
     * @return true if ID5++ else false
     */
    boolean isID5OrHigher();

    String getBordnet();

    String getProductline();

    boolean isSpeedlockAvailable();

    /**
     * Looks up a single capability by its name, for capabilities that have no dedicated accessor.
     */
    String getCapability(String capabilityName);

    boolean isMatrixSpeller();

    /**
     * Returns true if MAP is available.
     *
     * @return true if MAP is available else false
     */
    boolean isMAPAvailable();

}
