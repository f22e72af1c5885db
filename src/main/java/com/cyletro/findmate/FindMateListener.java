package com.cyletro.findmate;

/**
 * Callbacks are delivered by FindMateReceiver. Where a callback takes an OperationResult, null
 * means success; in that receiver, failures carry a generic ERROR code. The exception is tag
 * registration, which carries the sent error code.
 */
public interface FindMateListener {

    /**
     * Communication with Service is ready for use
     */
    void onServiceReady();

    /**
     * Bluetooth turned off
     */
    void onBluetoothOff();
    /**
     * Bluetooth turned on
     */
    void onBluetoothOn();
    /**
     * Scanning error
     */
    void onScanError();

    /**
     * Tag registered event
     *
     * @param error null on success
     * @param tag address of registered tag
     */
    void onTagRegistered(OperationResult error, String tag);

    /**
     * Tag unregistered
     *
     * @param tag           address of unregistered tag
     * @param unregisterCode reason of unregister enum {@link com.cyletro.findmate.FindMateManager.TagType}
     */
    void onTagUnregistered(String tag, int unregisterCode);

    /**
     * Filter parameters sent from tag
     *
     * @param tag            address of tag
     * @param samplingRate
     * @param bufferSize
     */
    void onFilterParametersSet(String tag, int samplingRate, int bufferSize);
    /**
     * Tag requests for location
     *
     * @param tag address of requested tag
     */
    void onLocateRequested(String tag);

    /**
     * Battery state changed event, sent as notification from tag
     *
     * @param tag          address of tag
     * @param batteryState
     */
    void onBatteryStateChanged(String tag, int batteryState);

    /**
     * Battery level violated notification
     *
     * @param tag              address of tag
     */
    @Deprecated
    void onBatteryLevelViolated(String tag);

    /**
     * Distance changed event, sent as notification from tag
     * @param tag      address of tag
     * @param distance changed distance from tag
     */
    @Deprecated
    void onDistanceChanged(String tag, int distance);
    /**
     * Distance read event.
     * @param error null on success
     * @param tag address of tag
     * @param distance
     */
    @Deprecated
    void onDistanceRead(OperationResult error, String tag, int distance);

    /**
     * Range changed event, sent as notification from tag
     * @param tag address of tag
     * @param prevDistanceRange previous range {@link com.cyletro.findmate.FindMateManager.DistanceRange}
     * @param newDistanceRange now range {@link com.cyletro.findmate.FindMateManager.DistanceRange}
     * @param confidenceLevel
     */
    void onStateChanged(String tag, FindMateManager.DistanceRange prevDistanceRange, FindMateManager.DistanceRange newDistanceRange, int confidenceLevel);
    /**
     * Range read event.
     * @param error null on success
     * @param tag address of tag
     * @param distanceRange now range {@link com.cyletro.findmate.FindMateManager.DistanceRange}
     * @param confidenceLevel
     */
    void onStateRead(OperationResult error, String tag, FindMateManager.DistanceRange distanceRange, int confidenceLevel);

    /**
     * Anti-theft mode read
     * @param errorString null on success
     * @param tag address of tag
     * @param isAntiTheftModeMode current mode
     */
    void onAntiTheftModeRead(OperationResult errorString, String tag, boolean isAntiTheftModeMode);
    /**
     * Anti-theft mode written
     * @param errorString null on success
     * @param tag address of tag
     */
    void onAntiTheftModeWritten(OperationResult errorString, String tag, boolean isAntiTheftMode);

    /**
     * Range thresholds read event.
     * @param error null on success
     * @param tag address of tag
     * @param ranges range thresholds
     */
    @Deprecated
    void onRangeThresholdsRead(OperationResult error, String tag, double[] ranges);

    /**
     * Sound volume read event
     * @param error null on success
     * @param tag address of tag
     * @param soundVolume
     */
    void onSoundVolumeRead(OperationResult error, String tag, int soundVolume);
    /**
     * Sound volume written event
     * @param errorString null on success
     * @param tag address of tag
     * @param volume a written value to device
     */
    void onSoundVolumeWritten(OperationResult errorString, String tag, int volume);

    /**
     * Alarm profile read event
     * @param error null on success
     * @param tag address of tag
     * @param soundProfile used profile
     * @param alarmPeriod period
     */
    void onAlarmProfileRead(OperationResult error, String tag, FindMateManager.Profile soundProfile, int alarmPeriod);
    /**
     * Alarm profile written event
     * @param error null on success
     * @param tag tag address
     * @param soundProfile written sound profile
     * @param alarmPeriod written period
     */
    void onAlarmProfileWritten(OperationResult error, String tag, FindMateManager.Profile soundProfile, int alarmPeriod);

    /**
     * Alarm started
     * @param error null on success
     * @param tag address of tag
     */
    void onAlarmStarted(OperationResult error, String tag);
    /**
     * Alarm stopped
     * @param error null on success
     * @param tag address of tag
     */
    void onAlarmStopped(OperationResult error, String tag);

    /**
     * Firmware version read event
     * @param tag address of tag
     * @param major major number
     * @param minor minor number
     * @param error null on success
     */
    void onSoftwareVersionRead(String tag, int major, int minor, OperationResult error);

    /**
     * Normal zone interval read event
     * @param tag address of tag
     * @param interval interval
     * @param error null on success
     */
    void onNormalZoneIntervalRead(String tag, int interval, OperationResult error);
    /**
     * Normal zone interval written event
     * @param error null on success
     * @param tag address of tag
     * @param writtenInterval interval written to device
     */
    void onNormalZoneIntervalWritten(OperationResult error, String tag, int writtenInterval);

    /**
     * Out of connection interval read event
     * @param tag address of tag
     * @param interval interval
     * @param error null on success
     */
    void onOutOfConnectionIntervalRead(String tag, int interval, OperationResult error);
    /**
     * Out of connection interval written event
     * @param error null on success
     * @param tag address of tag
     * @param writtenInterval interval written to device
     */
    void onOutOfConnectionIntervalWritten(OperationResult error, String tag, int writtenInterval);

    /**
     * Battery state read event
     * @param error null on success
     * @param tag address of tag
     * @param batteryState current battery state
     */
    void onBatteryStateRead(OperationResult error, String tag, int batteryState);

    /**
     * Raw RSSI reading for a tag; Integer.MIN_VALUE is received when the value extra is missing.
     * No result argument is passed, so failures are not reported through this callback.
     */
    void onRssiValue(String tag, int rssi);
}
