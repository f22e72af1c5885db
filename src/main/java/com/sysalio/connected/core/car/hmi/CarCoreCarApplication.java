/*
 * Links one remoting app session to the car HMI and relays car data to it. The constructor reads
 * the connect and disconnect action strings, registers the core receiver and SDK sender on the
 * session named after the application, and hands itself to that name's core manager. onCreate
 * registers the app with the application manager, starts the session, broadcasts the connect
 * action, subscribes to car data values and sends the feature map through onInit. Car data changes
 * arrive in onCarDataChanged and are forwarded line by line. onTerminate removes the same
 * listeners, stops the session and resets the managers; mSender is assigned only in onCreate, so
 * every callback that uses it relies on onCreate having run first.
 */
package com.sysalio.connected.core.car.hmi;

import android.content.ComponentName;
import android.content.Context;

import com.sysalio.remoting.core.AppSession;
import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarApplicationStore;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.internal.SdkManager;
import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.car.internal.remoting.SyncBroadcaster;
import com.sysalio.connected.car.internal.remoting.gen.CarCoreReceiver;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkSender;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.hmi.activity.ErrorCarActivity;
import com.sysalio.connected.core.car.hmi.util.ExplicitIntentHelper;
import com.sysalio.connected.core.car.hmi.util.id5adapter.Id5PlayerAdapterCore;
import com.sysalio.connected.core.car.remoting.CarCoreRemoteInterfaceImpl;
import com.sysalio.connected.core.car.remoting.CoreManager;
import com.sysalio.connected.core.car.remoting.CoreManagerProvider;
import com.sysalio.connected.core.car.util.ActionStringsHelper;
import com.sysalio.connected.core.util.LanguageKeyMap;
import com.sysalio.connected.internal.am.ApplicationManager;
import com.sysalio.connected.internal.am.ApplicationManagerMapKey;
import com.sysalio.connected.internal.ui.resource.AppInfoJsonParser;
import com.sysalio.connected.touchcommand.CarTouchCommandListener;
import com.sysalio.connected.touchcommand.CarTouchCommandManager;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.util.BluetoothHelper;

import de.torvatec.idrive.BMWRemoting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the listener in every addListener and removeListener call below, so all
 * subscribed car data values arrive in onCarDataChanged.
 */
public class CarCoreCarApplication extends CarApplication implements CarDataEventListener {

    private static final Logger sLogger = Logger.getLogger("connected.car.core");

    /**
     * Taken from element 0 of the array read in the constructor, while the disconnect action is
     * element 1; both are fixed for the life of the instance.
     */
    private final String mConnectAction;
    private final String mDisconnectAction;

    /**
     * Stays on the error activity until setEntryTarget resolves a known target id.
     */
    private Class<? extends CarActivity> mEntryActivityClass = ErrorCarActivity.class;
    /**
     * Makes onTerminating broadcast the disconnect action at most once; onTerminate clears it so
     * that a later lifecycle can broadcast again.
     */
    private boolean mIsTerminating;

    private CarTouchCommandManager mTouchCommandManager;
    private final boolean REGISTER_RAW_CDS = false;
    /**
     * Drops callbacks whose name or hmiId is null and forwards only the name and hmiId to the
     * sender; the raw bytes are not passed on.
     */
    private final CarTouchCommandListener mRawCdsListener = new CarTouchCommandListener() {
        @Override
        public void onRawPropertyChanged(String name, String hmiId, byte[] rawData) {
            if (name == null || hmiId == null) {
                return;
            }
            mSender.onRawCdsUpdate(name, hmiId);
        }

    };
    /**
     * Filled in onCreate: each entry of featureNames maps to "true", and the geolocation and
     * ELECTRIC_VEHICLE keys hold "true" or "false" depending on the car.
     */
    private final Map<String, String> featureMap = new HashMap<String, String>();
    private final String[] featureNames = {
            "telephony", "consumption", "rawcds"
    };

    private CarDataManager mCdsManager;
    private CarSdkSender mSender;
    private CapabilityManager mCapaManager;
    private boolean mIsNavigationAvailable;
    private final CoreManager mCoreManager;

