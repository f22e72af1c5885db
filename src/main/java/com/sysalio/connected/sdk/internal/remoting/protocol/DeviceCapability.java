package com.sysalio.connected.sdk.internal.remoting.protocol;

import java.util.HashMap;

public enum DeviceCapability {
    UNDEFINED(0),

    /**
     * Generic functions
     */
    GENERAL(1),

    /**
     * Touchcommand related functions
     */
    TOUCHCOMMAND(2),

    /**
     * Voice recognition related functions
     */
    VR(3);

    /**
     * Built once when the enum is initialised; each constant's id maps to itself, so ids must stay
     * unique or a later constant would replace an earlier one.
     */
    private static HashMap<Integer, DeviceCapability> sMap = new HashMap<Integer, DeviceCapability>();

    static {
        for (DeviceCapability type : DeviceCapability.values()) {
            sMap.put(Integer.valueOf(type.mDeviceCapability), type);
        }
    }

    private int mDeviceCapability;

    private DeviceCapability(int deviceCapability) {
        mDeviceCapability = deviceCapability;
    }

    /**
     * Lookup the DeviceCapability using the associated id.
     *
     * @param deviceCapabilityId
     *            the id of the DeviceCapability.
     *
     * @return the DeviceCapability object associated to the given id.
     *
     * @throws IllegalArgumentException
     *             if the id is invalid.
     */
    public static DeviceCapability valueOf(int deviceCapabilityId) throws IllegalArgumentException {
        DeviceCapability capability = null;

        // Unknown ids, including negative ones, find no entry and fall through to the exception
        // below rather than returning null.
        capability = sMap.get(Integer.valueOf(deviceCapabilityId));

        if (capability == null) {
            throw new IllegalArgumentException("No DeviceCapability existing for: "
                    + deviceCapabilityId);
        }

        return capability;
    }

    /**
     * @return the internal device capability value, associated to the DeviceCapability.
     */
    public int getValue() {
        // This is the wire id given to the constructor, not ordinal(); renumbering constants
        // changes what valueOf(int) accepts.
        return mDeviceCapability;
    }
}
