/*
 * Publishes Bluetooth on/off changes as a stream and answers direct queries about the adapter. The
 * constructor registers a broadcast receiver for adapter state changes. Each broadcast reads the
 * adapter's current state and pushes true for on or false for off into a BehaviorRelay.
 * observeState hands that relay out directly, so each new subscriber first gets the latest value.
 * Transitional states push nothing, and the relay holds no value until the first broadcast
 * arrives.
 */
package de.torvatec.connected.lib.common.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Monitoring class to listen for the Bluetooth state changes by the user and distribute to the rest of the
 * app.
 *
 */
public class BluetoothStateMonitor implements BluetoothStateProvider
{
    private static final Logger LOG = LoggerFactory.getLogger("app");

    private Context context;
    private BluetoothAdapter adapter;
    private com.jakewharton.rxrelay2.BehaviorRelay<Boolean> enabledSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();

    /**
     * Creates a new instance of {@link BluetoothStateMonitor}.
     *
     * @param context the context used to register the state receiver.
     */
    public BluetoothStateMonitor(final Context context)
    {
        this.adapter = BluetoothAdapter.getDefaultAdapter();

        BroadcastReceiver receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String action = intent.getAction();
                if(action != null
                        && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED))
                {
                    // The state is read from the adapter at the moment of receipt rather than from
                    // the intent; turning-on and turning-off states match neither branch.
                    if (BluetoothAdapter.STATE_ON == adapter.getState())
                    {
                        LOG.info("Device Bluetooth ENABLED by user.");
                        enabledSubject.accept(true);
                    }
                    else if(BluetoothAdapter.STATE_OFF == adapter.getState())
                    {
                        LOG.info("Device Bluetooth DISABLED by user.");
                        enabledSubject.accept(false);
                    }
                }
            }
        };

        this.context = context;
        this.context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    public Observable<Boolean> observeState()
    {
        return enabledSubject;
    }

    @Override
    public boolean isEnabled()
    {
        // Looks up the adapter through BluetoothManager on each call, so the answer reflects the
        // current state even with no broadcast yet, and is false when the manager or adapter is
        // unavailable.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

        return bluetoothManager != null && bluetoothManager.getAdapter() != null ?
                bluetoothManager.getAdapter().isEnabled() : false;
    }

    @Override
    public String getAdapterName()
    {
        return adapter.getName();
    }

    public static boolean isBluetoothLeSupported(final Context context)
    {
        // Checks only that the device has the Bluetooth LE feature, not whether Bluetooth is
        // currently on.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
