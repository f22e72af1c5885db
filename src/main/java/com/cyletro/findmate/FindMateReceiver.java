/*
 * Turns broadcast intents from the service into calls on a single FindMateListener set through
 * setListener. onReceive first handles the three actions that carry no tag: scanning error,
 * Bluetooth state and service ready. Every other action needs a tag address extra. Registration,
 * unregistration, locate and filter-parameter actions map directly onto callbacks. Data-available
 * intents are sorted by which result extra they carry. A success flag becomes a null error when
 * true and a generic ERROR OperationResult otherwise. Most callbacks run inside a try/catch that
 * logs any exception.
 */
package com.cyletro.findmate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyletro.findmate.logging.CompositeLogger;
import com.cyletro.findmate.logging.Logger2;

/**
 * FindMateManager events receiver
 *
 * use {@link #setListener(FindMateListener)} method
 * <p>
 * example:
 * <pre class="prettyprint">
 * FindMateReceiver receiver = new FindMateReceiver();
 * receiver.setListener(findMateListener);
 * </pre>
 */
public class FindMateReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "g";

    /**
     * Static and package-private, so all receiver instances share this logger and code in the
     * package can replace it.
     */
    static Logger2 logger = new CompositeLogger();

    /**
     * The only callback target; while it is null, onReceive logs and drops every intent.
     */
    private FindMateListener listener;

    public FindMateReceiver() {
        this.listener = null;
    }

    /**
     * @param listener - the object with callback methods
     */
    public void setListener(FindMateListener listener) {
        // Replaces any earlier listener, so one receiver reports to one listener at a time.
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }


    @Override
    public void onReceive(final Context context, final Intent intent) {

        // A null intent is dropped before the listener check, so nothing is logged for it.
        if (intent == null)
            return;

        final String action = intent.getAction();

        // When no listener is set, every intent, including the tag-free actions below, is
        // discarded after this error log.
        if (listener == null) {
            logger.error(LOG_TAG,"##### Listener is NULL. Please setup Listener by using FindMate#setListener!");
            return;
        }

        //  bluetooth errors
        if ("com.cyletro.findmate.ACTION_SCANNING_ERROR".equals(action)) {
            // Each callback has its own try so that an exception thrown by app code is logged with
            // its message and stack trace instead of leaving onReceive.
            try {
                if (listener != null)
                    listener.onScanError();
            } catch (Exception e) {
                logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                e.printStackTrace();
            }
            return;
        }

        //  bluetooth state change
        if ("com.cyletro.findmate.ACTION_BT_STATE_CHANGED".equals(action)) {
            try {
                if (listener != null) {
                    // EXTRA_CHANGED serves as the on/off flag here: true calls onBluetoothOn, and
                    // false or a missing extra calls onBluetoothOff.
                    if (intent.getBooleanExtra("com.cyletro.findmate.EXTRA_CHANGED", false))
                        listener.onBluetoothOn();
                    else
                        listener.onBluetoothOff();
                }
            } catch (Exception e) {
                logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                e.printStackTrace();
            }
            return;
        }

        // service is ready
        if ("com.cyletro.findmate.ACTION_SERVICE_READY".equals(action)) {
            try {
                if (listener != null)
                    listener.onServiceReady();
            } catch (Exception e) {
                logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                e.printStackTrace();
            }
            return;
        }

        // if no tag address..
        if (!intent.hasExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS")) {
            logger.warn(LOG_TAG, "No FindMateTAG address for action " + action);
            return;
        }

        final String address = intent.getStringExtra("com.cyletro.findmate.EXTRA_TAG_ADDRESS");

        // register tag

        if ("com.cyletro.findmate.ACTION_TAG_REGISTERED".equals(action)) {
            // -1001 marks a missing error code and means success, so the listener gets null. Any
            // other value is an ordinal into ErrorCode: for example, 0 selects values()[0]. An
            // out-of-range value throws inside the try and is only logged, so onTagRegistered is
            // not called.
            int errorCode = intent.getIntExtra("com.cyletro.findmate.EXTRA_FM_ERROR_CODE", -1001);

            try {
                if (listener != null)
                    listener.onTagRegistered(errorCode != -1001 ?
                                    new OperationResult(OperationResult.ErrorCode.values()[errorCode]) :
                                    null,
                            address);
            } catch (Exception e) {
                logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                e.printStackTrace();
            }
        } else if ("com.cyletro.findmate.ACTION_TAG_UNREGISTERED".equals(action)) {
            // A missing reason falls back to the int value of USER_DEREGISTER_TAG.
            int reason = intent.getIntExtra("com.cyletro.findmate.EXTRA_UNREGISTERED_REASON", FindMateManager.TagType.USER_DEREGISTER_TAG.toIntValue());
            try {
                if (listener != null)
                    listener.onTagUnregistered(address, reason);
            } catch (Exception e) {
                logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                e.printStackTrace();
            }
        } else if ("com.cyletro.findmate.ACTION_LOCATE_REQUEST".equals(action)) {
            try {
                if (listener != null)
                    listener.onLocateRequested(address);
            } catch (Exception e) {
                logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                e.printStackTrace();
            }
        } else if ("com.cyletro.findmate.ACTION_FILTER_PARAMETERS".equals(action)) {
            try {
                if (listener != null) {
                    // A missing sampling interval or buffer size reaches the listener as -1.
                    listener.onFilterParametersSet(
                            address,
                            intent.getIntExtra("com.cyletro.findmate.EXTRA_SAMPLING_INTERVAL", -1),
                            intent.getIntExtra("com.cyletro.findmate.EXTRA_BUFFER_SIZE", -1));
                }
            } catch (Exception e) {
                logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                e.printStackTrace();
            }
        } else if ("com.cyletro.findmate.ACTION_DATA_AVAILABLE".equals(action)) {
            // Only the first extra found in this chain, in the order written, is acted on. An
            // intent carrying both a battery state and a distance produces only the battery
            // callback. A data-available intent with none of these extras does nothing.
            if (intent.hasExtra("com.cyletro.findmate.EXTRA_BATTERY_STATE")) {
                int batteryState = intent.getIntExtra("com.cyletro.findmate.EXTRA_BATTERY_STATE", -1);
                // EXTRA_CHANGED chooses the callback: true goes to onBatteryStateChanged, and
                // false or missing goes to onBatteryStateRead with a null error. The same flag
                // splits the distance and state branches below in the same way.
                boolean changed = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_CHANGED", false);

                try {
                    if (changed) {
                        if (listener != null)
                            listener.onBatteryStateChanged(address, batteryState);
                    } else {
                        if (listener != null)
                            listener.onBatteryStateRead(null, address, batteryState);
                    }
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_BATTERY_LEVEL_VIOLATED")) {

                // Only the presence of this extra matters; its value is never read.
                try {
                    if (listener != null)
                        listener.onBatteryLevelViolated(address);
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_DISTANCE")) {
                int distance = intent.getIntExtra("com.cyletro.findmate.EXTRA_DISTANCE", -1);
                boolean changed = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_CHANGED", false);
                try {
                    if (changed) {
                        if (listener != null)
                            listener.onDistanceChanged(address, distance);
                    } else {
                        if (listener != null)
                            listener.onDistanceRead(null, address, distance);
                    }
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_STATE")) {
                // Both ranges are converted from ints through fromIntValue, with -1 passed when an
                // extra is missing. On the read path the previous range is only logged, because
                // onStateRead takes just the current range.
                FindMateManager.DistanceRange prevDistanceRange = FindMateManager.DistanceRange.fromIntValue(intent.getIntExtra("com.cyletro.findmate.EXTRA_PREVIOUS_STATE", -1));
                FindMateManager.DistanceRange distanceRange = FindMateManager.DistanceRange.fromIntValue(intent.getIntExtra("com.cyletro.findmate.EXTRA_STATE", -1));
                int confidence = intent.getIntExtra("com.cyletro.findmate.EXTRA_CONFIDENCE_LEVEL", -1);

                boolean changed = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_CHANGED", false);

                try {
                    if (changed) {

                        if (listener != null) {
                            logger.debug(LOG_TAG, "[%s] Fire mListener.onStateChanged(%s, %s, %d)", address, prevDistanceRange.toString(), distanceRange.toString(), confidence);
                            listener.onStateChanged(address, prevDistanceRange, distanceRange, confidence);
                        }
                    } else {

                        if (listener != null) {
                            logger.debug(LOG_TAG, "[%s] Fire mListener.onStateRead(%s, %s, %d)", address, prevDistanceRange.toString(), distanceRange.toString(), confidence);
                            listener.onStateRead(null, address, distanceRange, confidence);
                        }
                    }
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_ANTI_THEFT_MODE_R")) {
                boolean antiTheftMode = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_ANTI_THEFT_MODE_R", false);
                // A missing EXTRA_SUCCESS reads as false, so absent status is reported as a
                // generic ERROR. The same holds for every branch below that uses the flag.
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);

                try {
                    if (listener != null)
                        listener.onAntiTheftModeRead(success ? null :
                                        new OperationResult(OperationResult.ErrorCode.ERROR),
                                address, antiTheftMode);
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_ANTI_THEFT_MODE_W")) {
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);
                // The mode passed to the listener comes from EXTRA_DATA. The
                // EXTRA_ANTI_THEFT_MODE_W extra only selects this branch.
                boolean antiTheftDataWritten = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_DATA", false);

                try {
                    if (listener != null)
                        listener.onAntiTheftModeWritten(success ? null :
                                        new OperationResult(OperationResult.ErrorCode.ERROR),
                                address, antiTheftDataWritten);
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_RANGE_TRESHOLDS")) {
                double[] thresholds = intent.getDoubleArrayExtra("com.cyletro.findmate.EXTRA_RANGE_TRESHOLDS");

                // A null array counts as failure: the listener gets ERROR and the placeholder {-1,
                // -1}. This branch has no try/catch, so an exception from the listener propagates
                // out of onReceive.
                if (thresholds == null) {
                    if (listener != null)
                        listener.onRangeThresholdsRead(
                                // error
                                new OperationResult(OperationResult.ErrorCode.ERROR),
                                address,
                                new double[]{-1, -1});
                } else if (listener != null) {
                    listener.onRangeThresholdsRead(null, address, thresholds);
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_SOUND_VOLUME_R")) {
                // A missing read volume defaults to 0, whereas the written volume below defaults
                // to -1.
                int soundVolume = intent.getIntExtra("com.cyletro.findmate.EXTRA_SOUND_VOLUME_R", 0);
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);

                try {
                    if (listener != null)
                        listener.onSoundVolumeRead(success ? null : new OperationResult(OperationResult.ErrorCode.ERROR),
                                address, soundVolume);
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_SOUND_VOLUME_W")) {
                // The value reported is the volume carried in the intent, whether or not the write
                // succeeded.
                int soundVolume = intent.getIntExtra("com.cyletro.findmate.EXTRA_SOUND_VOLUME_W", -1);
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);

                try {
                    if (listener != null)
                        listener.onSoundVolumeWritten(success ? null : new OperationResult(OperationResult.ErrorCode.ERROR),
                                address, soundVolume);
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_ALARM_PROFILE_R")) {
                // Byte 0 holds the alarm period and byte 1 the Profile ordinal. For example, {5,
                // 1} reports Profile.values()[1] with period 5. Decoding happens even when success
                // is false. A null or short array, or an ordinal outside the enum (including a
                // negative byte), throws and is only logged, so no callback fires.
                byte[] profileData = intent.getByteArrayExtra("com.cyletro.findmate.EXTRA_ALARM_PROFILE_R");
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);

                try {
                    if (listener != null)
                        listener.onAlarmProfileRead(success ? null : new OperationResult(OperationResult.ErrorCode.ERROR),
                                address, FindMateManager.Profile.values()[profileData[1]], profileData[0]);
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_ALARM_PROFILE_W")) {
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);
                // Same layout as the read branch: period in byte 0, profile ordinal in byte 1,
                // with the same exceptions caught and logged.
                byte[] profileData = intent.getByteArrayExtra("com.cyletro.findmate.EXTRA_ALARM_PROFILE_W");

                try {
                    if (listener != null)
                        listener.onAlarmProfileWritten(success ? null : new OperationResult(OperationResult.ErrorCode.ERROR),
                                address, FindMateManager.Profile.values()[profileData[1]], profileData[0]);
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_ALARM_START")) {
                // Alarm start and stop carry no payload; only the success flag is turned into the
                // error argument.
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);

                try {
                    if (listener != null)
                        listener.onAlarmStarted(success ? null : new OperationResult(OperationResult.ErrorCode.ERROR),
                                address);
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_ALARM_STOP")) {
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);

                try {
                    if (listener != null)
                        listener.onAlarmStopped(success ? null : new OperationResult(OperationResult.ErrorCode.ERROR),
                                address);
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_TAG_SOFTWARE_VERSION_MAJOR")) {
                // The major-version extra both selects this branch and supplies the major number.
                // Major and minor fall back to -1 when missing.
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);

                try {
                    if (listener != null) {
                        listener.onSoftwareVersionRead(address,
                                intent.getIntExtra("com.cyletro.findmate.EXTRA_TAG_SOFTWARE_VERSION_MAJOR", -1),
                                intent.getIntExtra("com.cyletro.findmate.EXTRA_TAG_SOFTWARE_VERSION_MINOR", -1),
                                success ? null : new OperationResult(OperationResult.ErrorCode.ERROR));
                    }
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_TAG_INTERVAL_NORMAL_ZONE_R")) {
                // The interval is read inside the call and defaults to -1; it is passed on even
                // when success is false.
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);

                try {
                    if (listener != null) {
                        listener.onNormalZoneIntervalRead(address,
                                intent.getIntExtra("com.cyletro.findmate.EXTRA_TAG_INTERVAL_NORMAL_ZONE_R", -1),
                                success ? null : new OperationResult(OperationResult.ErrorCode.ERROR));
                    }
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_TAG_INTERVAL_NORMAL_ZONE_W")) {
                // The interval reported is the one carried in the intent, defaulting to -1,
                // whatever the write outcome.
                int scanInterval = intent.getIntExtra("com.cyletro.findmate.EXTRA_TAG_INTERVAL_NORMAL_ZONE_W", -1);
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);

                try {
                    if (listener != null)
                        listener.onNormalZoneIntervalWritten(success ? null : new OperationResult(OperationResult.ErrorCode.ERROR),
                                address, scanInterval);
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_TAG_INTERVAL_OUT_OF_CONNECTION_R")) {
                // The out-of-connection read and write branches mirror the normal-zone pair above,
                // with -1 for a missing interval.
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);

                try {
                    if (listener != null)
                        listener.onOutOfConnectionIntervalRead(address,
                                intent.getIntExtra("com.cyletro.findmate.EXTRA_TAG_INTERVAL_OUT_OF_CONNECTION_R", -1),
                                success ? null : new OperationResult(OperationResult.ErrorCode.ERROR));
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_TAG_INTERVAL_OUT_OF_CONNECTION_W")) {
                int interval = intent.getIntExtra("com.cyletro.findmate.EXTRA_TAG_INTERVAL_OUT_OF_CONNECTION_W", -1);
                boolean success = intent.getBooleanExtra("com.cyletro.findmate.EXTRA_SUCCESS", false);

                try {
                    if (listener != null)
                        listener.onOutOfConnectionIntervalWritten(success ? null : new OperationResult(OperationResult.ErrorCode.ERROR),
                                address, interval);
                } catch (Exception e) {
                    logger.error(LOG_TAG, "Unhandled exception: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (intent.hasExtra("com.cyletro.findmate.EXTRA_RSSI_VALUE")) {
                // Integer.MIN_VALUE stands in for a missing RSSI. There is no success flag and no
                // try/catch, so a listener exception propagates.
                int rssi = intent.getIntExtra("com.cyletro.findmate.EXTRA_RSSI_VALUE", Integer.MIN_VALUE);
                if (listener != null)
                    listener.onRssiValue(address, rssi);
            }
        }
    }
}
