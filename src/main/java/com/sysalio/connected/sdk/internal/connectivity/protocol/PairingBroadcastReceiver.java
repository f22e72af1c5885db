package com.sysalio.connected.sdk.internal.connectivity.protocol;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * BroadcastReceiver which executes callbacks for certain bluetooth bonding events.
 * The {@link #setRequestedDevice(String)} method configures which device's bonding events
 * should be considered. The rest is ignored.
 */
public class PairingBroadcastReceiver extends BroadcastReceiver {

    /**
     * Executor on which the received broadcasts are handled.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    private final HashSet<Callback> mCallbacks = new HashSet<>();

    /**
     * Written by setRequestedDevice on the caller's thread and read on the executor thread without
     * synchronization.
     */
    private String mRequestedDevice;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Handling runs on one background thread, so broadcasts are processed in arrival order and
        // callbacks are never invoked on the main thread.
        mExecutor.execute(new Runnable() {

            @Override
            public void run() {
                // An intent without an action is logged and dropped; one whose action is not
                // ACTION_BOND_STATE_CHANGED is dropped silently.
                if (null != intent.getAction()) {
                    if (intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                        BluetoothDevice device = intent
                                .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (device != null) {
                            // Missing extras default to -1, which matches no bond state, so
                            // handleBroadcast discards such events.
                            int currentBondState = intent.getIntExtra(
                                    BluetoothDevice.EXTRA_BOND_STATE, -1);
                            int previousBondState = intent.getIntExtra(
                                    BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);

                            Timber.d("onReceive() device = %s, currentBondState = %d, previousBondState = %d",
                                    device,
                                    currentBondState, previousBondState);
                            // Comparison ignores case, so "aa:bb:..." matches "AA:BB:...". If no
                            // requested device has been set, this is false and every event is
                            // ignored.
                            if (device.getAddress()
                                    .equalsIgnoreCase(mRequestedDevice)) {
                                Timber.i("onReceive() broadcasted device equals requested device. Device = %s",
                                        device);
                                handleBroadcast(currentBondState, previousBondState);
                            } else {
                                Timber.d("onReceive() broadcasted device does not equal requested device. requestedDevice = %s, broadcasted device = %s",
                                        mRequestedDevice, device);
                            }
                        }
                    }
                } else {
                    Timber.e("onReceive() intent == null");
                }
            }
        });
    }

    /**
     * Registers <code>callback</code> to the list of listeners.
     *
     * @param callback the callback instance for adding
     */
    void registerCallback(Callback callback) {
        // Callbacks are added and removed on other threads while notification iterates on the
        // executor thread, so every access locks the set.
        synchronized (mCallbacks) {
            mCallbacks.add(callback);
        }
    }

    /**
     * Unregisters <code>callback</code> from the list of listeners.
     *
     * @param callback the callback instance for removing
     */
    void unregisterCallback(Callback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    /**
     * Configure the MAC address of the device for which success or failure events are desired
     */
    void setRequestedDevice(String requestedDevice) {
        Timber.i("setRequestedDevice(%s)", requestedDevice);
        mRequestedDevice = requestedDevice;
    }

    /* package */void handleBroadcast(int currentBondState, int previousBondState) {
        Timber.d("handleBroadcast(%d, %d)", currentBondState, previousBondState);
        // Only three transitions are reported: NONE to BONDING is started, BONDING to BONDED is
        // success, BONDING to NONE is declined. Any other pair, such as BONDED to NONE, is
        // discarded.
        if (BluetoothDevice.BOND_NONE == previousBondState
                && BluetoothDevice.BOND_BONDING == currentBondState) {
            notifyStarted();
        } else if (BluetoothDevice.BOND_BONDING == previousBondState
                && BluetoothDevice.BOND_BONDED == currentBondState) {
            notifySuccess();
        } else if (BluetoothDevice.BOND_BONDING == previousBondState
                && BluetoothDevice.BOND_NONE == currentBondState) {
            notifyDeclined();
        } else {
            Timber.d("handleBroadcast() No condition met. Discard");
        }
    }

    private void notifyDeclined() {
        synchronized (mCallbacks) {
            // Callbacks run while the set is locked, so a callback that registers or unregisters
            // re-enters the same lock on this thread and changes the set mid-iteration.
            for (Callback callback : mCallbacks) {
                callback.onDeclined();
            }
        }
    }

    private void notifySuccess() {
        synchronized (mCallbacks) {
            for (Callback callback : mCallbacks) {
                callback.onSuccess();
            }
        }
    }

    private void notifyStarted() {
        synchronized (mCallbacks) {
            for (Callback callback : mCallbacks) {
                callback.onStarted();
            }
        }
    }

    /**
     * Interface for callback implementors to get information about pairing state changes
     */
    interface Callback {

        /**
         * Gets called when the bonding with the requested device went from bonding back to not bonded
         */
        void onDeclined();

        /**
         * Gets called when the bonding with the requested device went from bonding to bonded
         */
        void onSuccess();

        /**
         * Gets called when the bonding with the requested device went from not bonded to bonding
         */
        void onStarted();
    }
}
