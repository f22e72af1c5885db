package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents current key position.
 */
public class DrivingKeyPosition extends BaseCarDataValue {
    /**
     * Flag indicating the key position:
     * <ul>
     * <li><code>true</code> - The keys position is running
     * <li><code>false</code> - If this value and DME_DDE_Starting and
     * ZGW_ACC_Power_State are all not TRUE, then the car is at Key Position 0.
     * </ul>
     */
    public final Boolean isRunning;

    /**
     * Flag indicating the key position:
     * <ul>
     * <li><code>true</code> - The keys position is starting
     * <li><code>false</code> - If this value and DME_DDE_Running and
     * ZGW_ACC_Power_State are all not TRUE, then the car is at Key Position 0.
     * </ul>
     */
    public final Boolean isStarting;

    /**
     * Flag indicating the key position:
     * <ul>
     * <li><code>true</code> - The keys position is accessory power
     * <li><code>false</code> - If this value and ZGW_ACC_Power_State are not
     * TRUE, then the car is at Key Position 0.
     * </ul>
     */
    public final Boolean isAccessory;

    /**
     * Creates an instance of {@link DrivingKeyPosition} data value type.
     *
     * @param running
     *            Flag indicating key running position
     * @param starting
     *            Flag indicating key starting position
     * @param accessory
     *            Flag indicating key accessory position
     */
    public DrivingKeyPosition(Boolean running, Boolean starting,
            Boolean accessory) {
        // The three flags are independent. Key position 0 is only implied when none of them is
        // true; it is not stored here.
        isRunning = running;
        isStarting = starting;
        isAccessory = accessory;
    }

    @Override
    public String toString() {
        // One line per flag; a null flag prints as "null".
        String str = "isRunning=" + isRunning + "\n"
                + "isStarting=" + isStarting + "\n"
                + "isAccessory=" + isAccessory + "\n";
        return str;
    }
}
