/*
 * Starts the phone-side car applications, tracks which of them are starting or running, and copies
 * selected car data into localization settings and a cache. In onCreate it registers the
 * started/stopped broadcast receivers and the car-data listeners, sets up the application manager
 * service, and then launches every eligible app from the app store. startApplication sends each
 * launch as a service intent and marks the app STARTING. The launched app's broadcasts then move
 * it to RUNNING or remove it. The map mLifecycleStates is the shared state that prevents duplicate
 * launches, and onTerminate unregisters what onCreate registered and flushes the cache.
 */
package com.sysalio.connected.core.am;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarApplicationStore;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.DrivingDisplayedElectricVehicleRange;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.SensorSOCBatteryHybrid;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.core.am.compatibility.CompatibilityHelper;
import com.sysalio.connected.core.car.CdsMonitor;
import com.sysalio.connected.core.speech.CdsSpeechEngineObserver;
import com.sysalio.connected.core.util.CacheHelper;
import com.sysalio.connected.internal.am.ApplicationManager;
import com.sysalio.connected.internal.am.ApplicationManagerEventListener;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.util.BluetoothHelper;
import com.sysalio.connected.util.util.IntentHelper;

import de.torvatec.idrive.BMWRemoting;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class ApplicationManagerCarApplication extends CarApplication {

    /**
     * STARTING is set when a launch intent is about to be sent, and RUNNING when the started
     * broadcast arrives. An app with no entry in the map counts as not started.
     */
    private enum LifecycleStates {
        STARTING, RUNNING
    }

    private static final Logger sLogger = Logger.getLogger("connected.core.appmanager");

    /**
     * Keyed by app id. Any entry, whatever its state, makes startApplication ignore a further
     * start for that id. The broadcast callbacks update it under the instance lock.
     */
    private final Map<String, LifecycleStates> mLifecycleStates = new HashMap<String, LifecycleStates>();

    private final Context mAndroidContext;
    private CdsMonitor mCdsMonitor;

    private CarDataManager mCarDataManager;

    /**
     * Reads the id from the EXTRA_APPLICATION_ID extra. A broadcast without that extra passes
     * null, which HashMap accepts as a key.
     */
    private final BroadcastReceiver mApplicationStartedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String id = intent.getStringExtra("EXTRA_APPLICATION_ID");
            onApplicationStarted(id);
        }
    };

    private final BroadcastReceiver mApplicationStoppedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String id = intent.getStringExtra("EXTRA_APPLICATION_ID");
            onApplicationStopped(id);
        }
    };

    /**
     * Starts the app as soon as the application manager reports it, with the same arguments as
     * startAllApps. This path skips the availability, audio-over-USB and ACTIVATED checks that
     * startAllApps applies.
     */
    private final ApplicationManagerEventListener mApplicationManagerEventListener = new ApplicationManagerEventListener() {

        @Override
        public void onAppStarted(String appId) {
            sLogger.d("onAppEvent(AM_APP_START) : %s", appId);
            startApplication(appId, mAppStore.getAppVersion(appId), mAppStore.getPkgName(appId),
                    mSecurityServiceAction, mProxyAddress, mProxyPort, mUsbPortId, mAppStore.getRhmiVersion(appId));
        }
    };

    /**
     * Holds the name constructor argument, which is forwarded to every launched app as the
     * "security_service" extra.
     */
    private final String mSecurityServiceAction;
    private final String mBluetoothAddress;
    private final String mProxyAddress;
    private final int mProxyPort;
    /**
     * Forwarded as the "instance_id" extra, and also used by isEntertainmentAppConnectingToUsb to
     * decide whether the connection is USB.
     */
    private final int mUsbPortId;
    private CarApplicationStore mAppStore;

    /**
     * Compared case-insensitively in startAllApps, so an app with this id is never started from
     * there.
     */
    public static final String sAudioManagerId = "audiomanager";
    /**
     * Snapshot of the store's app ids, taken in onCreate just before startAllApps iterates it.
     */
    private List<String> mAppIds;

    private CdsSpeechEngineObserver mCdsSpeechEngineObserver;

    public ApplicationManagerCarApplication(String id, String version, String packageName, String name,
            Context androidContext, String proxyAddress, int proxyPort, int usbClientApiId,
            BMWRemoting.RHMIVersion rhmiVersion) {
        super(id, version, packageName, name, androidContext, rhmiVersion);
        sLogger.d("ApplicationManagerCarApplication()");
        mProxyAddress = proxyAddress;
        mProxyPort = proxyPort;
        mUsbPortId = usbClientApiId;
        mAndroidContext = androidContext;
        mSecurityServiceAction = name;
        // Read once here and pushed to the application manager in onCreate.
        mBluetoothAddress = BluetoothHelper.getBluetoothAddress();
        mAppStore = CarApplicationStore.getInstance(mAndroidContext);
        // Created here, but only initialized in onCreate and uninitialized in onTerminate.
        mCdsMonitor = new CdsMonitor(this);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        sLogger.d("ApplicationManagerCarApplication: onCreate()");
        // Registered before startAllApps runs, so started and stopped broadcasts from apps
        // launched during onCreate can already reach onApplicationStarted and
        // onApplicationStopped.
        registerReceiver(mApplicationStartedReceiver, new IntentFilter(
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED"));
        registerReceiver(mApplicationStoppedReceiver, new IntentFilter(
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED"));

        mCdsMonitor.initialize();
        // Must be assigned before registerCDSListeners, which dereferences it.
        mCarDataManager = (CarDataManager) getService("CAR_DATA_SERVICE");
        CapabilityManager carCapabilitiesManager = (CapabilityManager) getService("CAR_CAPABILITIES_SERVICE");
        sLogger.d("VehicleType = %s", carCapabilitiesManager.getCapability("vehicle.type"));
        sLogger.d("Bordnet = %s", carCapabilitiesManager.getBordnet());
        sLogger.d("Productline = %s", carCapabilitiesManager.getProductline());

        // Released in onTerminate through releaseObserver.
        mCdsSpeechEngineObserver = new CdsSpeechEngineObserver(this);
        sLogger.d("Registering VehicleUnitsListener...");
        registerCDSListeners();

        ApplicationManager applicationManager = (ApplicationManager) getService("CAR_AM_SERVICE");
        sLogger.d("setting BluetoothAddress: %s ...", mBluetoothAddress);
        applicationManager.setBluetoothAddress(mBluetoothAddress);
        sLogger.d("...OK");

        sLogger.d("Adding RHMI AM listener...");
        // Added before startAllApps, so a start event can arrive while the loop is still running.
        // The lifecycle map keeps the same app from being launched twice.
        applicationManager.addListener(mApplicationManagerEventListener);
        sLogger.d("...OK");

        sLogger.d("RHMI manager showLoadingHint...");
        applicationManager.showLoadingHint();
        sLogger.d("...OK");

        mAppIds = mAppStore.getAppIds();
        sLogger.d("starting apps");
        startAllApps();
        // Called after the loop no matter how many apps were actually started, including none.
        applicationManager.showLoadedSuccessHint();

    }

    /**
     * Checks in order, first match wins: the audio manager id or an unavailable app is skipped,
     * then an audio app on USB is skipped, then only status ACTIVATED starts the app. For example,
     * an available, non-audio app whose status is "activated" starts, because the comparison
     * ignores case. A null status fails the comparison and is logged as deactivated.
     */
    private void startAllApps() {
        for (String appId : mAppIds) {
            // Do not start HU audio apps if we are connected via USB
            if (sAudioManagerId.equalsIgnoreCase(appId)
                    || !LocalizationManager.checkAvailability(appId, getAndroidContext())) {
                // do not start the audio manager or apps that are not available
                sLogger.i("Feature app was NOT started as it is disabled: %s", appId);
            } else if (isEntertainmentAppConnectingToUsb(appId, mUsbPortId)) {
                // Applies only when both CompatibilityHelper checks hold: the app uses audio and
                // the connection is USB.
                sLogger.i("Feature app %s will NOT be started as it is using audio and we are connected via USB", appId);
            } else if ("ACTIVATED".equalsIgnoreCase(mAppStore.getAppStatus(appId))) {
                this.startApplication(appId, mAppStore.getAppVersion(appId), mAppStore.getPkgName(appId),
                        mSecurityServiceAction, mProxyAddress, mProxyPort, mUsbPortId, mAppStore.getRhmiVersion(appId));
                sLogger.i("Feature app was started: %s", appId);
            } else {
                sLogger.i("Feature app was NOT started as it is deactivated: %s", appId);
            }
        }
    }

    /**
     * Undoes what onCreate did: the monitor, car-data listeners and receivers. It then releases
     * the speech observer and flushes the cache.
     */
    @Override
    protected void onTerminate() {
        super.onTerminate();
        sLogger.d("ApplicationManagerCarApplication: onTerminate()");
        mCdsMonitor.uninitialize();
        sLogger.d("Unregistering VehicleUnitsListener...");
        unregisterCDSListeners();
        unregisterReceiver(mApplicationStartedReceiver);
        unregisterReceiver(mApplicationStoppedReceiver);
        mCdsSpeechEngineObserver.releaseObserver();
        CacheHelper.flushCache(mAndroidContext);
    }

    @Override
    public synchronized void onApplicationStarted(String id) {
        sLogger.d("ApplicationManagerCarApplication: onApplicationStarted %s", id);
        mLifecycleStates.put(id, LifecycleStates.RUNNING);
    }

    @Override
    public synchronized void onApplicationStopped(String id) {
        sLogger.d("ApplicationManagerCarApplication: onApplicationStopped %s", id);
        // Removing the entry lets startApplication launch this app again later.
        if (mLifecycleStates.containsKey(id)) {
            mLifecycleStates.remove(id);
        }
    }

    @Override
    public void onApplicationAudioLum(String id, String audioLum) {
        sLogger.d("ApplicationManagerCarApplication: onApplicationAudioLum %s %s", id, audioLum);
        saveAudioLumApplication(id, audioLum);
    }

    private void saveAudioLumApplication(String id, String audioLum) {
        // saves into sharedPreferences the current AudioLum application
        SharedPreferences.Editor editor = getAndroidContext().getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit();
        // On gain the app id is stored under PREFS_AUDIO_LUM_APPID, and on loss the key is
        // removed. Any other value leaves the preferences unchanged, although the editor is still
        // committed.
        if (audioLum.equalsIgnoreCase("EXTRA_AUDIO_FOCUS_GAIN")) {
            editor.putString("PREFS_AUDIO_LUM_APPID", id);
        } else if (audioLum.equalsIgnoreCase("EXTRA_AUDIO_FOCUS_LOSS")) {
            editor.remove("PREFS_AUDIO_LUM_APPID");
        }
        // commit writes synchronously, so the preference is on disk when this returns.
        editor.commit();
    }

    /**
     * port becomes the "instance_id" extra. pkgName only selects the target component, while
     * EXTRA_APPLICATION_PKG_NAME always carries this application's own package name.
     */
    private void startApplication(String id, String version, String pkgName, String serviceAction,
            String proxyAddress, int proxyPort, int port, String rhmiVersion) {

        if (mLifecycleStates.containsKey(id)) {
            sLogger.w("startApplication(): CarApplication with id %s already started or running, ignoring start", id);
            return;
        }

        final String launchAction = mAppStore.getAppLaunchAction(id);
        // Returns before touching the lifecycle map, so a later call can try again once a launch
        // action exists.
        if (launchAction == null) {
            sLogger.w("startApplication(): CarApplication with id %s cannot be started, missing launch action", id);
            return;
        }

        // Marked before the intent is sent. If startService throws, the entry stays STARTING and
        // further starts for this id are ignored until a stopped broadcast removes it.
        mLifecycleStates.put(id, LifecycleStates.STARTING);

        Intent intent = new Intent(launchAction);
        intent.putExtra("EXTRA_COMMAND", "start");
        intent.putExtra("EXTRA_APPLICATION_ID", id);
        intent.putExtra("EXTRA_APPLICATION_VERSION", version);
        intent.putExtra("EXTRA_RHMI_VERSION",
                rhmiVersion == null ? "" : rhmiVersion);
        intent.putExtra("EXTRA_APPLICATION_PKG_NAME",
                mAndroidContext.getPackageName());
        intent.putExtra("address", proxyAddress);
        intent.putExtra("port", proxyPort);
        intent.putExtra("instance_id", port);
        intent.putExtra("security_service", serviceAction);
        // Without a package name, the intent is addressed only by its launch action.
        if (pkgName != null) {
            intent.setComponent(new ComponentName(pkgName,
                "com.sysalio.connected.app.CarApplicationLauncher"));
        }

        try {
            // The intent goes through IntentHelper before startService. Any exception is logged
            // and swallowed, so one failed launch does not stop startAllApps from continuing.
            mAndroidContext.startService(IntentHelper.createExplicitFromImplicitIntent(mAndroidContext, intent));
            sLogger.d("CarApplication with id %s started.", id);
        } catch (Exception e) {
            sLogger.e(e, "Error starting CarApplication with id %s", id);
        }
    }

    /**
     * FUEL is registered with both listeners. Every add here has a matching remove in
     * unregisterCDSListeners, so the two lists must be changed together.
     */
    private void registerCDSListeners() {
        sLogger.v("registerCDSListener()");
        mCarDataManager.addListener(CarData.Vehicle.TYPE, 1000, mVehicleUnitsListener);
        mCarDataManager.addListener(CarData.Vehicle.UNITS, 1000, mVehicleUnitsListener);
        mCarDataManager.addListener(CarData.Driving.ODOMETER, 1000, mVehicleUnitsListener);
        mCarDataManager.addListener(CarData.Sensors.FUEL, 1000, mVehicleUnitsListener);
        mCarDataManager.addListener(CarData.Vehicle.LANGUAGE, 1000, mVehicleUnitsListener);
        mCarDataManager.addListener(CarData.Sensors.SOC_BATTERY_HYBRID, 1000, mVehicleUnitsListener);
        mCarDataManager.addListener(CarData.Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE, 1000, mVehicleUnitsListener);

        // This listener's handler is empty, so these subscriptions cause no work in this class
        // beyond the registration itself.
        mCarDataManager.addListener(CarData.Entertainment.MULTIMEDIA, 1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Navigation.COUNT_DOWN_TO_NEXT_DESTINATION, 1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Navigation.CURRENT_POSITION_DESCRIPTION, 1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Navigation.FINAL_DESTINATION_DESCRIPTION, 1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Communication.LAST_CALL_INFO, 1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Sensors.OUTSIDE_TEMPERATURE, 1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Sensors.FUEL, 1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Driving.DRIVING_STYLE, 1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Engine.INFO, 1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Vehicle.COUNTRY, 1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Driving.VEHICLE_MODE, 1000, mCdsDummyListener);
    }

    /**
     * Mirrors registerCDSListeners item for item, using the same listener instances, because
     * removal matches on both the data item and the listener.
     */
    private void unregisterCDSListeners() {
        sLogger.v("unregisterCDSListener()");
        mCarDataManager.removeListener(CarData.Vehicle.TYPE, mVehicleUnitsListener);
        mCarDataManager.removeListener(CarData.Vehicle.UNITS, mVehicleUnitsListener);
        mCarDataManager.removeListener(CarData.Driving.ODOMETER, mVehicleUnitsListener);
        mCarDataManager.removeListener(CarData.Sensors.FUEL, mVehicleUnitsListener);
        mCarDataManager.removeListener(CarData.Vehicle.LANGUAGE, mVehicleUnitsListener);
        mCarDataManager.removeListener(CarData.Sensors.SOC_BATTERY_HYBRID, mVehicleUnitsListener);
        mCarDataManager.removeListener(CarData.Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE, mVehicleUnitsListener);

        mCarDataManager.removeListener(CarData.Entertainment.MULTIMEDIA, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Navigation.COUNT_DOWN_TO_NEXT_DESTINATION, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Navigation.CURRENT_POSITION_DESCRIPTION, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Navigation.FINAL_DESTINATION_DESCRIPTION, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Communication.LAST_CALL_INFO, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Sensors.OUTSIDE_TEMPERATURE, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Sensors.FUEL, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Driving.DRIVING_STYLE, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Engine.INFO, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Vehicle.COUNTRY, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Driving.VEHICLE_MODE, mCdsDummyListener);
    }

    private final CarDataEventListener mCdsDummyListener = new CarDataEventListener() {

        @Override
        public void onCarDataChanged(CarDataEvent event) {
        }
    };

    /**
     * Returns true only when the app uses audio and the connection is USB. Either check alone is
     * not enough to block the start.
     */
    private boolean isEntertainmentAppConnectingToUsb(final String appId, final int usbClientApiId) {
        return CompatibilityHelper.isAppUsingAudio(appId, getAndroidContext())
                && CompatibilityHelper.isDeviceConnectedViaUsb(usbClientApiId);
    }

    /**
     * Dispatches on event.type and casts event.value to the matching data class. A null value
     * skips that branch's update, but the update date below is still written.
     */
    private final CarDataEventListener mVehicleUnitsListener = new CarDataEventListener() {

        @Override
        public void onCarDataChanged(CarDataEvent event) {
            sLogger.v("mVehicleUnitsListener: onCarDataChanged %d", event.type);
            
            if(event.type == CarData.Vehicle.TYPE) {
                if (event.value != null) {
                    sLogger.v("Updating LocationManager with vehicle type: %s", event.value);
                    VehicleType vt = (VehicleType) event.value;
                    // Cache slots written by this listener: 5 is vehicle type, 1 is fuel level, 2
                    // is remaining range, 3 is odometer, 4 is hybrid battery state of charge, and
                    // 6 is displayed electric range.
                    CacheHelper.setCDSValue(mAndroidContext, 5, String.valueOf(vt));
                    LocalizationManager.setVehicleType(getAndroidContext(), vt);
                }
            } else if(event.type == CarData.Vehicle.UNITS) {
                if (event.value != null) {
                    sLogger.v("Updating LocationManager with vehicle units: %s", event.value);
                    VehicleUnits vu = (VehicleUnits) event.value;
                    // Units and language only update LocalizationManager and write no cache slot.
                    LocalizationManager.setVehicleUnits(getAndroidContext(), vu);
                }
            } else if(event.type == CarData.Vehicle.LANGUAGE) {
                if (event.value != null) {
                    sLogger.v("Updating LocationManager with vehicle language: %s", event.value);
                    VehicleLanguage vl = (VehicleLanguage) event.value;
                    LocalizationManager.setVehicleLanguage(getAndroidContext(), vl);
                }
            } else if(event.type == CarData.Sensors.FUEL) {
                if (event.value != null) {
                    sLogger.v("Updating LocationManager with vehicle units: %s", event.value);
                    SensorFuel sf = (SensorFuel) event.value;
                    // One FUEL event fills two slots: level in slot 1 and remainingRange in slot
                    // 2.
                    CacheHelper.setCDSValue(mAndroidContext, 1, String.valueOf(sf.level));
                    CacheHelper.setCDSValue(mAndroidContext, 2, String.valueOf(sf.remainingRange));
                }
            } else if(event.type == CarData.Driving.ODOMETER) {
                if (event.value != null) {
                    sLogger.v("Updating LocationManager with vehicle units: %s", event.value);
                    DrivingOdometer ro = (DrivingOdometer) event.value;
                    CacheHelper.setCDSValue(mAndroidContext, 3, String.valueOf(ro.value));
                }
            } else if(event.type == CarData.Sensors.SOC_BATTERY_HYBRID ) {
                if (event.value != null) {
                    sLogger.v("Updating LocationManager with vehicle units: %s", event.value);
                    SensorSOCBatteryHybrid sb = (SensorSOCBatteryHybrid) event.value;
                    CacheHelper.setCDSValue(mAndroidContext, 4, String.valueOf(sb.socBattery));
                }
            } else if (event.type == CarData.Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE) {
                if (event.value != null) {
                    sLogger.v("Updating LocationManager with vehicle units: %s", event.value);
                    DrivingDisplayedElectricVehicleRange range = (DrivingDisplayedElectricVehicleRange) event.value;
                    CacheHelper.setCDSValue(mAndroidContext, 6, String.valueOf(range.range));
                }
            }

            // Runs for every event this listener receives, including units, language and
            // null-valued events. The update date therefore reflects the last event, not the last
            // cached value.
            Date now = new Date();
            CacheHelper.setCDSUpdateDate(mAndroidContext, now);
        }
    };
}
