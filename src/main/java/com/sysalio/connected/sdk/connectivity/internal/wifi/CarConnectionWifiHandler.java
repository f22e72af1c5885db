package com.sysalio.connected.sdk.connectivity.internal.wifi;

import com.sysalio.connected.sdk.connectivity.WifiService;
import com.sysalio.connected.sdk.connectivity.WifiService.WifiException;
import com.sysalio.connected.sdk.connectivity.WifiService.WifiException.ExceptionCause;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.GenericCarConnectionNotifier;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.transport.WifiCredentials;
import com.sysalio.connected.sdk.internal.connectivity.VehicleNetworkInfo;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventNotifier;
import com.sysalio.connected.sdk.internal.connectivity.persistence.VehicleNetworkInfoStore;

import timber.log.Timber;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Wrapping class for the Wifi activities needed to connect to cars.
 * </p>
 */
public class CarConnectionWifiHandler {

    /**
     * temporary VIN which gets used if we add a new wifi entry whose VIN is not yet known
     */
    public static final String TEMP_VIN = "a8eb727c-2afa-4fd6-9bb7-201cadc9afea";

    /**
     * Service for Wifi relevant tasks.
     */
    private final WifiService mWifiService;

    /**
     * Central notification component.
     */
    private final InternalConnectionEventNotifier mInternalConnectionEventNotifier;

    /**
     * VehicleNetworkInfo store which holds information about used wifi networks and their specific
     * credentials.
     */
    private final VehicleNetworkInfoStore mVehicleNetworkInfoStore;

    /**
     * Generic car connection event notifier.
     */
    private final GenericCarConnectionNotifier mCarConnectionNotifier;

    /**
     * IP address of currently connected car.
     */
    private final String mCarIp;

    public CarConnectionWifiHandler(final VehicleNetworkInfoStore vehicleNetworkInfoStore,
            final WifiService wifiService,
            final InternalConnectionEventNotifier internalConnectionEventNotifier,
            final GenericCarConnectionNotifier carConnectionNotifier,
            final String carIp) {

        mVehicleNetworkInfoStore = vehicleNetworkInfoStore;
        mWifiService = wifiService;
        mInternalConnectionEventNotifier = internalConnectionEventNotifier;
        mCarConnectionNotifier = carConnectionNotifier;
        mCarIp = carIp;
    }

    /**
     * Stores the vehicle ident number in the internal storage. An entry saved with the temporary
     * VIN gets the given VIN; otherwise an existing entry for that VIN is kept or a new entry is
     * created. The temporary entry is deleted afterwards.
     * 
     * @param vin
     *            VIN of the car.
     * @throws WifiException
     *             if the entry cannot be saved
     */
    public void updateVin(String vin) throws WifiException {

        Timber.d("updateVin(%s)", vin);
        // The placeholder entry wins over any entry already stored under the real VIN, so
        // credentials saved before the VIN was known are the ones that get kept.
        VehicleNetworkInfo vni = mVehicleNetworkInfoStore.getByVIN(TEMP_VIN);
        if (vni != null) {
            vni.setVin(vin);
        } else if (mVehicleNetworkInfoStore.hasVIN(vin)) {
            vni = mVehicleNetworkInfoStore.getByVIN(vin);
        } else {
            vni = new VehicleNetworkInfo();
            vni.setVin(vin);
        }

        // If saving fails, the exception is thrown before the delete below, so the placeholder
        // entry survives and a later call can try again.
        try {
            mVehicleNetworkInfoStore.save(vni);
        } catch (GeneralSecurityException e) {
            throw new WifiService.WifiException(
                    WifiService.WifiException.ExceptionCause.ADD_NETWORK_FAILED, vni.getSsid());
        }

        // Runs on every successful call, even when no placeholder entry existed.
        mVehicleNetworkInfoStore.delete(TEMP_VIN);
    }

