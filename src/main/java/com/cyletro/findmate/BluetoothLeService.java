/*
 * Runs the background service that scans for Bluetooth LE tags, connects to them through
 * TagRegistry and TagConnection, and routes tag events to a listener. onCreate starts a
 * HandlerThread whose handler serializes scan results, logging changes, delayed reconnects and
 * periodic scan restarts. Receivers for adapter on/off and an internal start-scan action drive
 * scanning and reconnection. Scanning uses ScanCallback on Android M and later and LeScanCallback
 * before, both feeding onDeviceScanned, which admits only unknown tags whose name passes its
 * checks. A bound client registers addresses, sends per-tag commands through DeviceLookup and
 * changes logging levels persisted in shared preferences.
 */
package com.cyletro.findmate;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.SystemClock;

import com.cyletro.findmate.logging.CompositeLogger;
import com.cyletro.findmate.logging.LogLevel;
import com.cyletro.findmate.logging.NoOpLogger;
import com.cyletro.findmate.logging.ReleaseLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Core class of FindMate library. Manages low level BLE scanning and connections.
 */
public class BluetoothLeService extends Service {
    private static final String TAG = BluetoothLeService.class.getSimpleName();
    /**
     * GATT service and characteristic UUIDs share every part except the fourth group; services end
     * that group in 000, and their characteristics keep the service's leading digit, as
     * serviceInfoMap below records.
     */
    public static final UUID configurationServiceUuid = UUID.fromString("cb969d3b-7597-a000-aae8-6cf953908027");
    public static final UUID antiTheftModeUuid        = UUID.fromString("cb969d3b-7597-a002-aae8-6cf953908027");
    public static final UUID volumeProfileUuid        = UUID.fromString("cb969d3b-7597-a003-aae8-6cf953908027");
    public static final UUID alarmProfileUuid         = UUID.fromString("cb969d3b-7597-a004-aae8-6cf953908027");
    public static final UUID commandServiceUuid       = UUID.fromString("cb969d3b-7597-b000-aae8-6cf953908027");
    public static final UUID alarmUuid                = UUID.fromString("cb969d3b-7597-b001-aae8-6cf953908027");
    public static final UUID locateSmartphoneUuid     = UUID.fromString("cb969d3b-7597-b004-aae8-6cf953908027");
    public static final UUID pingUuid                 = UUID.fromString("cb969d3b-7597-b002-aae8-6cf953908027");
    public static final UUID pongUuid                 = UUID.fromString("cb969d3b-7597-b003-aae8-6cf953908027");
    public static final UUID registeringServiceUuid   = UUID.fromString("cb969d3b-7597-abc0-aae8-6cf953908027");
    public static final UUID registerStateUuid        = UUID.fromString("cb969d3b-7597-abc1-aae8-6cf953908027");
    public static final UUID registerCmdUuid          = UUID.fromString("cb969d3b-7597-abc2-aae8-6cf953908027");
    public static final UUID registerPhoneIdUuid      = UUID.fromString("cb969d3b-7597-abc3-aae8-6cf953908027");
    public static final UUID dataServiceUuid          = UUID.fromString("cb969d3b-7597-c000-aae8-6cf953908027");
    public static final UUID batteryLevelUuid         = UUID.fromString("cb969d3b-7597-c001-aae8-6cf953908027");
    public static final UUID tagSoftwareVersionUuid   = UUID.fromString("cb969d3b-7597-a005-aae8-6cf953908027");
    public static final UUID intervalNormalZoneUuid   = UUID.fromString("cb969d3b-7597-a006-aae8-6cf953908027");
    public static final UUID intervalOutOfConnectionUuid = UUID.fromString("cb969d3b-7597-a007-aae8-6cf953908027");

    /**
     * Application context shared statically; set in onCreate and again in onStartCommand, and used
     * for receivers and preferences.
     */
    public static Context appContext = null;

    /**
     * Six-byte identifier produced by loadDeviceId; stays null until the runnable posted from
     * onCreate has run on the handler thread.
     */
    public static byte[] deviceIdBytes = null;

    /**
     * Links a UUID to its owning service and a display name; for service entries
     * characteristicUuid is null and serviceUuid is the service itself.
     */
    static class GattUuidInfo {
        private UUID serviceUuid;
        private UUID characteristicUuid;
        private String name;
        GattUuidInfo(UUID serviceUuid, UUID characteristicUuid, String name) {
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.name = name;
        }
        public UUID getServiceUuid() { return serviceUuid; }
        public UUID getCharacteristicUuid() { return characteristicUuid; }
        public String toString() { return name; }
    }

