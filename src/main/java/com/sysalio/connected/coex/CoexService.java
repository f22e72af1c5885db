/*
 * Android service that keeps the Coex Bluetooth handling running. onStartCommand passes the
 * intent's car brand to startup, which on its first call starts a BluetoothCoexServer and
 * registers a BluetoothBroadcastReceiver. On every call it then asks BtConnectionDiscovery to
 * fetch the UUIDs of connected devices. onDestroy calls shutdown, which stops the server and
 * unregisters the receiver. mLock guards the started flag and both members, so startup and
 * shutdown cannot interleave.
 */
package com.sysalio.connected.coex;

import android.app.Service;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.sysalio.connected.coex.discovery.BtConnectionDiscovery;
import com.sysalio.connected.coex.server.BluetoothCoexServer;
import com.sysalio.connected.sdk.util.BtAdapterWrapper;
import com.sysalio.connected.sdk.util.ContextWrapper;

import timber.log.Timber;

import java.io.IOException;

/**
 * Main Bluetooth Coex service.
 */
public class CoexService extends Service {
    private final Object mLock = new Object();

    /**
     * This is true between startup and shutdown; it keeps the server from being started twice and
     * the receiver from being unregistered when it was never registered.
     */
    private boolean mIsStarted;
    private BluetoothBroadcastReceiver mBluetoothBroadcastReceiver;
    private BluetoothCoexServer mCoexServer;

    /**
     * Constructs a new {@link CoexService} object.
     */
    public CoexService() {
        Timber.d("ctor()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("onStartCommand(%s, %d, %d)", intent, flags, startId);
        super.onStartCommand(intent, flags, startId);

        if (intent == null) {
            Timber.i("onStartCommand() Intent == null, do nothing");
        } else {
            String carBrand = intent.getStringExtra(CoexConstants.EXTRA_CAR_BRAND);
            // Without the extra, the receiver starts with a fixed default brand.
            startup(carBrand == null ? "BMW" : carBrand);
        }
        // START_STICKY lets the system restart the service with a null intent, which the branch
        // above only logs.
        return START_STICKY;
    }

    /**
     * Registers the receiver internally to the class.
     */
    private void registerBtReceiver() {
        Timber.d("registerBtReceiver() ");

        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_UUID);
        // ACTION_ACL_CONNECTED is not in this filter, so the receiver's ACL branch is not reached
        // through this registration.
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);

        registerReceiver(mBluetoothBroadcastReceiver, filter);
    }

    /**
     * Unregisters the receiver internally to the class.
     */
    private void unregisterBtReceiver() {
        Timber.d("unregisterBtReceiver()");
        unregisterReceiver(mBluetoothBroadcastReceiver);
    }

    /**
     * Attempts to retrieve the UUID's of the connected devices.
     *
     * @throws IOException if the UUIDs cannot be fetched.
     */
    private void fetchBtUuidOfConnectedDevices() throws IOException {
        Timber.d("fetchBtUuidOfConnectedDevices()");
        BtAdapterWrapper adapter = new BtAdapterWrapper();
        BtConnectionDiscovery discover = new BtConnectionDiscovery(new ContextWrapper(this),
                adapter);
        discover.fetchUuidOfConnectedDevices();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not Used
        return null;
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy()");
        shutdown();
        super.onDestroy();
    }

    private void shutdown() {
        Timber.d("shutdown()");

        synchronized (mLock) {
            if (!mIsStarted) {
                return;
            }

            // The server is stopped before the receiver is unregistered, and both happen while the
            // lock is held.
            if (mCoexServer != null) {
                mCoexServer.stop();
                mCoexServer = null;
            }

            unregisterBtReceiver();
            mIsStarted = false;
        }
    }

    private void startup(String carBrand) {
        Timber.d("startup(%s)", carBrand);

        synchronized (mLock) {
            if (!mIsStarted) {
                // The server gets a callback that runs the same UUID fetch and logs an IOException
                // instead of throwing it.
                mCoexServer = new BluetoothCoexServer(this, () -> {
                    try {
                        fetchBtUuidOfConnectedDevices();
                    } catch (IOException e) {
                        Timber.e(e, "Cannot fetch uuids of connected devices");
                    }
                });
                mCoexServer.start();

                mBluetoothBroadcastReceiver = new BluetoothBroadcastReceiver(carBrand);
                registerBtReceiver();

                mIsStarted = true;
            } else {
                Timber.i("startup(): Already started. Do nothing");
            }

            // This runs on every startup call, including when the service has already started, so
            // each start command triggers a fresh UUID fetch.
            try {
                this.fetchBtUuidOfConnectedDevices();
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        Timber.d("finalize()");
        super.finalize();
    }
}