    /**
     * Checks if we have already credentials
     * 
     * @return true if WiFi configuration exist.
     */
    public boolean hasWifiCredentials() {
        final boolean hasWifiCredentials = (mVehicleNetworkInfoStore.getAll().size() > 0);
        Timber.d("hasWifiCredentials = (%b)", hasWifiCredentials);
        return hasWifiCredentials;
    }

    /**
     * Basic connect to all available WLANs in network info store.
     * 
     * @throws WifiException
     */
    public void connectToSavedWifiNetworks() throws WifiException {
        for (VehicleNetworkInfo vni : mVehicleNetworkInfoStore.getAll()) {
            // A result of zero from checkAvailability is treated as "not in range", and that
            // network is skipped without any event being sent.
            if (mWifiService.checkAvailability(vni.getSsid()) != 0) {
                // Connecting is started for every saved network that is in range, not only the
                // first, so several attempts can be in flight at the same time.
                mWifiService.startConnectingToWifiNetwork(new WifiCredentials(vni.getSsid(), vni
                        .getPassword()));
            }
        }
    }

    /**
     * Basic connect to given WLAN
     * 
     * @param ssid
     * @throws WifiException
     */
    public void connectToWifiNetwork(String ssid) throws WifiException {

        VehicleNetworkInfo vni = mVehicleNetworkInfoStore.getBySSID(ssid);
        // An SSID with no stored entry is ignored silently, with no event and no exception.
        if (vni != null) {
            if (mWifiService.checkAvailability(vni.getSsid()) != 0) {
                mWifiService.startConnectingToWifiNetwork(new WifiCredentials(vni.getSsid(), vni
                        .getPassword()));
            } else {
                Timber.w("connectToWifiNetwork(%s) failed! Network with this SSID not available", ssid);
                final Map<String, Object> wifiEventSpecificData = new HashMap<String, Object>();
                wifiEventSpecificData.put("EXTRA_SSID", ssid);
                mCarConnectionNotifier.sendCarConnectionEvent(
                        CarConnectionEvent.WIFI_NETWORK_NOT_AVAILABLE, wifiEventSpecificData);
            }
        }
    }

    /**
     * Returns true if connected to one of the known networks.
     */
    public boolean isConnectedToCarNetwork() {
        boolean result = false;
        String actualWifi = mWifiService.getConnectedWifi();
        if (actualWifi != null) {
            // The loop does not stop at the first match, but the result is the same. The
            // comparison is exact, so a quoted SSID from the service will not match an unquoted
            // stored one.
            for (VehicleNetworkInfo vni : mVehicleNetworkInfoStore.getAll()) {
                if (actualWifi.equals(vni.getSsid())) {
                    result = true;
                }
            }
        }

        Timber.d("isConnectedToCarNetwork()->(%b)", result);
        return result;
    }

    /**
     * Sends an internal event for the known Wifi networks in range, or, if none is known, for the
     * unknown ones. If no network is in range, a car connection event is sent instead.
     */
    public void checkAndNotifyVehicleInRangeInternally(String[] ssids) {
        // The array must not be null. An empty array is the only case that reaches the public car
        // connection notifier.
        if (ssids.length > 0) {
            sendKnownOrUnknownEvent(ssids);
        } else {
            mCarConnectionNotifier.sendCarConnectionEvent(
                    CarConnectionEvent.WIFI_NO_VEHICLE_NETWORK_IN_RANGE, null);
        }
    }