    /**
     * Keyed by both service and characteristic UUIDs, so one lookup yields the display name for
     * either kind; filled once in the static block and only read afterwards.
     */
    public static final Map<UUID, GattUuidInfo> serviceInfoMap = new HashMap<UUID, GattUuidInfo>();
    static {
        serviceInfoMap.put(configurationServiceUuid, new GattUuidInfo(configurationServiceUuid, null, "CONFIGURATION_SERVICE"));
        serviceInfoMap.put(antiTheftModeUuid, new GattUuidInfo(configurationServiceUuid, antiTheftModeUuid, "ANTI_THEFT_MODE"));
        serviceInfoMap.put(volumeProfileUuid, new GattUuidInfo(configurationServiceUuid, volumeProfileUuid, "VOLUME_PROFILE"));
        serviceInfoMap.put(alarmProfileUuid, new GattUuidInfo(configurationServiceUuid, alarmProfileUuid, "ALARM_PROFILE"));
        serviceInfoMap.put(tagSoftwareVersionUuid, new GattUuidInfo(configurationServiceUuid, tagSoftwareVersionUuid, "TAG_SOFTWARE_VERSION"));
        serviceInfoMap.put(intervalNormalZoneUuid, new GattUuidInfo(configurationServiceUuid, intervalNormalZoneUuid, "INTERVAL_NORMAL_ZONE"));
        serviceInfoMap.put(intervalOutOfConnectionUuid, new GattUuidInfo(configurationServiceUuid, intervalOutOfConnectionUuid, "INTERVAL_OUT_OF_CONNECTION"));

        serviceInfoMap.put(commandServiceUuid, new GattUuidInfo(commandServiceUuid, null, "COMMAND_SERVICE"));
        serviceInfoMap.put(alarmUuid, new GattUuidInfo(commandServiceUuid, alarmUuid, "ALARM"));
        serviceInfoMap.put(locateSmartphoneUuid, new GattUuidInfo(commandServiceUuid, locateSmartphoneUuid, "LOCATE_SMARTPHONE"));
        serviceInfoMap.put(pingUuid, new GattUuidInfo(commandServiceUuid, pingUuid, "PING"));
        serviceInfoMap.put(pongUuid, new GattUuidInfo(commandServiceUuid, pongUuid, "PONG"));

        serviceInfoMap.put(registeringServiceUuid, new GattUuidInfo(registeringServiceUuid, null, "REGISTERING_SERVICE"));
        serviceInfoMap.put(registerStateUuid, new GattUuidInfo(registeringServiceUuid, registerStateUuid, "REGISTER_STATE"));
        serviceInfoMap.put(registerCmdUuid, new GattUuidInfo(registeringServiceUuid, registerCmdUuid, "REGISTER_CMD"));
        serviceInfoMap.put(registerPhoneIdUuid, new GattUuidInfo(registeringServiceUuid, registerPhoneIdUuid, "REGISTER_PHONEID"));

        serviceInfoMap.put(dataServiceUuid, new GattUuidInfo(dataServiceUuid, null, "DATA_SERVICE"));
        serviceInfoMap.put(batteryLevelUuid, new GattUuidInfo(dataServiceUuid, batteryLevelUuid, "BATTERY_LEVEL"));
    }

    /**
     * Scans every map entry and returns the service of the entry whose characteristic equals uuid,
     * e.g. batteryLevelUuid gives dataServiceUuid. Service entries have a null characteristic and
     * are skipped, so passing a service UUID or an unknown UUID logs a warning and returns null.
     */
    public static UUID getServiceForCharacteristic(UUID uuid) {
        for(UUID serviceUuid : BluetoothLeService.serviceInfoMap.keySet()) {
            GattUuidInfo info = serviceInfoMap.get(serviceUuid);
            UUID chUuid = info.getCharacteristicUuid();
            if(chUuid != null && chUuid.equals(uuid)) {
                return info.getServiceUuid();
            }
        }
        // For a UUID absent from the map, get returns null, so the warning shows "null" in place
        // of a name.
        logger.warn(TAG, "Service not found for characteristic " + BluetoothLeService.serviceInfoMap.get(uuid));
        return null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    class ModernScanCallback extends ScanCallback {
        public void onScanResult(int callbackType, ScanResult result) {
            onDeviceScanned(result.getDevice(), result.getDevice().getName());
        }

        /**
         * Reports the failure to listeners through a broadcast; the scanning flag is left
         * unchanged here.
         */
        public void onScanFailed(int errorCode) {
            logger.error(TAG, "onScanFailed : errorCode = " + errorCode);
            TagBroadcaster.broadcastScanningError();
        }
    }

    /**
     * Pre-M callback; rssi and the raw scan record are ignored, only the device and its name reach
     * onDeviceScanned.
     */
    class LegacyLeScanCallback implements BluetoothAdapter.LeScanCallback {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            BluetoothLeService.this.onDeviceScanned(device, device.getName());
        }
    }

