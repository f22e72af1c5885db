package de.prinolix.bmw.humorbot50.device;

import android.content.Context;
import android.os.Build;

import de.prinolix.bmw.humorbot50.util.ContextUtilsKt;

/**
 * Snapshot taken once at construction; later system or app changes are not reflected.
 */
public final class DeviceInfo implements DeviceInformation {
    private final boolean nougatOrLater;
    private final String appName;
    private final String deviceId;
    private final String manufacturer;
    private final String model;

    public DeviceInfo(Context context) {
        // N corresponds to API level 24; LocaleInfo uses this flag to pick how it reads the
        // locale.
        nougatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        appName = ContextUtilsKt.appVersion(context);
        // The device id is taken from the build number of the context, not from a hardware
        // identifier.
        deviceId = ContextUtilsKt.buildNumber(context);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
    }

    @Override
    public boolean isNougatOrLater() {
        return nougatOrLater;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getModel() {
        return model;
    }
}
