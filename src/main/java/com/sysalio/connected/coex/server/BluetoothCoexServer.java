/*
 * Runs the coexistence service by wiring a BluetoothCoexEventAggregator, a BtStateMachine and two
 * receive paths. Coex event broadcasts go through the aggregator to a listener that calls the
 * matching BtStateMachine method with the event's component extra. Separately, a BroadcastReceiver
 * forwards Bluetooth connected, enabled and disabled intents to the state machine. The constructor
 * must create the aggregator before the state machine, because the state machine takes it. start()
 * and stop() lock on the listener and share mIsStarted, which decides whether the Bluetooth
 * receiver is unregistered.
 */
package com.sysalio.connected.coex.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.sysalio.connected.coex.FetchUuidAction;
import com.sysalio.connected.coex.event.BluetoothCoexEvent;
import com.sysalio.connected.coex.event.BluetoothCoexEventAggregator;
import com.sysalio.connected.coex.event.BluetoothCoexEventExtra;
import com.sysalio.connected.coex.statemachine.BtStateMachine;
import com.sysalio.connected.sdk.util.eventaggregator.EventAggregator;
import com.sysalio.connected.sdk.util.eventaggregator.EventListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifierProvider;

import timber.log.Timber;

/**
 * Server implementation of the Bluetooth coexistence service.
 */
public class BluetoothCoexServer {
    private final Context mContext;

    private final IntentFilter mIntentFilter;

    private final BroadcastReceiver mBtReceiver;

    private final BtStateMachine mBtStateMachine;

    private final EventListener<BluetoothCoexEvent> mListener;

    private final EventAggregator<BluetoothCoexEvent, EventListener<BluetoothCoexEvent>>
            mCoexEventAggregator;

    private boolean mIsStarted = false;

    /**
     * c'tor
     */
    public BluetoothCoexServer(Context context, FetchUuidAction action) {

        Timber.v("ctor()");

        mContext = context;

        /*
         * 1. At first the event aggregator gets initialized, because it is used in nearly every instance
         * afterwards.
         */
        mCoexEventAggregator =
                new BluetoothCoexEventAggregator(CallbackNotifierProvider
                        .createFilteredThreadPoolCallbackNotifier(), context);

        /*
         * 2. The BtStateMachine can be initialized.
         */
        mBtStateMachine = new BtStateMachine(context, mCoexEventAggregator);

        /*
         * 3. Now an eventListener will be created.
         */
        mListener = getEventListener(action);

        /*
         * 4. Since we have all listeners, we can build a Receiver, that takes bt events.
         */
        mBtReceiver = generateReceiver();

        /*
         * 5. and create the IntentFilter
         */
        mIntentFilter = generateIntentFilter();
    }

    /**
     * Builds the listener that handles events delivered by the aggregator; the FetchUuidAction
     * given to the constructor is captured here.
     */
    private EventListener<BluetoothCoexEvent> getEventListener(final FetchUuidAction action) {
        return (event, map) -> {
            // A null extras map leaves component null, and the extra is cast to String; every
            // handler below receives that value unchanged.
            final String component = map == null ? null
                    : (String) map.get(BluetoothCoexEventExtra.COMPONENT_EXTRA);
            Timber.d("Received event [%s] with component [%s]", event, component);

            final BluetoothCoexEvent coexEvent = event;
            // START, STOP, QUERY_COMPONENTS and UNREGISTER_COMPONENT have no case here and end up
            // in the default branch, which only logs.
            switch (coexEvent) {
                case SPP_STARTING:
                    onSppStarting(component);
                    break;
                case SPP_CONNECTED:
                    onSppConnected(component);
                    break;
                case SPP_FAILED:
                    onSppFailed(component);
                    break;
                case SPP_DISCONNECTED:
                    onSppDisconnected(component);
                    break;
                case HS_STARTED:
                    onHsStarted(component);
                    break;
                case HS_SUCCESS:
                    onHsSuccess(component);
                    break;
                case HS_FAILED:
                    onHsFailed(component);
                    break;
                case FETCH_UUID_OF_CONNECTED_DEVICES:
                    // This event ignores the component and only runs the supplied action.
                    action.fetchUuid();
                    break;
                case REGISTER_COMPONENT:
                    onComponentRegistered(component);
                    break;
                default:
                    Timber.d("Invalid event");
            }
        };
    }

