/*
 * Captures device and app facts once, at construction: whether the SDK level is at least Nougat,
 * the app version and build number read through ContextUtilsKt, and the manufacturer and model
 * from Build. Nothing is re-read later, and LocaleInfo uses the Nougat flag to decide how to read
 * the locale.
 */
package de.prinolix.bmw.humorbot50.device;

import android.content.Context;
import android.os.Build;

import de.prinolix.bmw.humorbot50.util.ContextUtilsKt;

public final class DeviceInfo implements DeviceInformation {
    private final boolean nougatOrLater;
    private final String appVersion;
    private final String buildNumber;
    private final String manufacturer;
    private final String model;

    public DeviceInfo(Context context) {
        nougatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        appVersion = ContextUtilsKt.appVersion(context);
        buildNumber = ContextUtilsKt.buildNumber(context);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
    }

    @Override
    public boolean isNougatOrLater() {
        return nougatOrLater;
    }

    @Override
    public String getBuildNumber() {
        return buildNumber;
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