    /**
     * The session must be initialised under appName before getInstance(appName) can register
     * anything; the receiver and sender are registered here, but the session is only started in
     * onCreate.
     */
    public CarCoreCarApplication(String appName, String appVersion, String appId,
            String bmwAppName, Context applicationContext, BMWRemoting.RHMIVersion rhmiVersion) {
        super(appName, appVersion, appId, bmwAppName, applicationContext, rhmiVersion);

        sLogger.d("CarCoreCarApplication(%s, %s, %s, %s, %s, %s)", appName, appId, appVersion,
                bmwAppName, applicationContext, rhmiVersion);

        String[] strings = ActionStringsHelper.readActionStrings(appVersion, appName, applicationContext);
        mConnectAction = strings[0];
        mDisconnectAction = strings[1];

        AppSession.init(getAndroidContext(), appName, null);
        AppSession.getInstance(appName).registerReceiver(CarCore.class, CarCoreReceiver.class, CarCore.class,
                new CarCoreRemoteInterfaceImpl(appName), appName);

        AppSession.getInstance(appName).registerSender(CarSdk.class, CarSdkSender.class, appName);

        // The core manager is looked up per application name and given a back reference, so it can
        // reach this application later.
        mCoreManager = CoreManagerProvider.INSTANCE.getManager(appName);
        mCoreManager.setApplication(this);
    }

    /**
     * Activates this application's session before starting the entry activity, so remote calls
     * made while the activity runs go to this session.
     */
    @Override
    public void onEntryButtonClicked(CarEntryButton entryButton) {
        super.onEntryButtonClicked(entryButton);

        AppSession.activate(getApplicationName());

        sLogger.d("onEntryButtonClicked() -> %s", mEntryActivityClass);

        startCarActivity(mEntryActivityClass, null);
    }

    /**
     * Car data property names, each prefixed with its domain such as climate, controls, driving,
     * engine, navigation, sensors or vehicle.
     */
    private static final String[] RAW_CDS_KEYS = {
            "climate.ACCompressor", "climate.ACMode",
            "climate.ACSystemTemperatures", "climate.driverSettings",
            "climate.passengerSettings", "climate.residualHeat",
            "climate.seatHeatDriver", "climate.seatHeatPassenger",
            "climate.airConditionerCompressor", "communication.currentCallInfo",
            "communication.lastCallInfo", "controls.convertibleTop",
            "controls.cruiseControl", "controls.defrostRear",
            "controls.headlights", "controls.lights",
            "controls.startStopStatus", "controls.sunroof", "controls.turnSignal",
            "controls.windowDriverFront",
            "controls.windowDriverRear",
            "controls.windowPassengerFront",
            "controls.windowPassengerRear",
            "controls.windshieldWiper", "controls.startStopLEDs",
            "driving.acceleration", "driving.acceleratorPedal",
            "driving.averageConsumption", "driving.averageSpeed",
            "driving.brakeContact", "driving.clutchPedal",
            "driving.DSCActive", "driving.ecoTip",
            "driving.gear", "driving.keyPosition",
            "driving.odometer", "driving.parkingBrake",
            "driving.shiftIndicator", "driving.speedActual",
            "driving.speedDisplayed", "driving.steeringWheel",
            "driving.mode", "driving.electricalPowerDistribution",
            "driving.displayRangeElectricVehicle", "driving.SOCHoldState",
            "driving.ecoRangeWon", "driving.ecoRange",
            "driving.FDRControl", "driving.keyNumber",
            "driving.drivingStyle", "driving.displayRangeElectricVehicle",
            "engine.consumption", "engine.info",
            "engine.RPMSpeed", "engine.status",
            "engine.temperature", "engine.torque",
            "engine.rangeCalc", "engine.electricVehicleMode",
            "entertainment.multimedia", "entertainment.radioFrequency",
            "entertainment.radioStation",
            "navigation.currentPositionDetailedInfo",
            "navigation.finalDestination",
            "navigation.finalDestinationDetailedInfo",
            "navigation.GPSExtendedInfo", "navigation.GPSPosition",
            "navigation.guidanceStatus",
            "navigation.infoToNextDestination",
            "navigation.nextDestination",
            "navigation.nextDestinationDetailedInfo",
            "navigation.infoToFinalDestination",
            "navigation.units", "navigation.routeElapsedInfo",
            "sensors.battery", "sensors.doors",
            "sensors.fuel", "sensors.PDCRangeFront",
            "sensors.PDCRangeRear", "sensors.PDCStatus",
            "sensors.seatOccupiedPassenger", "sensors.seatbelt",
            "sensors.temperatureExterior",
            "sensors.temperatureInterior", "sensors.trunk",
            "sensors.SOCBatteryHybrid", "sensors.batteryTemp",
            "sensors.lid", "sensors.seatOccupiedDriver",
            "sensors.seatOccupiedRearLeft",
            "sensors.seatOccupiedRearRight", "vehicle.country",
            "vehicle.language", "vehicle.units",
            "vehicle.unitSpeed", "vehicle.type",
            "vehicle.VIN", "vehicle.systemTime",
            "vehicle.time"
    };

