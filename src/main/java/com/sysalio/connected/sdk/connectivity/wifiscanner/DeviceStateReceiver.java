/*
 * Decides whether and how often to scan for wifi by combining a policy the user sets with one
 * derived from battery broadcasts, then drives a ScanningHandler. setPolicyBasedOnUser and every
 * received broadcast both call choosePolicy, which keeps the user policy unless the battery state
 * forbids it and passes the result to scanBasedOnPolicy. Scans run only after the wifi tracker
 * callback reports a disconnection; while connected, any scan is stopped. A policy is applied only
 * when it differs from the running one, so repeated broadcasts do not restart the scan timer.
 */
package com.sysalio.connected.sdk.connectivity.wifiscanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;

import com.sysalio.connected.sdk.connectivity.internal.wifi.WifiNetworkStateTracker;
import com.sysalio.connected.sdk.util.IntentFilterWrapper;

import timber.log.Timber;

/**
 * Chooses the wifi scanning policy from the user's policy and the battery state.
 */
public class DeviceStateReceiver extends BroadcastReceiver implements
    WifiNetworkStateTracker.WifiNetworkStateListener {

    // battery percentage up to which scanning uses the decaying interval;
    // above it (or while charging) scanning is aggressive
    private float mPercentageScanAggressive = 60;

    // battery percentage at or below which scanning is stopped
    private float mPercentageScanDecaying = 20;

    /**
     * These delays are in milliseconds because they go to Handler.postDelayed. 1800000 is thirty
     * minutes for background scans, and 30000 is thirty seconds between aggressive scans. It is
     * also the first gap for decaying scans, which grows by mFactor after each scan.
     */
    private int mThirtyMinScanDelay = 1800000;
    private int mScanInterval = 30000;
    private double mFactor = 1.5;

    private ScanningHandler mScanningHandler;

    private Policy mPolicyBasedOnUser;
    private Policy mPolicyBasedOnDeviceState;
    /**
     * The policy whose scan is running, or null after stopScanning. scanBasedOnPolicy compares
     * against it so that an unchanged policy keeps its timer.
     */
    private Policy mCurrentPolicy;

    /**
     * Starts false, so nothing is scanned until onWifiNetworkDisconnected has been called.
     */
    private Boolean mIsDisconnected = false;

    /**
     * DeviceStateReceiver.
     *
     * @param context requires context parameter
     */
    public DeviceStateReceiver(Context context) {
        mScanningHandler = new ScanningHandler(context);
    }

    /**
     * Sets the policy based on user configuration; {@code null} means
     * {@link Policy#NO_SCANNING}.
     *
     * @param policy requires Policy
     */
    public void setPolicyBasedOnUser(Policy policy) {

        if (policy == null) {
            mPolicyBasedOnUser = Policy.NO_SCANNING;
        } else {
            mPolicyBasedOnUser = policy;
        }
        choosePolicy();
    }

    /**
     * Get IntentFilterWrapper for battery and wifi state changes.
     *
     * @return IntentFilterWrapper
     */
    public IntentFilterWrapper getIntentFilter() {
        // Wifi network state changes are delivered too. They reach the default branch of onReceive
        // and only re-run choosePolicy against the current connection flag.
        IntentFilterWrapper mIntentFilter = new IntentFilterWrapper(new IntentFilter());
        mIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        mIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        return mIntentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        boolean batteryCharging;
        float batteryLevelPercentage;

        if (intent == null || intent.getAction() == null) {
            return;
        }

        switch (intent.getAction()) {
            case Intent.ACTION_BATTERY_CHANGED:
                batteryCharging =
                    intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING;

                // Level divided by scale gives a percentage, e.g. level 45 on scale 100 gives
                // 45.0.
                batteryLevelPercentage =
                    intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                        / (float) intent.getIntExtra(BatteryManager.EXTRA_SCALE,
                        -1) * 100;

                // With the thresholds 20 and 60: charging at 20 or more gives AGGRESSIVE, and
                // charging at 15 gives NO_SCANNING. Not charging, 50 gives
                // DECAYING_SCANNING_INTERVAL and 80 gives AGGRESSIVE.
                if (batteryCharging && batteryLevelPercentage >= mPercentageScanDecaying) {
                    mPolicyBasedOnDeviceState = Policy.AGGRESSIVE;
                } else if (batteryLevelPercentage <= mPercentageScanDecaying) {
                    mPolicyBasedOnDeviceState = Policy.NO_SCANNING;
                } else if (batteryLevelPercentage <= mPercentageScanAggressive) {
                    mPolicyBasedOnDeviceState = Policy.DECAYING_SCANNING_INTERVAL;
                } else {
                    mPolicyBasedOnDeviceState = Policy.AGGRESSIVE;
                }
                break;

            default:
                break;
        }
        choosePolicy();
    }

    /**
     * Until the first battery broadcast arrives, the device-state policy is null, so both checks
     * return false and the user policy is applied unchanged.
     */
    private Boolean isNotAllowedToScanAggressive() {
        return mPolicyBasedOnDeviceState == Policy.DECAYING_SCANNING_INTERVAL
            || mPolicyBasedOnDeviceState == Policy.NO_SCANNING;
    }

    private Boolean isNotAllowedToScanDecaying() {
        return mPolicyBasedOnDeviceState == Policy.NO_SCANNING;
    }

    /**
     * The user policy can only be replaced by a more restrictive device-state policy, never
     * upgraded. For example, a user DECAYING_SCANNING_INTERVAL stays decaying even while charging.
     */
    private void choosePolicy() {

        switch (mPolicyBasedOnUser) {

            case AGGRESSIVE:
                if (isNotAllowedToScanAggressive()) {
                    Timber.d("Battery Level is too low for placed Policy, will replaced for "
                        + mPolicyBasedOnDeviceState);
                    scanBasedOnPolicy(mPolicyBasedOnDeviceState);
                } else {
                    scanBasedOnPolicy(mPolicyBasedOnUser);
                }
                break;

            case DECAYING_SCANNING_INTERVAL:
                if (isNotAllowedToScanDecaying()) {
                    Timber.d("Battery Level is too low for placed Policy, will replaced for "
                        + mPolicyBasedOnDeviceState);
                    scanBasedOnPolicy(mPolicyBasedOnDeviceState);
                } else {
                    scanBasedOnPolicy(mPolicyBasedOnUser);
                }
                break;

            case APP_IN_BACKGROUND:
                if (isNotAllowedToScanDecaying()) {
                    Timber.d("Battery Level is too low for placed Policy, will replaced for "
                        + mPolicyBasedOnDeviceState);
                    scanBasedOnPolicy(mPolicyBasedOnDeviceState);
                    return;
                }

                // Falling through repeats the same call. When disconnected, the policy is already
                // current, so nothing changes; when connected, scanning is stopped again.
                scanBasedOnPolicy(mPolicyBasedOnUser);
                // falls through

            case NO_SCANNING:
                scanBasedOnPolicy(mPolicyBasedOnUser);
                break;
        }
    }

    private void scanBasedOnPolicy(Policy policy) {
        if (mIsDisconnected) {
            // Changing policy stops the old scan first, so two scan loops never overlap;
            // NO_SCANNING then just leaves scanning stopped.
            if (mCurrentPolicy != policy) {
                stopScanning();
                mCurrentPolicy = policy;

                switch (mCurrentPolicy) {
                    case AGGRESSIVE:
                        mScanningHandler.startScan(mScanInterval);
                        Timber.d("Scanning AGGRESSIVE");
                        break;

                    case DECAYING_SCANNING_INTERVAL:
                        mScanningHandler.startScanDecaying(mScanInterval, mFactor);
                        Timber.d("Scanning DECAYING");
                        break;

                    case APP_IN_BACKGROUND:
                        mScanningHandler.startScan(mThirtyMinScanDelay);
                        Timber.d("App is in Background");
                        break;

                    case NO_SCANNING:
                        Timber.d("NO_SCANNING");
                }
            }
        } else {
            // Clearing the current policy means the first choosePolicy after a later disconnection
            // starts scanning again, even if the policy is the same.
            stopScanning();
            Timber.d("Connected to a Wifi");
        }
    }

    /**
     * Stops any running scan and resets the current policy.
     */
    public void stopScanning() {
        mScanningHandler.stopScan();
        mCurrentPolicy = null;
        Timber.d("WifiScanner stopped");
    }

    @Override
    public void onWifiNetworkConnected() {
        mIsDisconnected = false;

    }

    @Override
    public void onWifiNetworkDisconnected() {
        // Only the flag changes here. Scanning resumes on the next choosePolicy call, made by a
        // broadcast or by setPolicyBasedOnUser.
        mIsDisconnected = true;
    }
}