    /**
     * Starts the bluetooth coex service.
     */
    public void start() {
        // The same final listener is locked in stop(), so start and stop cannot interleave.
        synchronized (mListener) {
            // Register Listener && EventAggregator
            mCoexEventAggregator.register(mListener,
                    new BluetoothCoexEvent[0]);
            // The aggregator's receiver is registered only after the listener is, so events
            // received right after registration already have a listener.
            mCoexEventAggregator.start();

            // start the StateMachine
            mBtStateMachine.start();

            // register receiver to get Bt events
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The receiver is registered as not exported, so the Bluetooth intents below must
                // come from this app.
                mContext.registerReceiver(mBtReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                // Below Android 13 the compat call keeps it from other apps with a signature
                // permission of this app.
                ContextCompat.registerReceiver(mContext, mBtReceiver, mIntentFilter,
                        ContextCompat.RECEIVER_NOT_EXPORTED);
            }

            // Set only after every registration above; stop() reads it to decide whether to
            // unregister mBtReceiver.
            mIsStarted = true;
        }
    }

    /**
     * Stop the bluetooth coex service.
     */
    public void stop() {
        // Stops the aggregator first so no further coex broadcasts are received while the listener
        // is removed and the state machine is stopped.
        synchronized (mListener) {
            // stop event aggregator
            mCoexEventAggregator.stop();

            // only remove the event listener from the aggregator.
            mCoexEventAggregator.remove(mListener, new BluetoothCoexEvent[0]);

            // stop the StateMachine
            mBtStateMachine.stop();

            // unregister the Bt event receiver
            if (mIsStarted) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, so this runs only after a start().
                mContext.unregisterReceiver(mBtReceiver);
            }

            mIsStarted = false;
        }
    }

    /**
     * This helper and the ones below each forward the component, which may be null, to the
     * BtStateMachine method of the same name.
     */
    private void onSppStarting(String component) {
        mBtStateMachine.onSppStarting(component);
    }

    private void onSppConnected(String component) {
        mBtStateMachine.onSppConnected(component);
    }

    private void onSppFailed(String component) {
        mBtStateMachine.onSppFailed(component);
    }

    private void onSppDisconnected(String component) {
        mBtStateMachine.onSppDisconnected(component);
    }

    private void onHsStarted(String component) {
        mBtStateMachine.onHsStarted(component);
    }

    private void onHsSuccess(String component) {
        mBtStateMachine.onHsSuccess(component);
    }

    private void onHsFailed(String component) {
        mBtStateMachine.onHsFailed(component);
    }

    private void onComponentRegistered(String component) {
        mBtStateMachine.onComponentRegistered(component);
    }

    /**
     * Only logs and then defers to Object.finalize; no resources are released here.
     */
    protected void finalize() throws Throwable {
        Timber.d("finalize()");
        super.finalize();
    }

    private BroadcastReceiver generateReceiver() {
        return new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Timber.i("Received intent: %s", intent);
                // The check runs before the switch, because a switch on a null String throws
                // NullPointerException.
                if (intent == null || intent.getAction() == null) {
                    Timber.i("Intent or action is null");
                    return;
                }
                String action = intent.getAction();
                switch (action) {
                    // The device address reaches the state machine only when isValidDevice accepts
                    // the name and brand extras.
                    case "ON_BT_CONNECTED_ACTION":
                        String deviceName = intent.getStringExtra("EXTRA_DEVICE_NAME");
                        String carBrand = intent.getStringExtra("EXTRA_CAR_BRAND");
                        String deviceAddress = intent.getStringExtra("EXTRA_DEVICE_ADDRESS");
                        if (isValidDevice(deviceName, carBrand)) {
                            mBtStateMachine.onBtConnected(deviceAddress);
                        }
                        break;
                    case "ON_BT_ENABLED_ACTION":
                        mBtStateMachine.onBtEnabled();
                        break;
                    case "ON_BT_DISABLED_ACTION":
                        mBtStateMachine.onBtDisabled();
                        break;
                    default:
                        Timber.w("Invalid Action");
                }
            }
        };
    }

    /**
     * These three actions are exactly the cases handled in the receiver's switch.
     */
    private IntentFilter generateIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ON_BT_CONNECTED_ACTION");
        intentFilter.addAction("ON_BT_ENABLED_ACTION");
        intentFilter.addAction("ON_BT_DISABLED_ACTION");
        return intentFilter;
    }

    /**
     * A null device name always fails. Otherwise the device is valid if its name starts with the
     * upper-cased brand, or if the state machine's current component is "LEGACY" in any case. For
     * example, name "XYZ-100" with brand "xyz" passes because the prefix is "XYZ". Name "Xyz-100"
     * fails unless the component is legacy, because startsWith is case-sensitive.
     */
    private boolean isValidDevice(String deviceName, String carBrand) {
        if (deviceName != null) {
            boolean isBrandMatching = deviceName.startsWith(carBrand.toUpperCase());
            // equalsIgnoreCase returns false for a null argument, so a missing current component
            // counts as not legacy.
            boolean isLegacy = "LEGACY".equalsIgnoreCase(mBtStateMachine.getCurrentComponent());
            Timber.v("isValidDevice(%s, %s) returns %b", deviceName, carBrand, isBrandMatching
                    || isLegacy);
            return isBrandMatching || isLegacy;
        } else {
            return false;
        }
    }
}