    private void sendKnownOrUnknownEvent(String[] ssids) {
        List<String> unknownSsids = new ArrayList<String>();
        List<String> knownSsids = new ArrayList<String>();
        for (String ssid : ssids) {
            final boolean isSsidSavedInNetworkInfoStore = isSsidSavedInNetworkInfoStore(ssid);
            if (isSsidSavedInNetworkInfoStore) {
                knownSsids.add(ssid);
            } else {
                unknownSsids.add(ssid);
            }
        }

        // Known networks take priority: when any known SSID is in range, the unknown ones are not
        // reported at all.
        if (!knownSsids.isEmpty()) {
            final Map<String, Serializable> wifiEventSpecificData = new HashMap<String, Serializable>();
            // toArray() returns Object[], which is Serializable, so it can go into this map.
            wifiEventSpecificData.put("EXTRA_SSID_ARRAY", knownSsids.toArray());
            mInternalConnectionEventNotifier.sendNotification(
                    InternalConnectionEvent.WIFI_KNOWN_VEHICLE_NETWORK_IN_RANGE, wifiEventSpecificData);
        } else if (!unknownSsids.isEmpty()) {
            final Map<String, Serializable> wifiEventSpecificData = new HashMap<String, Serializable>();
            wifiEventSpecificData.put("EXTRA_SSID_ARRAY", unknownSsids.toArray());
            mInternalConnectionEventNotifier.sendNotification(
                    InternalConnectionEvent.WIFI_UNKNOWN_VEHICLE_NETWORK_IN_RANGE, wifiEventSpecificData);
        }
    }

    /**
     * Connects to wifi with given credentials, stores credentials in {@link VehicleNetworkInfo} for
     * future usage.
     * 
     * @param vid
     *            VID of car
     * @param wifiCredentials
     *            wifi credentials {@link WifiCredentials}
     * @throws WifiException
     */
    public void saveAndConnectToWifi(String vid, WifiCredentials wifiCredentials)
            throws WifiException {

        Timber.d("saveAndConnectToWifi(%s, %s)", vid, wifiCredentials);
        saveCredentials(vid, wifiCredentials);
        mWifiService.startConnectingToWifiNetwork(wifiCredentials);
    }

    /**
     * Stores credentials in {@link VehicleNetworkInfo}.
     * 
     * @param vid
     *            vehicle ID
     * @param wifiCredentials
     *            {@link WifiCredentials} to store
     * @throws WifiException
     */
    private void saveCredentials(final String vid, final WifiCredentials wifiCredentials)
            throws WifiException {

        Timber.d("saveCredentials(%s, %s)", vid, wifiCredentials);
        // A null VID means the car is not identified yet, so the entry is keyed by SSID and the
        // placeholder VIN instead.
        if (vid == null) {
            saveCredentialsWithoutKnownVin(wifiCredentials);
        } else {
            final VehicleNetworkInfo vehicleNetworkInfo = new VehicleNetworkInfo(vid,
                    wifiCredentials.getSsid(), wifiCredentials.getWpa());
            try {
                mVehicleNetworkInfoStore.save(vehicleNetworkInfo);
            } catch (GeneralSecurityException e) {
                throw new WifiService.WifiException(
                        WifiService.WifiException.ExceptionCause.ADD_NETWORK_FAILED, wifiCredentials
                        .getSsid());
            }
        }
    }

    private void saveCredentialsWithoutKnownVin(WifiCredentials credentials) throws WifiException {
        VehicleNetworkInfo vehicleNetworkInfo = null;

        Timber.d("saveCredentialsWithKnownVin(%s)", credentials);
        // The lookup is by the raw SSID, so an entry stored with enclosing quotes will not be
        // found, and a second entry under the placeholder VIN gets created.
        vehicleNetworkInfo = mVehicleNetworkInfoStore.getBySSID(credentials.getSsid());
        if (vehicleNetworkInfo != null) {
            Timber.d("vehicleNetworkInfo[%s] for SSID[%s] found. Updating WPA key", vehicleNetworkInfo,
                    credentials.getSsid());
            // no VIN known, update the WPA key in mVehicleNetworkInfoStore.
            vehicleNetworkInfo.setPassword(credentials.getWpa());

        } else {
            // currently we dont have any network credentials for this SSID
            Timber.d("no vehicleNetworkInfo for SSID[%s] found. Create new one with TEMP_VIN",
                    credentials.getSsid());
            // temporary VIN which gets updated in updateVin() with the real VIN
            vehicleNetworkInfo = new VehicleNetworkInfo(TEMP_VIN, credentials.getSsid(),
                    credentials.getWpa());
        }

        try {
            mVehicleNetworkInfoStore.save(vehicleNetworkInfo);
        } catch (GeneralSecurityException e) {
            throw new WifiException(ExceptionCause.ADD_NETWORK_FAILED, credentials.getSsid());
        }
    }