    /**
     * Update interval in milliseconds, passed to every addListener call.
     */
    private static final int UPDATE_INTERVAL_1S = 1000;
    private static final String GEOLOCATION = "geolocation";
  
    private static final String ELECTRIC_VEHICLE = "ELECTRIC_VEHICLE";

    /**
     * Upper bound in milliseconds for the synchronous initialisation request in onCreate.
     */
    private final int INIT_TIMEOUT = 60000; // = 1 min

    /**
     * Any exception while building the description or registering is logged and swallowed, so
     * onCreate carries on even when registration with the application manager fails.
     */
    private void registerLink() {
        // Register remoting App
        ApplicationManager appManager = (ApplicationManager)getService("CAR_AM_SERVICE");
        appManager.setBluetoothAddress(BluetoothHelper.getBluetoothAddress());
        String appName = getApplicationName();
        sLogger.d("Registering RHMI App %s ...", appName);
        try {
            Map<Integer, Object> appDescription = getAppDescriptionMap(appName);
            appManager.registerApp(appName, appDescription);
            appManager.showLoadedSuccessHint();
            sLogger.d("...OK");
        } catch (Exception e) {
            sLogger.e(e, "...failed, ignoring");
        }
    }

    /**
     * Each language value from LanguageKeyMap whose name exists in the app info is stored under
     * the integer key found by getKeyByValue; languages without a name are left out of the map.
     */
    private Map<Integer, Object> getAppDescriptionMap(String appName) {
        CarApplicationStore appStore = CarApplicationStore.getInstance(getAndroidContext());
        Map<Integer, Object> ret = new HashMap<Integer, Object>();
        AppInfoJsonParser parser = appStore.getAppInfoParser(appName);
        for (String lang : LanguageKeyMap.sLangMapping.values()) {
            Map<String, String> names = parser.getNames();
            if (names.containsKey(lang)) {
                ret.put(LanguageKeyMap.getKeyByValue(lang), names.get(lang));
            }
        }
        // keys: 2 icon, 3 category, 5 weight, 0 version id, 4 speed state access, 8 main state
        ret.put(ApplicationManagerMapKey.ICON, appStore.getRhmiAppIcon(appName));
        String applicationCategory = parser.getApplicationCategory();
        ret.put(ApplicationManagerMapKey.CATEGORY, applicationCategory);
        // Derived from the app's position in the store's sorted app names, so apps appear in that
        // order.
        int applicationSpecificWeight = getApplicationSpecificWeight(appName);
        ret.put(ApplicationManagerMapKey.WEIGHT, applicationSpecificWeight);
        String versionId = mCoreManager.getVersionId();
        // The component id is the "basecore" id of the resource version that matches the core
        // manager's version id.
        ret.put(ApplicationManagerMapKey.COMPONENT_ID, CarResourceProvider.getVersion(versionId)
                .getId("basecore"));
        ret.put(4, true);
        String mainstateId = parser.getMainstateId();
        ret.put(ApplicationManagerMapKey.MAINSTATE_ID, mainstateId);
        sLogger.d("AppDescription of %s: category=%s, weight=%s", appName, applicationCategory,
                applicationSpecificWeight);
        return ret;
    }

