/*
 * Holds the application Context and builds the objects the injection factories ask for: platform
 * system services looked up from a Context, plus new app-level helpers. Each factory in this
 * package that takes an AppModule calls one of its methods. Nothing is cached here, so every call
 * repeats the lookup or constructs a new object.
 */
package de.torvatec.connected.lib.injection2;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.velmeto.api.services.GeoCoder;

import de.torvatec.connected.lib.common.DownloadQueue;
import de.torvatec.connected.lib.common.DownloadManagerWrapper;
import de.torvatec.connected.lib.common.service.ServiceLauncher;
import de.torvatec.connected.lib.common.services.AppForegroundProvider;
import de.torvatec.connected.lib.common.services.ApplicationLifecycleService;
import de.torvatec.connected.lib.common.util.device2.DeviceDescriptor;
import de.torvatec.connected.lib.common.util.device.AndroidDeviceInfo;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.wifi.WifiRadioLock;
import de.torvatec.connected.lib.wifi.WifiRadioLockImpl;

public class AppModule {
    /**
     * Set once in the constructor and read by getContext and by the system-service getters that
     * take no Context parameter.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Uses the Context argument, not the stored field, so the result follows whichever Context the
     * caller's provider supplies.
     */
    public Resources getResources(Context context) {
        return context.getResources();
    }

    public DeviceInfo createDeviceInfo() {
        return new AndroidDeviceInfo();
    }

    public AlarmManager getAlarmManager() {
        // getSystemService returns Object, hence the cast; the constant selects which platform
        // service comes back.
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public WifiManager getWifiManager() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public PowerManager getPowerManager() {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    public WifiRadioLock createWifiService(WifiManager wifiManager) {
        return new WifiRadioLockImpl(wifiManager);
    }

    public GeoCoder createGeoCoder(Context context) { return new GeoCoder(context); }

    public ClipboardManager getClipboardManager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public DeviceDescriptor createLocationService() {
        // Written fully qualified because the imported DeviceInfo is the common.util.device type;
        // this is the device2 class, returned here as a DeviceDescriptor.
        return new de.torvatec.connected.lib.common.util.device2.DeviceInfo();
    }

    public DownloadQueue createDownloadService(Context context) {
        // The DownloadManager looked up from the given Context is wrapped, so consumers see only
        // the DownloadQueue interface.
        return new DownloadManagerWrapper((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    public ServiceLauncher createPreferences(Context context) {
        return new ServiceLauncher(context);
    }

    public AppForegroundProvider createLifecycleService() {
        return new ApplicationLifecycleService();
    }
}
