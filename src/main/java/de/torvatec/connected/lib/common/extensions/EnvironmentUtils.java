/*
 * Static helpers that ask Android system services and the package manager about the device, the
 * running process and the app itself. None keeps state; each call queries the platform afresh.
 * When a service or value is not available, each falls back to a neutral result (false, "" or -1)
 * instead of throwing.
 */
package de.torvatec.connected.lib.common.extensions;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;

/**
 * Facts about the device and the process the app runs in.
 */
public final class EnvironmentUtils {

    private EnvironmentUtils() {
    }

    /** True under the unit test runtime (Robolectric), where the car and the back-end are absent. */
    public static boolean isTestEnvironment(Context context) {
        // Only a runtime whose build fingerprint is exactly this string matches; a device reports
        // its real build fingerprint.
        return "robolectric".equals(Build.FINGERPRINT);
    }

    /**
     * True in a process of the app other than its main one: the app is then not set up again.
     */
    public static boolean shouldSkipInitialization(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the service or the process list, the process counts as the main one, so
        // initialization still runs.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // The main process is named after the package, while a process declared with its
                // own name differs from it. Example: package "a.b" and process "a.b:sync" give
                // true.
                return !context.getPackageName().equals(info.processName);
            }
        }
        // When this pid is not listed, the process is treated as the main one.
        return false;
    }

    public static Intent intentFor(Context context, Class<?> activityClass) {
        return new Intent(context, activityClass);
    }

    /** True while the screen is on. */
    public static boolean isDeviceActive(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service counts as screen off.
        return powerManager != null && powerManager.isInteractive();
    }

    /** The app's version name, or "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 ask for no extra package details.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The battery charge in percent, or -1 when unknown. */
    public static int getBatteryLevel(Context context) {
        // With a null receiver, the call only returns the last sticky battery broadcast and
        // registers nothing, so nothing has to be unregistered.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Example: level 45 with scale 50 gives 4500 / 50 = 90. The integer division truncates, so
        // level 1 with scale 3 gives 33. A missing extra or a scale of 0 gives -1, which also
        // rules out division by zero.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }
}