    /**
     * Returns 600 plus 100 per position of the app's display name in the sorted list; for example
     * index 2 gives 800. A name missing from the list gives indexOf of -1 and so a weight of 500.
     */
    private int getApplicationSpecificWeight(String appName) {
        CarApplicationStore appStore = CarApplicationStore.getInstance(getAndroidContext());
        AppInfoJsonParser parser = appStore.getAppInfoParser(appName);
        String appNameWithUmlaut = parser.getName();
        List<String> sortedAppNames = appStore.getSortedAppNames();
        int index = sortedAppNames.indexOf(appNameWithUmlaut);
        return 600 + 100 * index;
    }

    /**
     * An id for which the core manager has no activity class leaves the current entry activity
     * unchanged.
     */
    public void setEntryTarget(String targetId) {
        sLogger.d("setEntryTarget(%s)", targetId);
        Class<? extends CarActivity> activityClass = mCoreManager.getActivityClass(targetId);
        if (activityClass != null) {
            mEntryActivityClass = activityClass;
        }
    }

    /**
     * The order matters: the session must be started before getSender is called, and mCapaManager
     * must be set before isNavigationAvailable is read.
     */
    @Override
    protected void onCreate() {
        // Registration with the application manager runs before the superclass onCreate.
        registerLink();
        super.onCreate();
        sLogger.i("onCreate(): going to broadcast action=%s", mConnectAction);

        AppSession.getInstance(getApplicationName()).start();

        mSender = (CarSdkSender) AppSession.getInstance(getApplicationName()).getSender(CarSdk.class);

        mCapaManager = (CapabilityManager) getService("CAR_CAPABILITIES_SERVICE");
        // Stored in a static flag, so it affects every user of the player adapter in the process.
        Id5PlayerAdapterCore.sIsId5 = mCapaManager.isID5OrHigher();
        SyncBroadcaster broadcaster;

        // Created before the connect broadcast; its sendRequest further down blocks for up to
        // INIT_TIMEOUT waiting for an answer.
        broadcaster = new SyncBroadcaster(getAndroidContext(), getApplicationName(), "init");

        // The connect broadcast carries the accessory brand and the current locale string, and the
        // same locale is then applied as the language.
        ExplicitIntentHelper.sendExplicitBroadcast(getAndroidContext(), mConnectAction,
                Connected.sAccessoryBrand, LocalizationManager.getLocaleString(getAndroidContext()));
        LocalizationManager.setLanguage(LocalizationManager.getLocaleString(getAndroidContext()),
                getAndroidContext());
        for (int i = 0; i < featureNames.length; i++) {
            featureMap.put(featureNames[i], "true");
        }
        mTouchCommandManager = (CarTouchCommandManager) getService("CAR_TOUCH_COMMAND_SERVICE");

        mCdsManager = (CarDataManager) getService("CAR_DATA_SERVICE");
        sLogger.d("Registering CDS Listener ...");
        // The result is kept in a field so that onTerminate removes the navigation listeners only
        // when they were added.
        mIsNavigationAvailable = isNavigationAvailable();
        featureMap.put(GEOLOCATION, String.valueOf(mIsNavigationAvailable));
        sLogger.d("Navigation available ... %s", String.valueOf(mIsNavigationAvailable));
        if (mIsNavigationAvailable) {
            registerCarGeoLocationListener();
        }

        sLogger.d("Registering common CDS Values ");
        mCdsManager.addListener(CarData.Engine.CONSUMPTION, UPDATE_INTERVAL_1S, this);
        mCdsManager
                .addListener(CarData.Engine.INFO, UPDATE_INTERVAL_1S,
                        this);
        mCdsManager.addListener(CarData.Vehicle.UNITS, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(CarData.Sensors.FUEL, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(CarData.Vehicle.LANGUAGE, UPDATE_INTERVAL_1S, this);
        
        sLogger.d("Electric vehicle ... %s", String.valueOf(isElectricVehicle()));
        // isElectricVehicle is evaluated again in onTerminate to decide whether the two battery
        // listeners must be removed.
        featureMap.put(ELECTRIC_VEHICLE, String.valueOf(isElectricVehicle()));
        if (isElectricVehicle()) {
            mCdsManager.addListener(CarData.Sensors.SOC_BATTERY_HYBRID, UPDATE_INTERVAL_1S,
                    this);
            mCdsManager.addListener(CarData.Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE, UPDATE_INTERVAL_1S,
                    this);
        }

        // Any reply other than "success", including null, is only logged, and onInit is still sent
        // to the SDK.
        if ("success".equals(broadcaster.sendRequest("EXTRA_REMOTING_INITIALIZATION",
                INIT_TIMEOUT))) {
            sLogger.d(getApplicationName() + " init successfully.");
        } else {
            sLogger.d(getApplicationName() + " can not be initialized");
        }

        sLogger.d("going to call mSender.onInit() on appId = %s", getApplicationName());
        // Apps at version v1 or v2 (ignoring case) get the two-argument onInit, while every other
        // version also receives the isID5OrHigher flag.
        if (getAppVersion().equalsIgnoreCase("v1") || getAppVersion().equalsIgnoreCase("v2")) {
            // keySet and values of the same unchanged HashMap iterate in the same order, so the
            // i-th name lines up with the i-th value.
            mSender.onInit(featureMap.keySet().toArray(new String[featureMap.keySet().size()]),
                    featureMap.values().toArray(new String[featureMap.values().size()]));
        } else {
            mSender.onInit(featureMap.keySet().toArray(new String[featureMap.keySet().size()]),
                    featureMap.values().toArray(new String[featureMap.values().size()]),
                    mCapaManager.isID5OrHigher());
        }
        
        // Registered last, once mSender is set, because the click handler forwards through it.
        registerPlaylistItemClickedListener();
    }

    /**
     * Returns the live map, so callers see later changes and any change they make affects the map
     * itself.
     */
    public final Map<String, String> getFeatureMap() {
        return featureMap;
    }

    /**
     * Events with no value are dropped. The value's string is split on newlines and each line
     * becomes one array element, so "a\nb" is sent as ["a", "b"].
     */
    @Override
    public void onCarDataChanged(CarDataEvent event) {
        if (event == null || event.value == null) {
            return;
        }
        sLogger.v("onCarDataChanged (%s, %s)", event.type + "", event.value.toString());
        // 83 is the vehicle language
        if (event.type == CarData.Vehicle.LANGUAGE) {
            // Language events are forwarded as a normal data update as well, after the language
            // has been applied.
            notifyVehicleLanguageChanged(event.value.toString());
        }
        String[] values = event.value.toString().split("\n");
        mSender.onCDSUpdate(event.type, values);
    }

    /**
     * Converts the vehicle's language code to an Android code, applies it locally, then tells the
     * core manager and finally the SDK side.
     */
    private void notifyVehicleLanguageChanged(String vehicleLanguage) {
        String androidLanguage = LanguageCodeHelper.getAndroidLanguageCode(vehicleLanguage);
        LocalizationManager.setLanguage(androidLanguage, getAndroidContext());
        mCoreManager.onVehicleLanguageChanged();
        mSender.onVehicleLanguageChanged(androidLanguage);
        sLogger.v("notifyVehicleLanguageChanged vehicleLanguage: %s,"
                + " androidLanguage: %s", vehicleLanguage, androidLanguage);
    }

    /**
     * The superclass is always called, but the broadcast goes out only on the first call until
     * onTerminate clears the flag.
     */
    @Override
    public void onTerminating() {
        super.onTerminating();

        if (!mIsTerminating) {
            mIsTerminating = true;
            sLogger.d("onTerminating(): going to broadcast action=%s", mDisconnectAction);
            ExplicitIntentHelper.sendExplicitBroadcast(getAndroidContext(), mDisconnectAction,
                    Connected.sAccessoryBrand, LocalizationManager.getLocaleString(getAndroidContext()));
        }
    }

    /**
     * Removes listeners under the same conditions used in onCreate, then stops the session and
     * resets the shared managers.
     */
    @Override
    protected void onTerminate() {
        super.onTerminate();

        sLogger.d("onTerminate(): going to broadcast action=%s", mDisconnectAction);

        if (mIsNavigationAvailable) {
            unregisterCarGeoLocationListener();
        }
        // The common listeners added in onCreate are removed here.
        mCdsManager.removeListener(CarData.Engine.CONSUMPTION, this);
        mCdsManager.removeListener(CarData.Engine.INFO, this);
        mCdsManager.removeListener(CarData.Vehicle.UNITS, this);
        mCdsManager.removeListener(CarData.Sensors.FUEL, this);
        mCdsManager.removeListener(CarData.Vehicle.LANGUAGE, this);
        if (isElectricVehicle()) {
            mCdsManager.removeListener(CarData.Sensors.SOC_BATTERY_HYBRID, this);
            mCdsManager.removeListener(CarData.Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE, this);
        }
        // This stops the session looked up by this application's name, the one started in
        // onCreate.
        AppSession.getInstance(getApplicationName()).stop();
        // Both managers are reset so that a new onCreate starts from a fresh state.
        mCoreManager.reset();
        SdkManager.INSTANCE.reset();
        // Cleared here so that onTerminating in a later lifecycle broadcasts the disconnect action
        // again.
        mIsTerminating = false;
        sLogger.d("onTerminate(): OK");
    }

    private boolean isElectricVehicle() {
        // Compares the static accessory brand with the brand string of the CarBrand constant,
        // ignoring case.
        return Connected.sAccessoryBrand.equalsIgnoreCase(CarBrand.BMWi.getBrand());
    }

    private boolean isNavigationAvailable() {
        // Yields false while mCapaManager is still null, for example before onCreate has run.
        return mCapaManager != null && mCapaManager.isNavigationAvailable();
    }

    /**
     * Subscribes to six navigation values at the one-second interval;
     * unregisterCarGeoLocationListener removes exactly these six.
     */
    private void registerCarGeoLocationListener() {
        mCdsManager.addListener(CarData.Navigation.CURRENT_POSITION, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(CarData.Navigation.NEXT_DESTINATION, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(CarData.Navigation.CURRENT_POSITION_ADDITIONAL_INFO,
                UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(CarData.Navigation.NEXT_DESTINATION_DESCRIPTION, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(CarData.Navigation.ROUTE_GUIDANCE, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(CarData.Navigation.FINAL_DESTINATION,
                UPDATE_INTERVAL_1S, this);
    }

    private void unregisterCarGeoLocationListener() {
        mCdsManager.removeListener(CarData.Navigation.CURRENT_POSITION, this);
        mCdsManager.removeListener(CarData.Navigation.NEXT_DESTINATION, this);
        mCdsManager.removeListener(CarData.Navigation.CURRENT_POSITION_ADDITIONAL_INFO, this);
        mCdsManager.removeListener(CarData.Navigation.NEXT_DESTINATION_DESCRIPTION, this);
        mCdsManager.removeListener(CarData.Navigation.ROUTE_GUIDANCE, this);
        mCdsManager.removeListener(CarData.Navigation.FINAL_DESTINATION, this);
    }

    private void registerPlaylistItemClickedListener() {

        CarInstrumentCluster instrumentCluster = getHmiManager().getCarInstrumentCluster();
        // Without an instrument cluster no click listener is set, and playlist clicks are never
        // forwarded.
        if (instrumentCluster != null) {
            instrumentCluster
                    .setOnPlaylistItemClickListener(new CarInstrumentCluster.PlaylistItemClickListener() {

                        @Override
                        public void onPlaylistItemClick(int playlistIndex) {
                            // The playlist index is passed to the SDK side unchanged.
                            mSender.onPlaylistClick(playlistIndex);
                        }

                    });
        }
    }

    /**
     * Instantiates a {@link ComponentName} from given string. Will return null if the string is
     * null or has no '.' after its second character.
     * 
     * @param component fully qualified class name
     * @return {@link ComponentName}
     */
    public ComponentName getReceiverClassName(String component) {
        ComponentName ret = null;
        if (component != null) {
            // For "a.b.Receiver" the last dot is at index 3, giving the package "a.b" and the
            // class "Receiver". A string such as "a.X" has its last dot at index 1, so the method
            // returns null.
            int index = component.lastIndexOf('.');
            if (index > 1) {
                ret = new ComponentName(component.substring(0, index),
                        component.substring(index + 1));
            }
        }
        return ret;
    }

}
