/*
 * Listens for three Wi-Fi system broadcasts and turns each into an internal connection event sent
 * through InternalConnectionEventBroadcastNotifier. onReceive dispatches by action. Wi-Fi on/off
 * becomes an enabled or disabled event, and scan results are filtered for SSIDs containing a fixed
 * marker to report whether a vehicle network is in range. Supplicant state changes are checked for
 * a failed login. When scan results are empty, it reports disabled location services or a missing
 * coarse location permission instead. The last supplicant state is kept in a static field so that
 * the next change can be compared with it.
 */
package com.sysalio.connected.sdk.connectivity.internal.wifi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventBroadcastNotifier;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventNotifier;
import com.sysalio.connected.sdk.util.IntentFilterWrapper;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WifiBroadcastReceiverImpl extends WifiBroadcastReceiver {
	
	/**
	 * Supplicant state from the previous SUPPLICANT_STATE_CHANGED broadcast; null until the first
	 * one arrives. Because it is static, every instance of this receiver shares it, and it
	 * persists across broadcasts.
	 */
	private static SupplicantState sLastState;

    @Override
    public IntentFilterWrapper getIntentFilter() {
        // The filter lists exactly the three actions that onReceive switches on; an action added
        // here without a matching case only reaches the default log branch.
        IntentFilterWrapper intentFilter = new IntentFilterWrapper(new IntentFilter());

        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);

        return intentFilter;
    }

    /**
     * Handle intended event.
     *
     * @param context
     *            current context
     * @param intent
     *            intent received
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent has no action to dispatch on, so nothing is logged or sent.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        Timber.v("onReceive() action = %s", action);
        final Context applicationContext = context.getApplicationContext();

        // The current supplicant state is read here only for logging; none of the notifications
        // below depend on it.
        WifiManager wifiManager = (WifiManager) applicationContext
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            Timber.i("State : %s ", wifiManager.getConnectionInfo().getSupplicantState().name());
        }

        // Actions other than the three registered ones fall through to the default branch and are
        // only logged.
        if (action != null) {
            switch (action) {
                case WifiManager.WIFI_STATE_CHANGED_ACTION:
                    notifyAboutWifiStateChange(context, intent);
                    break;
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                    notifyAboutWifiScanResultsAvailable(context);
                    break;
                case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
                	handleSupplicantStateChanged(context, intent);
                	break;
                default:
                    Timber.i("No case is define for the action:%s", action);
            }
        }
    }
	
	private void handleSupplicantStateChanged(Context context, Intent intent){
    	// The new state comes from the broadcast extra rather than from WifiManager. The error
    	// extra defaults to -1 when absent, which never equals ERROR_AUTHENTICATING.
    	SupplicantState supplicantState = intent.getParcelableExtra((WifiManager.EXTRA_NEW_STATE));
    	int errorState = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
    	Timber.i("SupplicantState : %s , errorState : %s", supplicantState.name(), errorState );
		
		// Wrong credentials are reported when the state drops to DISCONNECTED and either the
		// broadcast carries an authentication error or the previous state was FOUR_WAY_HANDSHAKE.
		// Example: FOUR_WAY_HANDSHAKE followed by DISCONNECTED with no error extra still sends
		// WIFI_WRONG_CREDENTIALS.
		if (supplicantState.equals(SupplicantState.DISCONNECTED) &&
				(errorState == WifiManager.ERROR_AUTHENTICATING ||
						(sLastState != null && sLastState == SupplicantState.FOUR_WAY_HANDSHAKE))) {
			Timber.w("wifi credentials are wrong");
			new InternalConnectionEventBroadcastNotifier(context).sendNotification(
                    InternalConnectionEvent.WIFI_WRONG_CREDENTIALS, null);
		}
		// Saved after the check, so the comparison above always sees the state from the broadcast
		// before this one.
		sLastState = supplicantState;
    }

    private void notifyAboutWifiStateChange(Context context, Intent intent) {
        InternalConnectionEventNotifier notifier = new InternalConnectionEventBroadcastNotifier(context);
        // States other than ENABLED and DISABLED, such as the enabling and disabling transitions
        // or the UNKNOWN default, send no event.
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        Timber.v("wifi state change to %d", wifiState);

        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            notifier.sendNotification(InternalConnectionEvent.WIFI_ENABLED, null);
        } else if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
            notifier.sendNotification(InternalConnectionEvent.WIFI_DISABLED, null);
        }
    }

    private void notifyAboutWifiScanResultsAvailable(Context context) {
        Timber.v("wifi scanresults available");
        List<ScanResult> scanResults = null;
        
        final Context applicationContext = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) applicationContext
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            try {
                // A SecurityException here is logged and leaves scanResults null, so it is handled
                // like an empty scan in the branch below.
                scanResults = wifiManager.getScanResults();
            } catch (SecurityException ex) {
                Timber.i(ex);
            }
        }
        // A null list and an empty list take the same branch.
        if (scanResults != null && scanResults.size() > 0) {
            String[] carSsids = getCarSsids(scanResults);
            // At least one match sends the in-range event with the matching SSID array under the
            // EXTRA_SCAN_RESULT_SSIDS key; no match sends the out-of-range event without data.
            if (carSsids.length > 0) {
                Map<String, Serializable> data = new HashMap<String, Serializable>();
                data.put("EXTRA_SCAN_RESULT_SSIDS", carSsids);
                new InternalConnectionEventBroadcastNotifier(context).sendNotification(
                        InternalConnectionEvent.WIFI_VEHICLE_NETWORK_IN_RANGE, data);
            } else {
                new InternalConnectionEventBroadcastNotifier(context).sendNotification(
                        InternalConnectionEvent.WIFI_NO_VEHICLE_NETWORK_IN_RANGE, null);
            }
        } else {
            // With no scan results, the two checks run independently, so both events, one, or
            // neither may be sent; neither is sent when location is on and permission is granted
            // but the scan found nothing.
            if (!isLocationServiceAvailable(context)) {
                new InternalConnectionEventBroadcastNotifier(context).sendNotification(
                        InternalConnectionEvent.LOCATION_SERVICE_DISABLED, null);
            }
            if (!isCoarseLocationGranted(context)) {
                new InternalConnectionEventBroadcastNotifier(context).sendNotification(
                        InternalConnectionEvent.ACCESS_LOCATION_PERMISSION_NOT_GRANTED, null);
            }
            Timber.d("ScanResults empty");
        }
    }

    /**
     * Location counts as available when either the GPS or the network provider is enabled. A
     * missing LocationManager or a provider query that throws leaves that flag false.
     */
    private boolean isLocationServiceAvailable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        if (lm != null) {
            // GPS_PROVIDER
            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                Timber.d("isProviderEnabled(LocationManager.GPS_PROVIDER) failed. " + ex.getMessage());
            }

            // NETWORK_PROVIDER
            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                Timber.d("isProviderEnabled(LocationManager.NETWORK_PROVIDER) failed. " + ex.getMessage());
            }

            Timber.v("isLocationServiceAvailable(): gps: %b network: %b", gps_enabled, network_enabled);
        } else {
            Timber.w("isLocationServiceAvailable(): could not retrieve location manager");
        }
        return gps_enabled || network_enabled;
    }

    private boolean isCoarseLocationGranted(Context context) {
        // Only coarse location is checked; checkCallingOrSelfPermission also passes when the
        // calling process holds the permission.
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Filter those Wifi SSID which belong to the car.
     *
     * @param scanResults
     *            scan results to filter
     * @return the SSIDs of the car networks
     */
    private String[] getCarSsids(List<ScanResult> scanResults) {
        // An SSID seen on several scan results is added once per result, in scan order, so
        // duplicates are kept.
        List<String> result = new ArrayList<String>();

        for (ScanResult scanResult : scanResults) {
            if (isCarSsid(scanResult.SSID)) {
                result.add(scanResult.SSID);
            }
        }
        return result.toArray(new String[0]);
    }

    private boolean isCarSsid(String ssid) {
        // Case-sensitive substring match anywhere in the SSID against a fixed marker.
        return ssid.contains("DIRECT-BMW");
    }
}
