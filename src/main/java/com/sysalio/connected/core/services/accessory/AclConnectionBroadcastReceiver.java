/*
 * Starts and stops BtService in step with the A2DP link of a device that LegacyBtHandler accepts.
 * register stores the notification data and registers this receiver for A2DP connection-state
 * broadcasts and a nested receiver for adapter state. It then asks for an A2DP profile proxy if a
 * link is already up, so an existing connection also starts the service. Every broadcast is passed
 * from onReceive to one static single-thread executor, which reads the action, device and state
 * and calls handleConnectionStateChanged. The nested receiver reuses that path by overriding the
 * filter, the state extra key and the handler, and unregister must follow register on the same
 * instance.
 */
package com.sysalio.connected.core.services.accessory;

import android.app.Notification;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.sysalio.connected.internal.util.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Registers for A2DP connection state changes. Calls
 * {@link LegacyBtHandler#isValidDevice(BluetoothDevice)} to validate the
 * connected device.<br>
 * <br>
 *
 * {@link #mOffStateReceiver} gets notified when the BT adapter is turned off and stops the
 * foreground service.
 */
public class AclConnectionBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static and single-threaded, so broadcasts from every instance, including the adapter-state
     * receiver, are handled one at a time in arrival order and off the main thread.
     */
    private static final Executor mExecutor = Executors.newSingleThreadExecutor();

    private static final Logger sLogger = Logger.getLoggerWithContext("connected.core.accessory.bt",
            "bt");
    /**
     * Set only by register; unregister does nothing while it is null.
     */
    private Context mContext;
    /**
     * Sent with its id in every start intent; register rejects null, so the start command always
     * carries a notification.
     */
    private Notification mForegroundNotification;
    private int mForegroundNotificationId;

    /**
     * {@link BluetoothProfile.ServiceListener} implementation that is requested when A2DP is
     * already connected at registration time.
     */
    BluetoothProfile.ServiceListener mServiceListener = new BluetoothProfile.ServiceListener() {

        @Override
        public void onServiceDisconnected(int profile) {
            // no impl
        }

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // Once a valid device has started the service, later proxy callbacks return at once;
            // callbacks for other profiles are ignored too.
            if (mIsInitialStartChecked || profile != BluetoothProfile.A2DP) {
                return;
            }

            // Checks every device the proxy reports; the loop doesn't stop at the first match, so
            // each valid device sends its own start command.
            for (BluetoothDevice device : proxy.getConnectedDevices()) {
                sLogger.d("Connected device name: %s", device.getName());
                if (LegacyBtHandler.isValidDevice(device)) {
                    mIsInitialStartChecked = true;

                    sLogger.d("Going to start foreground service");
                    startForegroundService(mContext);
                }
            }
        }
    };
    /**
     * Only the proxy callback sets this, so the broadcast path never consults it.
     */
    private boolean mIsInitialStartChecked;
    private BtAdapterOffStateReceiver mOffStateReceiver;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Returns at once; the work runs later on mExecutor, which is why context and intent are
        // captured through the final parameters.
        executeOnReceive(context, intent);
    }

    private void executeOnReceive(final Context context, final Intent intent) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String action = intent.getAction();
                if (action == null) {
                    sLogger.i("Action null");
                    return;
                }
                BluetoothDevice btDevice =
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The key comes from getExtraForState, so the same code reads the A2DP state here
                // and the adapter state in the nested receiver; a missing extra yields -1, which
                // neither handler acts on.
                int state = intent.getIntExtra(getExtraForState(), -1);
                sLogger.v("Received %s, state = %s - Device name: %s ", action, state,
                        btDevice == null ? "no device" : btDevice.getName());

                handleConnectionStateChanged(context, btDevice, state);
            }
        });
    }

    protected IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);

        return filter;
    }

    /**
     * Register for receiving A2DP connection events validating and notifying the foreground BT
     * service.
     *
     * @param context                  the context used to register the receivers
     * @param foregroundNotification   the notification to show on the status bar
     * @param foregroundNotificationId the id of the foreground notification
     * @throws IllegalArgumentException if foregroundNotification parameter was not provided
     */
    public void register(Context context, Notification foregroundNotification,
            int foregroundNotificationId) throws IllegalArgumentException {
        // Checked before any field is set or any receiver is registered, so a rejected call leaves
        // the instance unchanged.
        if (foregroundNotification == null) {
            throw new IllegalArgumentException("foregroundNotification should be not null!");
        }

        // The notification fields are stored before registering, because a broadcast or the proxy
        // callback may call startForegroundService, which reads them, as soon as registration
        // succeeds.
        mContext = context;
        mForegroundNotification = foregroundNotification;
        mForegroundNotificationId = foregroundNotificationId;
        mContext.registerReceiver(this, getIntentFilter());
        mOffStateReceiver = new BtAdapterOffStateReceiver();
        mContext.registerReceiver(mOffStateReceiver, mOffStateReceiver.getIntentFilter());
        // Runs after the receivers are registered, so a connection made during the check still
        // arrives as a broadcast.
        registerForExistingConnections();
    }

    private void registerForExistingConnections() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (isA2dpAlreadyConnected(adapter)) {
            sLogger.d("A2DP is already connected. Going to register profile listener");
            // The answer arrives through mServiceListener.onServiceConnected, which filters the
            // connected devices.
            adapter.getProfileProxy(mContext, mServiceListener, BluetoothProfile.A2DP);
        }
    }

    private boolean isA2dpAlreadyConnected(BluetoothAdapter adapter) {
        // check if the A2DP is connected
        int connectionState = adapter.getProfileConnectionState(BluetoothProfile.A2DP);
        sLogger.d("BT A2DP connectionState = %d", connectionState);

        return BluetoothProfile.STATE_CONNECTED == connectionState;
    }

    public void unregister() {
        if (mContext != null) {
            mContext.unregisterReceiver(this);
            if (mOffStateReceiver != null) {
                mContext.unregisterReceiver(mOffStateReceiver);
            }
        }
    }

    protected void handleConnectionStateChanged(Context context, BluetoothDevice btDevice,
            int state) {
        // A null device, or one that LegacyBtHandler rejects, ends here whatever the state.
        if (btDevice == null || !LegacyBtHandler.isValidDevice(btDevice)) {
            sLogger.v("Invalid device name: %s ", btDevice == null ? "no device" : btDevice.getName());
            return;
        }

        if (BluetoothProfile.STATE_CONNECTED == state) {

            startForegroundService(context);

        } else if (BluetoothProfile.STATE_DISCONNECTED == state) {

            stopForegroundService(context);

        } else {
            sLogger.w("new state [%d] is not connected nor disconnected. Do nothing", state);
        }
    }

    private void stopForegroundService(Context context) {

        sLogger.v("Stopping foreground service...");
        Intent serviceIntent = new Intent(context, BtService.class);
        serviceIntent.putExtra("EXTRA_COMMAND",
                "COMMAND_STOP_FOREGROUND");
        // From Android O the service is launched with startForegroundService, and older versions
        // use startService; the stop command carries only EXTRA_COMMAND.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    private void startForegroundService(Context context) {
        sLogger.v("Starting foreground service...");
        Intent serviceIntent = new Intent(context, BtService.class);
        serviceIntent.putExtra("EXTRA_COMMAND",
                "COMMAND_START_FOREGROUND");
        // Carries the notification and id that were given to register.
        serviceIntent.putExtra("EXTRA_NOTIFICATION", mForegroundNotification);
        serviceIntent.putExtra("EXTRA_NOTIFICATION_ID", mForegroundNotificationId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    protected String getExtraForState() {
        return BluetoothProfile.EXTRA_STATE;
    }

    /**
     * Catches the BT adapter turned off events to stop the foreground service.
     */
    private class BtAdapterOffStateReceiver extends AclConnectionBroadcastReceiver {

        /**
         * The nested receiver inherits onReceive and the executor path from the outer class, so
         * only the action filter, the state key and the handling differ.
         */
        @Override
        protected IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

            return filter;
        }

        @Override
        protected void handleConnectionStateChanged(Context context, BluetoothDevice btDevice,
                int state) {
            // ACTION_STATE_CHANGED has no device extra, so btDevice is null and ignored;
            // turning-off and turning-on states leave the service running, and only STATE_OFF
            // stops it.
            if(state == BluetoothAdapter.STATE_OFF){
                stopForegroundService(context);
            }
        }

        @Override
        protected String getExtraForState() {
            // Makes executeOnReceive read BluetoothAdapter.EXTRA_STATE instead of the profile
            // state key.
            return BluetoothAdapter.EXTRA_STATE;
        }
    }
}
