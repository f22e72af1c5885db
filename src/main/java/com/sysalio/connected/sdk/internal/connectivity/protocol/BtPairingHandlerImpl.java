/*
 * Drives one Bluetooth pairing attempt at a time with a head unit and reports its outcome to
 * registered BtPairingCallback listeners. requestPairing checks the adapter and the pending flag
 * under mRunningLock, then registers the PairingBroadcastReceiver for bond-state changes and asks
 * the device to bond. Results arrive through BroadcastCallback, which fans them out to the
 * listeners. Success, decline and error then call finalizePairing, which unregisters the receiver
 * and clears the flag so a new request can start. A start event leaves the attempt pending.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.IntentFilter;

import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventNotifier;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportServiceProvider;
import com.sysalio.connected.sdk.util.BtAdapterWrapper;
import com.sysalio.connected.sdk.util.BtDeviceWrapper;
import com.sysalio.connected.sdk.util.ContextWrapper;
import com.sysalio.connected.sdk.util.IntentFilterWrapper;

import timber.log.Timber;

import java.io.IOException;
import java.util.HashSet;

class BtPairingHandlerImpl implements BtPairingHandler {

    private final PairingBroadcastReceiver mPairingBroadcastReceiver;
    private final ContextWrapper mContext;
    private final BtAdapterWrapper mBtAdapter;

    /**
     * The notify methods hold this set's monitor while calling each listener, so register and
     * unregister calls from other threads wait until a notification finishes. Because it is a
     * HashSet, a callback registered twice is called only once.
     */
    private final HashSet<BtPairingCallback> mCallbacks = new HashSet<>();
    /**
     * Guards mIsPairingRequested and the receiver registration, so two concurrent requests cannot
     * both pass the pending check.
     */
    private final Object mRunningLock = new Object();
    private BluetoothSocket mSocket;
    /**
     * True from an accepted request until finalizePairing runs; while it is true, requestPairing
     * throws IllegalStateException.
     */
    private boolean mIsPairingRequested = false;
    private InternalConnectionEventNotifier mInternalConnectionEventNotifier;

    BtPairingHandlerImpl(ContextWrapper context, PairingBroadcastReceiver pairingBroadcastReceiver, BtAdapterWrapper btAdapter,
                         InternalConnectionEventNotifier internalConnectionEventNotifier) {
        mContext = context;
        mPairingBroadcastReceiver = pairingBroadcastReceiver;
        mInternalConnectionEventNotifier = internalConnectionEventNotifier;
        // The receiver's callback is set once here. The receiver itself is registered with the
        // context only for the length of an attempt, from pair until finalizePairing.
        mPairingBroadcastReceiver.registerCallback(new BroadcastCallback());
        mBtAdapter = btAdapter;
    }

    @Override
    public void registerCallback(BtPairingCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.add(callback);
        }
    }

    @Override
    public void unregisterCallback(BtPairingCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    @Override
    public void requestPairing(String headUnitBtAddress) throws IllegalStateException, IllegalArgumentException {

        synchronized (mRunningLock) {
            if (mBtAdapter.isEnabled()) {
                if (!mIsPairingRequested) {
                    // The flag is set before pair runs, and pair's error paths end in
                    // finalizePairing, which clears it. Java monitors are reentrant, so taking
                    // mRunningLock again there on this thread does not block.
                    mIsPairingRequested = true;
                    pair(headUnitBtAddress);
                } else {
                    throw new IllegalStateException("Pairing request already pending");
                }
            } else {
                Timber.e("requestPairing(): BT adapter disabled. Notify error");

                // With Bluetooth off, the notifier receives BLUETOOTH_DISABLED and then listeners
                // get onError; the pending flag is never set on this path.
                mInternalConnectionEventNotifier.sendNotification(InternalConnectionEvent.BLUETOOTH_DISABLED, null);
                notifyError();
            }
        }
    }

    private void pair(String headUnitBtAddress) {

        IntentFilterWrapper intentFilterWrapper =
                new IntentFilterWrapper(new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        // The requested address is handed over before registration, so it is in place before the
        // first bond-state broadcast can arrive.
        mPairingBroadcastReceiver.setRequestedDevice(headUnitBtAddress);
        mContext.registerReceiver(mPairingBroadcastReceiver, intentFilterWrapper);

        int androidVersion = mContext.getAndroidVersion();

        // API level 19 is where BluetoothDevice.createBond became public; older versions end in
        // onError without attempting to bond.
        if (androidVersion >= 19) {
            BtDeviceWrapper bluetoothDevice = mBtAdapter.getRemoteDevice(headUnitBtAddress);

            if (bluetoothDevice != null) {
                doPairing(headUnitBtAddress, bluetoothDevice);
            } else {
                Timber.e("pair() bluetoothDevice == null. Notify error");
                notifyError();
            }
        } else {
            Timber.e("pair() SDK version == %d too low to pair. MinSDK = 19",
                    androidVersion);
            notifyError();
        }
    }

    private void doPairing(String headUnitBtAddress, BtDeviceWrapper btDeviceWrapper) {

        // true means the bond request was accepted, not that pairing finished; the result arrives
        // later through the bond-state broadcast.
        boolean response = btDeviceWrapper.createBond(mContext);

        if (response) {
            Timber.d("pair() successfully requested pairing to device %s", headUnitBtAddress);
        } else if (mBtAdapter.isDeviceBonded(btDeviceWrapper)) {
            Timber.i("pair() could not request pairing. Trying to open a socket to device %s. "
                    + "If the headunit is already known to the device, this will trigger pairing on headunit", headUnitBtAddress);
            // This path reports nothing to listeners itself; the attempt stays pending until a
            // broadcast ends it.
            openSocket(headUnitBtAddress);
        } else {
            Timber.e("pair() could not create bond and device was not bonded");
            notifyError();
        }
    }

    private void openSocket(String headUnitBtAddress) {

        BtDeviceWrapper bluetoothDevice = mBtAdapter.getRemoteDevice(headUnitBtAddress);

        try {
            // The socket is opened and closed at once, because only the connection attempt
            // matters. An IOException, such as a refused connection, is logged at verbose level
            // and otherwise ignored.
            mSocket = bluetoothDevice.createRfcommSocketToServiceRecord(TransportServiceProvider.Companion.getAPP_UUID());
            mSocket.connect();
            mSocket.close();
        } catch (IOException e) {
            Timber.v(e, "openSocket()");
        }
    }

    private void notifyDeclined() {
        synchronized (mCallbacks) {
            Timber.d("notifyDeclined()");
            for (BtPairingCallback callback : mCallbacks) {
                callback.onUserDeclined();
            }
        }

        finalizePairing();
    }

    private void notifySuccess() {
        synchronized (mCallbacks) {
            Timber.d("notifySuccess()");
            for (BtPairingCallback callback : mCallbacks) {
                callback.onSuccess();
            }
        }

        finalizePairing();
    }

    /**
     * Not a terminal event: the receiver stays registered and the request stays pending.
     */
    private void notifyStarted() {
        synchronized (mCallbacks) {
            Timber.d("notifyStarted()");
            for (BtPairingCallback callback : mCallbacks) {
                callback.onStarted();
            }
        }
    }

    private void notifyError() {
        synchronized (mCallbacks) {
            Timber.d("notifyError()");
            for (BtPairingCallback callback : mCallbacks) {
                callback.onError();
            }
        }

        finalizePairing();
    }

    /**
     * Called after every terminal notification and never after notifyStarted. It runs only after
     * the listeners return, so a listener that calls requestPairing from onSuccess, onUserDeclined
     * or onError during a pending attempt still finds that attempt pending and gets
     * IllegalStateException.
     */
    private void finalizePairing() {

        synchronized (mRunningLock) {
            mContext.unregisterReceiver(mPairingBroadcastReceiver);
            mIsPairingRequested = false;
        }
    }

    /**
     * Maps the receiver's callback interface onto this handler's notify methods. The receiver has
     * no error event, so onError only ever comes from the request path.
     */
    class BroadcastCallback implements PairingBroadcastReceiver.Callback {

        @Override
        public void onStarted() {
            notifyStarted();
        }

        @Override
        public void onSuccess() {
            notifySuccess();
        }

        @Override
        public void onDeclined() {
            notifyDeclined();
        }
    }
}
