/*
 * Wraps a BroadcastReceiver so that its Android registration runs on one Handler and its callbacks
 * run on another. register and unregister post to the Android-looper handler, which registers the
 * wrapper itself with the Context from Connected.getAndroidContext(). Each broadcast the wrapper
 * receives is re-posted to the car-context handler, which then calls the wrapped receiver.
 * Register and unregister share one handler queue, so they take effect in call order.
 */
package com.sysalio.connected.internal.sys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;

public class BroadcastReceiverWrapper extends BroadcastReceiver {

    private final static Logger sLogger = Logger.getLogger("connected.library.connection");

    private final Handler mAndroidLooperHandler;

    private final BroadcastReceiver mReceiver;

    private final Handler mCarContextHandler;

    /**
     * Not final because the four-argument constructor sets it after delegating; the three-argument
     * constructor leaves it null.
     */
    private IntentFilter mIntentFilter;

    public BroadcastReceiverWrapper(Handler androidLooperHandler, Handler carContextHandler,
            BroadcastReceiver receiver, IntentFilter intentFilter) {
        this(androidLooperHandler, carContextHandler, receiver);
        mIntentFilter = intentFilter;
    }

    public BroadcastReceiverWrapper(Handler androidLooperHandler, Handler carContextHandler,
            BroadcastReceiver receiver) {
        mAndroidLooperHandler = androidLooperHandler;
        mCarContextHandler = carContextHandler;
        mReceiver = receiver;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Returns at once, and the wrapped receiver runs later on the car-context handler's
        // thread.
        mCarContextHandler.post(new Runnable() {

            @Override
            public void run() {
                mReceiver.onReceive(context, intent);
            }
        });

    }

    public void register() {
        mAndroidLooperHandler.post(new Runnable() {

            @Override
            public void run() {
                // Failures are only logged, so the caller is never told that registration failed.
                try {
                    Connected.getAndroidContext().registerReceiver(
                            BroadcastReceiverWrapper.this, mIntentFilter);
                } catch (Exception e) {
                    sLogger.e(e, "receiver cannot be registered, ignoring");
                }
            }
        });
    }

    public void unregister() {
        mAndroidLooperHandler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    Connected.getAndroidContext().unregisterReceiver(BroadcastReceiverWrapper.this);
                } catch (Exception e) {
                    sLogger.e(e, "receiver wasn't registered, ignoring");
                }
            }
        });
    }

    /**
     * Returns the wrapped receiver, not this wrapper.
     */
    public BroadcastReceiver getReceiver() {
        return mReceiver;
    }
}
