/*
 * Turns broadcast intents whose actions are the BluetoothCoexEvent strings into events, and passes
 * them with the intent's extras to listeners through the base class's notifyListeners. The
 * constructor builds the intent filter and receiver once. start() and stop() register and
 * unregister that receiver on the application Context. Both lock on the receiver and share
 * mIsStarted, so a repeated start() does not register twice and a stop() before start() does not
 * unregister.
 */
package com.sysalio.connected.coex.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.sysalio.connected.sdk.util.eventaggregator.AbstractThreadPoolEventAggregator;
import com.sysalio.connected.sdk.util.eventaggregator.EventListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

import timber.log.Timber;

/**
 * Monitor incoming intents and post events to listeners in a thread pool.
 */
public class BluetoothCoexEventAggregator extends
        AbstractThreadPoolEventAggregator<BluetoothCoexEvent, EventListener<BluetoothCoexEvent>> {

    private final IntentFilter mFilter;

    private final BroadcastReceiver mReceiver;

    private Context mContext;

    private boolean mIsStarted = false;

    public BluetoothCoexEventAggregator(
            FilteredCallbackNotifier<BluetoothCoexEvent, EventListener<BluetoothCoexEvent>> notifier,
            Context context) {
        super(notifier);

        // create filter with actions
        mFilter = generateIntentFilter();

        // create receiver to receive intents
        mReceiver = generateReceiver();

        // Keeps the application Context so the receiver registration is not bound to the lifetime
        // of the caller's Context.
        mContext = context.getApplicationContext();
    }

    @Override
    public void start() {
        // mReceiver is final and set in the constructor, so start() and stop() always lock the
        // same object.
        synchronized (mReceiver) {
            Timber.v("start EventAggregator -> register BroadcastReceiver");
            if (!mIsStarted) {
                // From API 33 the platform flag is passed directly; below that, ContextCompat
                // supplies the not-exported behaviour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mContext.registerReceiver(mReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    ContextCompat.registerReceiver(mContext, mReceiver, mFilter,
                            ContextCompat.RECEIVER_NOT_EXPORTED);
                }
            }
            mIsStarted = true;
        }
    }

    @Override
    public void stop() {
        synchronized (mReceiver) {
            Timber.v("stop EventAggregator -> unregister BroadcastReceiver");
            if (mIsStarted) {
                // The guard is needed because unregisterReceiver throws IllegalArgumentException
                // for a receiver that is not registered.
                mContext.unregisterReceiver(mReceiver);
            }
            mIsStarted = false;
        }
    }

    /**
     * Adds all the actions that this receiver can handle.
     */
    private IntentFilter generateIntentFilter() {
        IntentFilter filter = new IntentFilter();

        // Adds one action per constant, so the receiver gets exactly the actions that
        // convertToConnectionEvent can map back.
        for (BluetoothCoexEvent connectionEvent : BluetoothCoexEvent.values()) {
            filter.addAction(connectionEvent.toString());
        }
        return filter;
    }

    /**
     * Generates the receiver that filters the incoming intents, converts them into a {@link BluetoothCoexEvent} and
     * sends them to the end user.
     */
    private BroadcastReceiver generateReceiver() {
        return new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                final String action = intent.getAction();
                if (action == null) {
                    return;
                }
                // The filter holds only the constants' action strings, so an action that arrives
                // here resolves to its constant.
                BluetoothCoexEvent connectionEvent = BluetoothCoexEvent
                        .convertToConnectionEvent(action);

                Timber.v("onReceive E = (%s)", connectionEvent.name());

                // getExtras() is null for an intent sent without extras, so listeners receive a
                // null map in that case.
                notifyListeners(connectionEvent, intent.getExtras());
            }
        };
    }

}
