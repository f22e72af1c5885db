/*
 * Reads the running Android version from Build.VERSION and answers version checks by comparing the
 * SDK level with fixed API thresholds.
 */
package de.torvatec.connected.lib.common.util.device;

import android.os.Build;

public class AndroidDeviceInfo implements DeviceInfo {

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public boolean isAtLeastMarshmallow() {
        // API level 23 is Marshmallow; the check below uses 24, which is Nougat.
        return getSdkVersion() >= 23;
    }

    @Override
    public boolean isAtLeastNougat() {
        return getSdkVersion() >= 24;
    }
}
