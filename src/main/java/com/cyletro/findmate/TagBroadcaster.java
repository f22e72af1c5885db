/*
 * Turns tag, scanning and Bluetooth events into Android broadcast Intents that are delivered only
 * within the app's own package. Each public static method builds an Intent with a fixed action
 * string, attaches the tag address and any event-specific extras, and passes it to the private
 * send method. send sets the target package and broadcasts through BluetoothLeService.appContext,
 * so that context must be set before any method here is called. Seventeen of the methods share the
 * ACTION_DATA_AVAILABLE action, so receivers tell those events apart by which extra key is
 * present, such as the _W and _R suffixes that separate write results from read results.
 */
package com.cyletro.findmate;

import android.content.Intent;

/**
 * Holds no state, so any thread can call the methods in any order, as long as
 * BluetoothLeService.appContext is already set.
 */
public class TagBroadcaster {

    public static void broadcastTagRegistered(String address, OperationResult.ErrorCode fmErrorCode) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_TAG_REGISTERED");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // A null error code becomes -1001; otherwise the enum ordinal is sent, so the third
        // declared ErrorCode constant arrives as 2. Reordering OperationResult.ErrorCode therefore
        // changes the integers that receivers see.
        intent.putExtra("com.cyletro.findmate.EXTRA_FM_ERROR_CODE",  fmErrorCode == null ? -1001 : fmErrorCode.ordinal());