    /**
     * Shared static logger; stays a ReleaseLogger until applyLogType replaces it from the handler
     * thread.
     */
    static com.cyletro.findmate.logging.Logger2 logger = new com.cyletro.findmate.logging.ReleaseLogger();

    /** Indicates whether currently scanning */
    private volatile boolean scanning = false;

    /**
     * One-shot guard for setRegisteredDevices; set only after TagRegistry accepted the addresses.
     */
    private boolean registeredDevicesLoaded = false;

    /**
     * In-process binder; a client in the same process calls getService to reach this instance
     * directly.
     */
    public class LocalBinder extends Binder {
        BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    private BluetoothManager bluetoothManager;
    /**
     * Only one of leScanCallback and scanCallback is created in onCreate, chosen by SDK level, and
     * the scan methods use the matching one.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = null;
    /**
     * Background thread whose looper runs the handler; TagConnection objects also receive it, and
     * all posted work here runs on it one task at a time.
     */
    private HandlerThread handlerThread;
    private Handler handler = null;
    /**
     * Periodic stop-and-restart task built by startScanImpl; null until the first scan start.
     */
    private Runnable restartScanRunnable;

    private ScanCallback scanCallback;


    private FindMateReceiver tagEventReceiver = null;

    /**
     * Log level 0 to 3 as interpreted by applyLogType; starts at 3 and is overwritten from
     * preferences.
     */
    private int logType;
    private boolean writeLogsToFile;

    @Override
    public void onCreate() {
        super.onCreate();
        bluetoothManager = null;
        scanCallback = null;
        leScanCallback = null;
        restartScanRunnable = null;
        // Defaults used when preferences hold no saved values, because loadLoggingSettings passes
        // these fields as fallbacks.
        logType = 3;
        writeLogsToFile = false;

        appContext = getApplicationContext();

        // The handler must exist before the tag receiver is registered with it and before
        // loadLoggingSettings posts to it.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        tagEventReceiver = new FindMateReceiver();
        // Passing the handler makes FindMateReceiver run on the handler thread rather than the
        // main thread.
        appContext.registerReceiver(tagEventReceiver, createTagEventFilter(), null, handler);

        bluetoothManager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);

        // These two receivers are registered without a handler, so Android calls them on the main
        // thread.
        appContext.registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        appContext.registerReceiver(scanStartReceiver, new IntentFilter("com.cyletro.findmate.INTERNAL_ACTION_START_SCANNING"));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scanCallback = new ModernScanCallback();
        }
        else {
            leScanCallback = new LegacyLeScanCallback();
        }

        loadLoggingSettings();

