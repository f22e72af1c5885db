/*
 * Listens for Bluetooth broadcasts and turns them into the app's own Coex broadcasts. onReceive
 * hands each intent to one background thread, where onReceiveRunnable first updates the remembered
 * car brand from the intent and then acts on the broadcast's action. An ACL connection asks the
 * device for its service UUIDs over SDP. The UUID broadcast that comes back is checked for the app
 * UUID and for a bond before ON_BT_CONNECTED_ACTION is sent with the address, name and brand. An
 * A2DP state change becomes ON_BT_ENABLED_ACTION or ON_BT_DISABLED_ACTION.
 */
package com.sysalio.connected.coex;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.util.SparseArray;

import timber.log.Timber;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * BroadcastReceiver that receives any broadcasts that concern Bluetooth depending on
 * the {@link android.content.IntentFilter} associated to this receiver.
 */
public class BluetoothBroadcastReceiver extends BroadcastReceiver {

    /**
     * One worker thread is shared by every instance, so broadcasts are handled one at a time, in
     * arrival order and off the main thread.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    /* The UUID of the Bluetooth-App Service on the BoardComputer. */
    private static final UUID APP_UUID
            = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * These names are used only in log output; a state missing from this table, such as the -1
     * default for an absent extra, is looked up as null.
     */
    private static final SparseArray<String> BLUETOOTH_STATES = new SparseArray<String>();
    static {
        BLUETOOTH_STATES.put(3, "STATE_TURNING_OFF");
        BLUETOOTH_STATES.put(0, "STATE_OFF");
        BLUETOOTH_STATES.put(2, "STATE_ON");
        BLUETOOTH_STATES.put(1, "STATE_TURNING_ON");
    }

    /**
     * This brand is copied into ON_BT_CONNECTED_ACTION; a later intent that carries
     * EXTRA_CAR_BRAND replaces it, and an intent without it keeps the current value.
     */
    private String mCarBrand;

    /**
     * Constructs a new {@link BluetoothBroadcastReceiver} object.
     */
    public BluetoothBroadcastReceiver() {
        mCarBrand = "BMW";
    }

    /**
     * Constructs a new {@link BluetoothBroadcastReceiver} object that starts with the given brand.
     */
    public BluetoothBroadcastReceiver(String carBrand) {
        mCarBrand = carBrand;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        EXECUTOR.execute(() -> {
            BluetoothBroadcastReceiver.this.onReceiveRunnable(context, intent);
        });
    }

    /**
     * Reacts to specific broadcasts that this receiver handles e.g.:
     * <li>{@link BluetoothDevice#ACTION_ACL_CONNECTED}</li>
     * <li>{@link BluetoothDevice#ACTION_UUID}</li>
     * <li>{@link BluetoothA2dp#ACTION_CONNECTION_STATE_CHANGED}</li>
     *
     * @param context the context of the receiver
     * @param intent the intent which was received and needs to be examined.
     */
    private void onReceiveRunnable(final Context context, final Intent intent) {
        if (intent == null) {
            Timber.w("Intent is null");
            return;
        }
        String carBrand = intent.getStringExtra(CoexConstants.EXTRA_CAR_BRAND);

        if (carBrand != null) {
            mCarBrand = carBrand;
        }

        final String action = intent.getAction();
        if (action == null) {
            Timber.w("Action null");
            return;
        }

        Timber.d("onReceive action = %s", action);
        // Only the ACL and UUID branches need the device; the A2DP state check below still runs
        // when this extra is missing.
        final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        if (device != null) {
            Timber.d("Received %s - Device Address: %s ", action, device.getAddress());
            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                handleAclConnected(device);
            } else if (BluetoothDevice.ACTION_UUID.equals(action)) {
                handleUuid(intent, context, device);
            }
        }

        if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            handleStateChanged(context, intent);
        }
    }

    private void handleAclConnected(BluetoothDevice device) {
        Timber.i("ACL_CONNECTED received. Requesting available UUIDs with SDP");
        // The result arrives later as an ACTION_UUID broadcast, which handleUuid processes.
        device.fetchUuidsWithSdp();
    }

    private void handleUuid(Intent intent, Context context, BluetoothDevice device) {
        Parcelable[] uuids = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID);

        if (uuids == null) {
            Timber.i("uuids null. discard");
            return;
        }

        boolean isBonded = false;

        // Both conditions must hold; a device that offers the app UUID but is not in the adapter's
        // bonded set is only logged.
        if (hasAppProfile(uuids) && BluetoothAdapter.getDefaultAdapter().getBondedDevices()
                .contains(device)) {
            isBonded = true;
        }

        if (isBonded) {
            Timber.d("handleUuid(): device is bonded");

            Intent broadcast = new Intent(CoexConstants.ON_BT_CONNECTED_ACTION);
            broadcast.putExtra(CoexConstants.EXTRA_DEVICE_ADDRESS, device.getAddress());
            broadcast.putExtra(CoexConstants.EXTRA_DEVICE_NAME, device.getName());
            broadcast.putExtra(CoexConstants.EXTRA_CAR_BRAND, mCarBrand);
            context.sendBroadcast(broadcast);
        } else {
            Timber.d("handleUuid(): device is not bonded");
        }

    }

    private void handleStateChanged(Context context, Intent intent) {
        // -1 marks a missing extra; it matches none of the states tested below, so nothing is
        // broadcast.
        final int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
        final int pState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1);
        Timber.w("ACTION_CONNECTION_STATE_CHANGED State of bluetoothProfile: %s, previous state: %s",
                BLUETOOTH_STATES.get(state), BLUETOOTH_STATES.get(pState));

        // Both the disconnecting and the disconnected state count as disabled; the connecting
        // state sends nothing.
        if (state == BluetoothProfile.STATE_DISCONNECTING || state == BluetoothProfile.STATE_DISCONNECTED) {
            context.sendBroadcast(new Intent(CoexConstants.ON_BT_DISABLED_ACTION));
        } else if (state == BluetoothProfile.STATE_CONNECTED) {
            context.sendBroadcast(new Intent(CoexConstants.ON_BT_ENABLED_ACTION));
        }
    }

    private boolean hasAppProfile(Parcelable[] pUuids) {
        boolean found = false;
        for (Parcelable uuid : pUuids) {
            final ParcelUuid parcelUuid = (ParcelUuid)uuid;
            Timber.d("UUID : " + parcelUuid.getUuid().toString());
            if (parcelUuid.getUuid().equals(APP_UUID)) {
                found = true;
                // The loop stops at the first match, so any UUIDs after it are not logged.
                break;
            }
        }
        Timber.d("App profile %s", found ? "found" : "not found");
        return found;
    }

}