        TagBroadcaster.send(intent);
    }

    public static void broadcastTagUnregistered(String address, int reason) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_TAG_UNREGISTERED");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // The reason code is forwarded exactly as the caller gave it, with no mapping or check.
        intent.putExtra("com.cyletro.findmate.EXTRA_UNREGISTERED_REASON",  reason);

        TagBroadcaster.send(intent);
    }

    public static void broadcastLocateRequest(String address) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_LOCATE_REQUEST");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);

        TagBroadcaster.send(intent);
    }

    public static void broadcastAntiTheftModeWrite(String address, boolean mode, boolean success) {

        // This action is shared with most other tag events, so receivers recognise an anti-theft
        // write only by the EXTRA_ANTI_THEFT_MODE_W key below.
        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        intent.putExtra("com.cyletro.findmate.EXTRA_ANTI_THEFT_MODE_W", mode);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastAntiTheftModeRead(String address, boolean mode, boolean success) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // Both mode and success are always sent, so a receiver must check EXTRA_SUCCESS before
        // trusting the mode value.
        intent.putExtra("com.cyletro.findmate.EXTRA_ANTI_THEFT_MODE_R", mode);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastStateChange(String address, int previousState, int currentState, int confidenceLevel) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        intent.putExtra("com.cyletro.findmate.EXTRA_PREVIOUS_STATE", previousState);
        intent.putExtra("com.cyletro.findmate.EXTRA_STATE", currentState);
        intent.putExtra("com.cyletro.findmate.EXTRA_CONFIDENCE_LEVEL", confidenceLevel);

        // True marks a real transition and goes with EXTRA_PREVIOUS_STATE; broadcastStateUpdate
        // sends false and leaves out the previous state.
        intent.putExtra("com.cyletro.findmate.EXTRA_CHANGED", true);

        TagBroadcaster.send(intent);
    }

    public static void broadcastStateUpdate(String address, int currentState, int confidenceLevel) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        intent.putExtra("com.cyletro.findmate.EXTRA_STATE", currentState);
        intent.putExtra("com.cyletro.findmate.EXTRA_CONFIDENCE_LEVEL", confidenceLevel);

        // False tells receivers that the state was only refreshed, which is why no
        // EXTRA_PREVIOUS_STATE is attached here.
        intent.putExtra("com.cyletro.findmate.EXTRA_CHANGED", false);

        TagBroadcaster.send(intent);
    }

    public static void broadcastBatteryState(String address, int batteryState, boolean changed){

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        intent.putExtra("com.cyletro.findmate.EXTRA_BATTERY_STATE", batteryState);
        // Unlike the state methods, which fix this flag themselves, the battery broadcast takes it
        // from the caller.
        intent.putExtra("com.cyletro.findmate.EXTRA_CHANGED", changed);

        TagBroadcaster.send(intent);
    }

    public static void broadcastSoundVolumeWrite(String address, int soundVolume, boolean success) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        intent.putExtra("com.cyletro.findmate.EXTRA_SOUND_VOLUME_W", soundVolume);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastSoundVolumeRead(String address, int soundVolume, boolean success) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        intent.putExtra("com.cyletro.findmate.EXTRA_SOUND_VOLUME_R", soundVolume);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastAlarmProfileWrite(String address, byte[] profile, boolean success) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // The profile bytes are attached as a byte array extra under the write key, next to the
        // success flag.
        intent.putExtra("com.cyletro.findmate.EXTRA_ALARM_PROFILE_W", profile);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastAlarmProfileRead(String address, byte[] profile, boolean success) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // The read result uses the _R key, so a receiver can tell it from a write even though both
        // share the same action.
        intent.putExtra("com.cyletro.findmate.EXTRA_ALARM_PROFILE_R", profile);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastAlarmStart(String address, boolean success) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // The value is always 0, so only the presence of EXTRA_ALARM_START carries meaning for
        // receivers.
        intent.putExtra("com.cyletro.findmate.EXTRA_ALARM_START", 0);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastAlarmStop(String address, boolean success) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // As with alarm start, the constant 0 is only a marker, and receivers test for the key.
        intent.putExtra("com.cyletro.findmate.EXTRA_ALARM_STOP", 0);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastSoftwareVersion(String address, int major, int minor, boolean success) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // The version travels as two separate int extras, so version 2.5 is sent as major 2 and
        // minor 5.
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_SOFTWARE_VERSION_MAJOR", major);
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_SOFTWARE_VERSION_MINOR", minor);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastNormalZoneIntervalWrite(String address, int gesInt, boolean success) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // The interval is forwarded unchanged under the _W key; no range is checked before
        // broadcasting.
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_INTERVAL_NORMAL_ZONE_W", gesInt);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastNormalZoneIntervalRead(String address, int gesInt, boolean success) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // The read result uses the _R key so receivers can tell it from the write confirmation
        // above.
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_INTERVAL_NORMAL_ZONE_R", gesInt);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastOutOfConnectionIntervalWrite(String address, int majInt, boolean success) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // Like the normal zone interval, the value is passed through unchanged, and only the key
        // suffix marks it as a write.
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_INTERVAL_OUT_OF_CONNECTION_W", majInt);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastOutOfConnectionIntervalRead(String address, int majInt, boolean success) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // The read result goes under the _R key; the success flag follows as for every other read.
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_INTERVAL_OUT_OF_CONNECTION_R",  majInt);
        intent.putExtra("com.cyletro.findmate.EXTRA_SUCCESS", success);

        TagBroadcaster.send(intent);
    }

    public static void broadcastRssi(String address, int rssi) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_DATA_AVAILABLE");
        intent.putExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS", address);
        // RSSI is sent raw with no success flag, so every call is treated as a valid reading.
        intent.putExtra("com.cyletro.findmate.EXTRA_RSSI_VALUE",  rssi);

        TagBroadcaster.send(intent);
    }

    public static void broadcastScanningError() {

        // Carries no address or extras, so receivers learn only that a scanning error happened.
        Intent intent = new Intent("com.cyletro.findmate.ACTION_SCANNING_ERROR");

        TagBroadcaster.send(intent);
    }

    public static void broadcastBluetoothState(boolean changed) {

        Intent intent = new Intent("com.cyletro.findmate.ACTION_BT_STATE_CHANGED");
        // The Bluetooth state change carries just the caller's changed flag and no tag address.
        intent.putExtra("com.cyletro.findmate.EXTRA_CHANGED", changed);

        TagBroadcaster.send(intent);
    }

    public static void broadcastServiceReady() {

        // Sent with no extras; its action alone tells receivers that the service is ready.
        Intent intent = new Intent("com.cyletro.findmate.ACTION_SERVICE_READY");

        TagBroadcaster.send(intent);
    }

    public static void broadcastAction(final String action) {

        // A null or empty action returns early, so nothing is broadcast and no Intent is built.
        if (action == null || action.isEmpty()) return;

        final Intent intent = new Intent(action);
        TagBroadcaster.send(intent);
    }

    private static void send(Intent intent) {
        // setPackage limits delivery to receivers in this app's package; a null appContext here
        // would throw before anything is sent.
        intent.setPackage(BluetoothLeService.appContext.getPackageName());
        // sendBroadcast returns without waiting for receivers, so callers cannot rely on the event
        // having been handled when this method returns.
        BluetoothLeService.appContext.sendBroadcast(intent);
    }
}