        // Version logging and the device id load run on the handler thread, after the logging
        // settings task posted just before, so they use the loaded logger.
        handler.post(new Runnable() {
            public void run() {
                String libVersion = getString(ResourceIds.StringIds.lib_version);
                String buildDate = getString(ResourceIds.StringIds.build_date);
                logger.info(TAG, "onCreate(): FindMate library v%s, build %s", libVersion, buildDate);
                deviceIdBytes = loadDeviceId();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.debug(TAG, "onStartCommand()");
        appContext = getApplicationContext();
        // START_STICKY asks Android to recreate the service after it is killed for memory.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        logger.debug(TAG, "onBind()");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        logger.debug(TAG, "onUnbind()");
        // Stops scanning and drops disconnected tags whenever the last client unbinds.
        disconnectAll();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        logger.debug(TAG, "onDestroy()");

        disconnectAll();
        // The receivers unregistered below are the three registered in onCreate; unregistering one
        // that was never registered throws IllegalArgumentException.
        clearRegisteredDevices();

        appContext.unregisterReceiver(tagEventReceiver);
        appContext.unregisterReceiver(bluetoothStateReceiver);
        appContext.unregisterReceiver(scanStartReceiver);

        super.onDestroy();
    }

    void registerListener(FindMateListener listener) {
        tagEventReceiver.setListener(listener);
    }

    void clearListeners() {
        tagEventReceiver.clearListener();
    }

    /**
     * Only rebroadcasts the service-ready event; no adapter state is changed.
     */
    void resetAdapterState() {
        TagBroadcaster.broadcastServiceReady();
    }

    /**
     * Starts Bluetooth LE scan if it is not running yet
     * @return true if Bluetooth LE scan is running
     */
    public boolean isScanning() {
        // Starting is a side effect of this query; startScanImpl returns at once if already
        // scanning or if the adapter is off.
        startScanImpl();
        return scanning;
    }

    public void disconnectAll() {
        stopScanImpl();
        TagRegistry.removeDisconnectedTags();
    }

    /**
     * Runs once per service instance: later calls return early after a successful load. If
     * TagRegistry.addTagsFromAddresses returns false the flag stays clear and a later call tries
     * again.
     */
    public void setRegisteredDevices(ArrayList<String> addresses) {
        if(registeredDevicesLoaded) {
            return;
        }
        logger.debug(TAG, "setRegisteredDevices");
        if (TagRegistry.addTagsFromAddresses(addresses, bluetoothManager, handlerThread)) {
            registeredDevicesLoaded = true;
			// With the adapter off, connection is left to bluetoothStateReceiver, which calls
			// connectRegisteredDevices when the adapter reports STATE_ON.
			if(bluetoothManager.getAdapter().isEnabled()) {
				connectRegisteredDevices();
			} else {
				logger.info(TAG, "Bluetooth adapter is off. Please turn on bluetooth.");
			}
        }
    }

    public ArrayList<String> getRegisteredDevices() {
        return TagRegistry.getConnectedAddresses();
    }

    /**
     * Reconnects to registered tag
     * @param address - tag MAC address
     * @return result of the reconnect, false if the tag is not in the registered list
     */
    public boolean reconnectToTag(String address){
        // A null result from DeviceLookup.checkDevice is taken as success, after which
        // getCurrentDevice supplies the tag; any other result is logged and false is returned.
        boolean resultReturn;

        if(DeviceLookup.checkDevice(address) == null) {
            resultReturn = DeviceLookup.getCurrentDevice().reconnect();
        } else {
            logger.error(TAG, "[%s] reconnectToTag() : Not found in Registered List",address);
            resultReturn = false;
        }

        return resultReturn;
    }

    /**
     * Deregisters the tag
     * @param address - tag MAC address
     */
    public void deregisterDevice(String address){
        // Same lookup convention as reconnectToTag: a null check result means the tag was found
        // and getCurrentDevice holds it.
        if(DeviceLookup.checkDevice(address) == null) {
            DeviceLookup.getCurrentDevice().deregister();
        } else {
            logger.error(TAG, "[%s] deregisterDevice() : Not found in Registered List",address);
        }
    }

    /**
     * Sets alarm profile of the tag
     * @param address - tag MAC address
     * @param profile - alarm profile
     */
    public com.cyletro.findmate.OperationResult setProfile(String address, FindMateManager.Profile profile){
        // The command methods below share one contract: null means the command was issued,
        // otherwise an OperationResult describes the error.
        if(profile == null) {
            return new com.cyletro.findmate.OperationResult(com.cyletro.findmate.OperationResult.ErrorCode.INCORRECT_PARAMETER, address+" null profile");
        }
        if ( DeviceLookup.checkConnected(address) != null ) {
            return DeviceLookup.getLastError();
        }
        // The enum's ordinal is sent, so reordering FindMateManager.Profile changes the value the
        // tag receives.
        DeviceLookup.getCurrentDevice().startAlarm(profile.ordinal());
        return null; // no error
    }
    /**
     * Set alarm to the tag with address
     * @param address - tag MAC address
     */
    public com.cyletro.findmate.OperationResult startAlarm(String address){
        // checkConnected returns non-null when the lookup fails, and DeviceLookup.getLastError
        // then supplies the result returned to the caller.
        if ( DeviceLookup.checkConnected(address) != null ) {
            return DeviceLookup.getLastError();
        }
        DeviceLookup.getCurrentDevice().stopAlarm();
        return null; // no error
    }
    /**
     * Reset alarm of the tag with address
     * @param address - tag MAC address
     */
    public com.cyletro.findmate.OperationResult stopAlarm(String address){
        if ( DeviceLookup.checkConnected(address) != null ) {
            return DeviceLookup.getLastError();
        }
        DeviceLookup.getCurrentDevice().readBatteryState();
        return null; // no error
    }
    /**
     * Activates locate mode on the tag
     * @param address - tag MAC address
     */
    public com.cyletro.findmate.OperationResult locateTag(String address){
        // Uses checkDevice rather than checkConnected, so a registered tag passes this check even
        // when not connected.
        if ( DeviceLookup.checkDevice(address) != null ) {
            return DeviceLookup.getLastError();
        }
        DeviceLookup.getCurrentDevice().readState();
        return null; // no error
    }

    /**
     * Pings the tag
     * @param address - tag MAC address
     */
    public com.cyletro.findmate.OperationResult pingTag(String address){
        if ( DeviceLookup.checkConnected(address) != null ) {
            return DeviceLookup.getLastError();
        }
        DeviceLookup.getCurrentDevice().readTagSoftwareVersion();
        return null; // no error
    }

    /**
     * Changes logging settings and stores them in preferences
     * @param level - log level
     * @param writeToFile - if true - logs will be written to file
     */
    public void setLogging(final int level, final boolean writeToFile) {
        // Posted to the handler thread so logType and writeLogsToFile are only changed there, the
        // same thread loadLoggingSettings uses.
        handler.post(new Runnable() {
            public void run() {
                boolean commit = false;
                // Preferences are written and loggers rebuilt only when at least one value
                // differs; repeating the current settings does nothing.
                if(logType != level) {
                    logType = level;
                    commit = true;
                }
                if(writeLogsToFile != writeToFile) {
                    writeLogsToFile = writeToFile;
                    commit = true;
                }
                if(commit) {
                    logger.info(TAG, "changeLogging() : new mLogType=%s, new mWriteLogsToFile=%s", LogLevel.levelName(logType), writeLogsToFile?"true":"false");

                    SharedPreferences pref = appContext.getSharedPreferences("findmate_lib_pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.remove("lt");
                    editor.remove("wtf");
                    editor.putInt("lt", logType);
                    editor.putBoolean("wtf", writeLogsToFile);
                    // commit writes synchronously on the handler thread; the keys match those read
                    // by loadLoggingSettings.
                    editor.commit();

                    applyLogType();
                }
            }
        });
    }

    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 100000 is a fallback for a missing extra; it matches neither state, so the intent is
            // ignored, as are the turning-on and turning-off states.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 100000);
            if (state == BluetoothAdapter.STATE_ON) {
                logger.debug(TAG, "onReceive: bluetooth state enabled");
                TagBroadcaster.broadcastBluetoothState(true);
                // Registered tags are reconnected 2000 ms after the adapter turns on, on the
                // handler thread rather than the main thread that runs this receiver.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        connectRegisteredDevices();
                    }
                }, 2000);
            } else if (state == BluetoothAdapter.STATE_OFF) {
                logger.debug(TAG, "onReceive: bluetooth state disabled");

                // Each registered tag is told the adapter is off before scanning stops and
                // listeners are notified.
                final int tagCount = TagRegistry.getTags().size();
                if (tagCount > 0) {
                    for (int i = 0; i < tagCount; i++) {
                            TagRegistry.getTags().get(i).onBluetoothOff();
                    }
                }
                stopScanImpl();
                TagBroadcaster.broadcastBluetoothState(false);
            }
        }
    };

    private BroadcastReceiver scanStartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already admits only this action; the check repeats it before starting a
            // scan on the main thread.
            if(intent.getAction().equals("com.cyletro.findmate.INTERNAL_ACTION_START_SCANNING")) {
                startScanImpl();

            }
        }
    };

    /**
     * Called on the Bluetooth callback thread; the real work is posted to the handler thread so
     * registry changes happen there.
     */
    private void onDeviceScanned(final BluetoothDevice device, final String deviceName) {
        // Results that arrive after stopScanImpl() cleared the flag are dropped. The volatile
        // flag is read here on the Bluetooth callback thread.
        if (!scanning) {
            return;
        }
        handler.post(new Runnable() {
            public void run()
            {
                // A tag advertising the second filter name is logged and skipped; the message asks
                // the user to press its button.
                if(deviceName != null && deviceName.equalsIgnoreCase("BMW FM1")) {
                    logger.debug(TAG, "Scanned [%s] Connected with other phone! Press the button and wait.", device.getAddress());
                    return;
                }
                // Null names and names not containing the first filter name are rejected, since
                // the pre-M scan has no name filter.
                if(deviceName == null || !deviceName.contains("BMW FMT")) {
                    logger.debug(TAG, "Scanned [%s %s] Wrong device name", device.getAddress(), deviceName);
                    return;
                }

                // Known addresses are skipped so a tag already in TagRegistry never gets a second
                // TagConnection.
                if(TagRegistry.hasTag(device.getAddress())) {
                    // Ignore because exist tag with this address
                    logger.debug(TAG, "Scanned [%s] Ignore device because exist on Tag list", device.getAddress());
                    return;
                }
                // Scanning stops at the first new tag; the 250 ms sleep blocks the handler thread
                // before the connection is made. Nothing here restarts the scan.
                BluetoothLeService.this.stopScanImpl();
                SystemClock.sleep(250);
                TagConnection tag = new TagConnection(bluetoothManager, device.getAddress(), handlerThread);
                logger.info(TAG, "Found new device %s", tag.getAddress());
                TagRegistry.addTag(tag);
                // The tag is added to the registry before connecting, so a repeat result for the
                // same address is rejected by hasTag above.
                tag.connectDelayed(false,0);

            }
        });
    }

    /**
     * Locks TagRegistry.class so the tag list is not changed by code holding the same lock while
     * it is walked.
     */
    private void connectRegisteredDevices() {
        synchronized (TagRegistry.class) {

            final int tagCount = TagRegistry.getTags().size();

            if (tagCount > 0) {
                // Connection starts are staggered so tags do not connect at once: tag i is delayed
                // i*500 ms, e.g. three tags out of range start at 0, 500 and 1000 ms. Tags already
                // in range are skipped but still use their slot in the delay sequence.
                TagConnection tagConnectionFirst = TagRegistry.getTags().get(0);
                if(!tagConnectionFirst.isInRange()) {
                    logger.info(TAG, "Connect to " + tagCount +" registered device(s)");
					// finishAsync is called on each tag before connectDelayed.
					tagConnectionFirst.finishAsync();
                    tagConnectionFirst.connectDelayed(false,0);
                }
                for (int i = 1,k=1; i < tagCount; i++,k++) {
                    if(!TagRegistry.getTags().get(i).isInRange()) {
                        TagRegistry.getTags().get(i).finishAsync();
                        TagRegistry.getTags().get(i).connectDelayed(false, k * 500);
                    }
                }
            } else {
                logger.info(TAG, "No registered devices to connect");
            }
        }
    }

    /**
     * Returns a stable six-byte id: created once from random bits, kept in preferences in masked
     * form and unmasked on every later load.
     */
    private byte[] loadDeviceId() {
        SharedPreferences settings = getApplicationContext().getSharedPreferences("CsgVVSpEMVlRXgo", 0);
        long devId = settings.getLong("yeSYma", -1);
        if(devId == -1) {
            // Keeps the low 48 bits of a random UUID half, matching the six bytes produced below;
            // -1 marks that no id is stored yet.
            devId = UUID.randomUUID().getMostSignificantBits() & 0x0000FFFFFFFFFFFFL;
            // the id is stored masked, the unmasked value is used
            SharedPreferences.Editor editor = settings.edit();
            editor.putLong("yeSYma", maskDeviceId(devId));
            editor.commit();
        }
        else {
            devId = maskDeviceId(devId);
        }
        // Bytes are packed least significant first, e.g. devId 0x112233445566 gives 66 55 44 33 22
        // 11.
        byte[] deviceIdBytes = new byte[6];
        deviceIdBytes[0] = (byte)(devId & 0x00000000000000FFL);
        deviceIdBytes[1] = (byte)((devId>>8) & 0x00000000000000FFL);
        deviceIdBytes[2] = (byte)((devId>>16) & 0x00000000000000FFL);
        deviceIdBytes[3] = (byte)((devId>>24) & 0x00000000000000FFL);
        deviceIdBytes[4] = (byte)((devId>>32) & 0x00000000000000FFL);
        deviceIdBytes[5] = (byte)((devId>>40) & 0x00000000000000FFL);
        return deviceIdBytes;
    }

    /**
     * XORs byte i of devId (i from 0 to 5) with byte i of a fixed six-byte string shifted into the
     * same position; bits above 48 are dropped. Because XOR undoes itself, one function serves
     * both masking and unmasking.
     */
    private long maskDeviceId(long devId) {
        byte[] mask = "2Duyj8".getBytes();
        long maskBits = 0x00000000000000FFL;
        int i;
        long result = 0;
        for(i=0; i<6; ++i) {
            // For i = 1 maskBits is 0xFF00, so bits 8 to 15 of devId are XORed with mask[1]
            // shifted left by 8 and ORed into result.
            result |= ((devId & maskBits) ^ (((long)mask[i]) << (8*i)));
            maskBits <<= 8;
        }
        return result;
    }

    /**
     * Called from onDestroy after disconnectAll, which already stopped scanning.
     */
    private void clearRegisteredDevices() {
        TagRegistry.disconnectAll();
    }

    /**
     * Actions that FindMateReceiver handles for the listener; TagBroadcaster sends these events,
     * such as the scanning error and service-ready ones.
     */
    private IntentFilter createTagEventFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cyletro.findmate.ACTION_TAG_REGISTERED");
        intentFilter.addAction("com.cyletro.findmate.ACTION_TAG_UNREGISTERED");
        intentFilter.addAction("com.cyletro.findmate.ACTION_LOCATE_REQUEST");
        intentFilter.addAction("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.cyletro.findmate.ACTION_SCANNING_ERROR");
        intentFilter.addAction("com.cyletro.findmate.ACTION_FILTER_PARAMETERS");
        intentFilter.addAction("com.cyletro.findmate.ACTION_BT_STATE_CHANGED");
        intentFilter.addAction("com.cyletro.findmate.ACTION_SERVICE_READY");
        return intentFilter;
    }

    /**
     * Replaces the static logger of each listed class; values outside 0 to 3 leave every logger
     * unchanged.
     */
    private void applyLogType() {
        switch (logType) {
            // Level 0 silences all listed classes with NoOpLogger.
            case 0:
                com.cyletro.findmate.battery.BatteryMonitor.logger = new com.cyletro.findmate.logging.NoOpLogger();
                com.cyletro.findmate.gatt.EnableNotificationOperation.logger = new com.cyletro.findmate.logging.NoOpLogger();
                com.cyletro.findmate.gatt.ReadCharacteristicOperation.logger = new com.cyletro.findmate.logging.NoOpLogger();
                com.cyletro.findmate.gatt.ReadRssiOperation.logger = new com.cyletro.findmate.logging.NoOpLogger();
                com.cyletro.findmate.gatt.WriteCharacteristicOperation.logger = new com.cyletro.findmate.logging.NoOpLogger();
                com.cyletro.findmate.DistanceCalculator.logger = new com.cyletro.findmate.logging.NoOpLogger();
                BluetoothLeService.logger = new com.cyletro.findmate.logging.NoOpLogger();
                CommandQueue.logger = new com.cyletro.findmate.logging.NoOpLogger();
                BluetoothLeService.logger = new com.cyletro.findmate.logging.NoOpLogger();
                TagConnection.LOG = new com.cyletro.findmate.logging.NoOpLogger();
                TagRegistry.logger = new com.cyletro.findmate.logging.NoOpLogger();
                RangeTracker.logger3 = new com.cyletro.findmate.logging.NoOpLogger();
                FindMateReceiver.logger = new com.cyletro.findmate.logging.NoOpLogger();
                break;
            case 1:
                // The static enabled flag is set from writeLogsToFile before the loggers are
                // created.
                CompositeLogger.enabled = writeLogsToFile;
                com.cyletro.findmate.battery.BatteryMonitor.logger = new CompositeLogger();
                com.cyletro.findmate.gatt.EnableNotificationOperation.logger = new CompositeLogger();
                com.cyletro.findmate.gatt.ReadCharacteristicOperation.logger = new CompositeLogger();
                com.cyletro.findmate.gatt.ReadRssiOperation.logger = new CompositeLogger();
                com.cyletro.findmate.gatt.WriteCharacteristicOperation.logger = new CompositeLogger();
                com.cyletro.findmate.DistanceCalculator.logger = new CompositeLogger();
                BluetoothLeService.logger = new CompositeLogger();
                CommandQueue.logger = new CompositeLogger();
                BluetoothLeService.logger = new CompositeLogger();
                TagConnection.LOG = new CompositeLogger();
                TagRegistry.logger = new CompositeLogger();
                RangeTracker.logger3 = new CompositeLogger();
                FindMateReceiver.logger = new CompositeLogger();
                break;
            case 2:
                ReleaseLogger.enabled = writeLogsToFile;
                com.cyletro.findmate.battery.BatteryMonitor.logger = new ReleaseLogger();
                com.cyletro.findmate.gatt.EnableNotificationOperation.logger = new ReleaseLogger();
                com.cyletro.findmate.gatt.ReadCharacteristicOperation.logger = new ReleaseLogger();
                com.cyletro.findmate.gatt.ReadRssiOperation.logger = new ReleaseLogger();
                com.cyletro.findmate.gatt.WriteCharacteristicOperation.logger = new ReleaseLogger();
                com.cyletro.findmate.DistanceCalculator.logger = new ReleaseLogger();
                BluetoothLeService.logger = new ReleaseLogger();
                CommandQueue.logger = new ReleaseLogger();
                BluetoothLeService.logger = new ReleaseLogger();
                TagConnection.LOG = new ReleaseLogger();
                TagRegistry.logger = new ReleaseLogger();
                RangeTracker.logger3 = new ReleaseLogger();
                FindMateReceiver.logger = new ReleaseLogger();
                break;
            // Same as level 1 except ReadRssiOperation gets a NoOpLogger, so RSSI reads stay
            // silent.
            case 3:
                CompositeLogger.enabled = writeLogsToFile;
                com.cyletro.findmate.battery.BatteryMonitor.logger = new CompositeLogger();
                com.cyletro.findmate.gatt.EnableNotificationOperation.logger = new CompositeLogger();
                com.cyletro.findmate.gatt.ReadCharacteristicOperation.logger = new CompositeLogger();
                com.cyletro.findmate.gatt.ReadRssiOperation.logger = new NoOpLogger();
                com.cyletro.findmate.gatt.WriteCharacteristicOperation.logger = new CompositeLogger();
                com.cyletro.findmate.DistanceCalculator.logger = new CompositeLogger();
                BluetoothLeService.logger = new CompositeLogger();
                CommandQueue.logger = new CompositeLogger();
                BluetoothLeService.logger = new CompositeLogger();
                TagConnection.LOG = new CompositeLogger();
                TagRegistry.logger = new CompositeLogger();
                RangeTracker.logger3 = new CompositeLogger();
                FindMateReceiver.logger = new CompositeLogger();
                break;
            default:
                break;
        }
    }

    private void loadLoggingSettings() {
        handler.post(new Runnable() {
            public void run() {
                SharedPreferences pref = appContext.getSharedPreferences("findmate_lib_pref", Context.MODE_PRIVATE);
                // Current field values are the fallbacks, so a first run keeps level 3 and no file
                // logging.
                logType = pref.getInt("lt", logType);
                writeLogsToFile = pref.getBoolean("wtf", writeLogsToFile);

                applyLogType();

                logger.debug(TAG, "setupLogging(): mLogType=%s, mWriteLogsToFile=%s", LogLevel.levelName(logType),writeLogsToFile?"true":"false");
            }
        });
    }

    /**
     * Package-private so tag code can stop the scan; returns at once when not scanning, so
     * repeated calls are harmless.
     */
    void stopScanImpl() {

        if(!scanning){
            return;
        }
        logger.debug(TAG, "stopScanImpl()");
        // With the adapter off the platform stop calls are skipped; only the flag and the pending
        // restart task are cleared.
        if(!bluetoothManager.getAdapter().isEnabled()){
            scanning = false;
            if(restartScanRunnable != null) {
                handler.removeCallbacks(restartScanRunnable);
            }
            return;
        }

        // The restart task is removed first so it cannot start scanning again after this method
        // returns.
        if(restartScanRunnable != null) {
            handler.removeCallbacks(restartScanRunnable);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bluetoothManager.getAdapter().getBluetoothLeScanner().stopScan(scanCallback);
        } else {
            bluetoothManager.getAdapter().stopLeScan(leScanCallback);
        }
        // The flag is cleared last; onDeviceScanned drops results once it reads false.
        scanning = false;
    }

    private void startScanImpl() {
        // Guards against double starts, which would also post a second restart task.
        if(scanning){
            return;
        }
        if(!bluetoothManager.getAdapter().isEnabled()){
            scanning = false;
            return;
        }

        logger.debug(TAG, "startScanImpl()");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later the system only reports devices whose name equals one of these two
            // names exactly.
            final ScanFilter sf1 = new ScanFilter.Builder().setDeviceName("BMW FMT").build();
            final ScanFilter sf2 = new ScanFilter.Builder().setDeviceName("BMW FM1").build();

            final ScanSettings scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                    .build();

            final List<ScanFilter> filters = new ArrayList<ScanFilter>();
            filters.add(sf1);
            filters.add(sf2);

            // The flag is set before startScan so results arriving immediately are not dropped by
            // onDeviceScanned.
            scanning = true;
            bluetoothManager.getAdapter().getBluetoothLeScanner().startScan(filters, scanSettings, scanCallback);


            // Every 15 s the scan is stopped and started again, with 250 ms between the two calls.
            // The runnable reschedules itself and runs until stopScanImpl() removes it from the
            // handler. The filters and settings are captured so each restart uses the same ones.
            restartScanRunnable = new Runnable() {
                @Override
                public void run() {
                    logger.debug(TAG, "Restart ble scanning");
                    bluetoothManager.getAdapter().getBluetoothLeScanner().stopScan(scanCallback);
                    SystemClock.sleep(250);
                    bluetoothManager.getAdapter().getBluetoothLeScanner().startScan(filters, scanSettings, scanCallback);
                    handler.postDelayed(restartScanRunnable, 15000);
                }
            };
        }
        else
        {
            // The legacy call reports success directly, so scanning follows its return value.
            scanning = bluetoothManager.getAdapter().startLeScan(leScanCallback);
            restartScanRunnable = new Runnable() {
                @Override
                public void run() {
                    logger.debug(TAG, "Restart ble scanning");
                    bluetoothManager.getAdapter().stopLeScan(leScanCallback);
                    SystemClock.sleep(250);
                    bluetoothManager.getAdapter().startLeScan(leScanCallback);
                    handler.postDelayed(restartScanRunnable, 15000);
                }
            };

        }
        // The first restart runs 15000 ms after starting, on the handler thread; each run stops,
        // sleeps 250 ms, starts again and schedules the next.
        handler.postDelayed(restartScanRunnable, 15000);
    }
}