    /**
     * @param availableSsid
     * @return true if the given SSID is saved in the network info store
     */
    public boolean isSsidSavedInNetworkInfoStore(final String availableSsid) {
        boolean isSavedSSid = false;
        if (availableSsid != null) {
            // The first lookup uses the SSID with its quotes stripped, for example "\"Car\""
            // becomes "Car". The second lookup below uses the SSID as given, to catch entries that
            // were stored with their quotes. Both sides are compared without quotes.
            final String availableSsidentry = WifiServiceImpl.removeEnclosingQuotation(availableSsid);
            VehicleNetworkInfo vni = mVehicleNetworkInfoStore.getBySSID(availableSsidentry);

            if (vni != null) {
                final String networkInfoSsid = vni.getSsid();
                if (networkInfoSsid != null) {
                    final String ssidWithoutQuotation = WifiServiceImpl
                            .removeEnclosingQuotation(networkInfoSsid);
                    isSavedSSid = availableSsidentry.equals(ssidWithoutQuotation);
                }
            }
            if (!isSavedSSid) {
                // Reached only when the stripped lookup found nothing, or found an entry whose
                // SSID did not match.
                vni = mVehicleNetworkInfoStore.getBySSID(availableSsid);
                if (vni != null) {
                    final String networkInfoSsid = vni.getSsid();
                    if (networkInfoSsid != null) {
                        final String ssidWithoutQuotation = WifiServiceImpl
                                .removeEnclosingQuotation(networkInfoSsid);
                        isSavedSSid = availableSsidentry.equals(ssidWithoutQuotation);
                    }
                }
            }
        } else {
            Timber.w("isSsidSavedInNetworkInfoStore(): param ssid == null");
        }

        Timber.v("isSsidSavedInNetworkInfoStore() -> %b", isSavedSSid);
        return isSavedSSid;
    }

    public void deleteEntryBecauseOfWrongCredentials() {
        // Uses the last SSID connected to, not the current one, so this must be called before
        // another connection attempt changes that value.
        Timber.d("deleteEntryBecauseOfWrongCredentials(%s)", mWifiService.getLastConnectedSsid());
        mVehicleNetworkInfoStore.deleteBySsid(mWifiService.getLastConnectedSsid());
    }

    public void saveAndConnectToWifi(WifiCredentials wifiCredentials) throws WifiException {
        saveAndConnectToWifi(null, wifiCredentials);
    }

    public boolean isInCarSubnet() {
        boolean result = false;
        if (mCarIp != null && mCarIp.lastIndexOf(".") != -1) {
            final String subNet = mCarIp.substring(0, mCarIp.lastIndexOf("."));
            result = mWifiService.isInSubnet(subNet);
        }
        return result;
    }

    @Deprecated
    public void enableWifi() {
        mWifiService.enableWifi();
    }

    public boolean checkWifiPermissions() {
        final boolean checkResult = mWifiService.checkPermission();
        Timber.d("checkWifiPermissions = (%b)", checkResult);
        return checkResult;
    }

    public boolean checkWifiPermissionsforConnecting()
    {
        final boolean checkResult = mWifiService.checkPermissionForConnecting();
        Timber.d("checkWifiPermissionsforConnecting = (%b)", checkResult);
        return checkResult;
    }

    public boolean isWifiConnecting() {
        return mWifiService.isConnecting();
    }

    public boolean isWifiEnabled() {
        final boolean checkResult = mWifiService.checkWifiEnabled();
        Timber.d("checkWifiAvailability = (%b)", checkResult);
        return checkResult;
    }

    public boolean isWifiConnected() {
        return mWifiService.isConnected();
    }

    public boolean isIPv4Available() {
        return mWifiService.isIPv4Available();
    }
}
