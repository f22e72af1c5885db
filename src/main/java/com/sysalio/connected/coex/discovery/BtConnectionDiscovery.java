package com.sysalio.connected.coex.discovery;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.sysalio.connected.sdk.util.BtAdapterWrapper;
import com.sysalio.connected.sdk.util.ContextWrapper;

import timber.log.Timber;

import java.util.List;

/**
 * 
 * Tries to discover the bluetooth connection to get the UUID of the connected
 * device.
 */
public class BtConnectionDiscovery {

    private final ContextWrapper mContext;
    private final BtAdapterWrapper mBtAdapterWrapper;
    /**
     * One listener per profile, since each closes the proxy for the profile it was created with.
     */
    private final ServiceListener mHfListener = new ServiceListener(BluetoothProfile.HEADSET);
    private final ServiceListener mA2dpListener = new ServiceListener(BluetoothProfile.A2DP);

    /**
     * The CTOR.
     * 
     * @param contextWrapper
     *            the application context wrapped in {@link ContextWrapper}.
     * @param bluetoothAdapterWrapper
     *            the Bluetooth adapter wrapped in
     *            {@link BtAdapterWrapper}.
     */
    public BtConnectionDiscovery(ContextWrapper contextWrapper, BtAdapterWrapper bluetoothAdapterWrapper) {

        mBtAdapterWrapper = bluetoothAdapterWrapper;
        mContext = contextWrapper;

    }

    /**
     * Fetch the UUID of the connected device(s).
     */
    public void fetchUuidOfConnectedDevices() {

        Timber.v("fetchUuidOfConnectedDevices()");
        // A proxy is requested only for profiles currently connected; with neither connected this
        // call does nothing.
        if (mBtAdapterWrapper.isHfConnected()) {

            Timber.d("fetchUuidOfConnectedDevices(): HF is connected. Getting ProfileProxy");
            // getProfileProxy answers asynchronously, so UUID fetching happens later in
            // onServiceConnected.
            mBtAdapterWrapper.getProfileProxy(mContext, mHfListener, BluetoothProfile.HEADSET);
        }

        if (mBtAdapterWrapper.isA2dpConnected()) {

            Timber.d("fetchUuidOfConnectedDevices(): A2DP is connected. Getting ProfileProxy");
            mBtAdapterWrapper.getProfileProxy(mContext, mA2dpListener, BluetoothProfile.A2DP);
        }
    }

    /**
     * Describes the ServiceListener.
     */
    private final class ServiceListener implements BluetoothProfile.ServiceListener {

        /**
         * the profileId which this listener registered for.
         */
        private final int mProfile;

        /**
         * ctor.
         * 
         * @param profileId
         *            the profileId which should this listener registered for.
         */
        private ServiceListener(int profileId) {

            mProfile = profileId;
        }

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {

            Timber.v("onServiceConnected(%d)", profile);
            List<BluetoothDevice> devices = proxy.getConnectedDevices();
            // UUIDs are fetched only when exactly one device is connected; with zero or several
            // devices nothing is fetched, as the target would be ambiguous.
            if (devices.size() == 1) {

                BluetoothDevice bluetoothDevice = devices.get(0);
                if (bluetoothDevice != null) {

                    Timber.d("onServiceConnected(): device %s detected. going to fetch UUIDs", bluetoothDevice.getName());
                    // fetchUuidsWithSdp only starts an SDP query; results arrive later through a
                    // system broadcast, not here.
                    bluetoothDevice.fetchUuidsWithSdp();
                } else {

                    Timber.d("onServiceConnected(): bluetoothDevice == null");
                }
            }

            // The proxy is closed in every case, including when no fetch was made, so proxies are
            // not leaked.
            mBtAdapterWrapper.closeProfileProxy(mProfile, proxy);
        }

        @Override
        public void onServiceDisconnected(int profile) {

            // no need for this listener.
        }

    }

}
