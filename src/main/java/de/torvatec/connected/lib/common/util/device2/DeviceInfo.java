package de.torvatec.connected.lib.common.util.device2;

import android.os.Build;

/**
 * The default implementation of {@link DeviceDescriptor}. Uses values from the
 * {@link Build} class.
 */
public final class DeviceInfo implements DeviceDescriptor {

    /**
     * Read once per instance, so a DeviceInfo reflects the Build values present when it was
     * created.
     */
    private final String model = android.os.Build.MODEL;
    private final String manufacturer = android.os.Build.MANUFACTURER;
    /**
     * Initialised after manufacturer and model because field initialisers run in declaration
     * order; moving it above them would concatenate nulls.
     */
    private final String deviceName = manufacturer + " " + model;

    @Override
    public String getDescription() {
        return deviceName;
    }
}
