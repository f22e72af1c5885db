package com.sysalio.remoting.core;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Replacement for the receiver base class of the intent remoting runtime (see {@link AppSession}).
 * A generated subclass subscribes one broadcast receiver per call, under the action
 * mAppId + "#" + signature, and reads the arguments from the extras "arg0", "arg1", ...
 */
public abstract class BaseReceiver {

    /** The application id the actions are named after. */
    protected String mAppId;

    private AppSession mSession;

    void attach(AppSession session, String appId) {
        mSession = session;
        mAppId = appId;
    }

    /** Subscribes all receivers. */
    public abstract void init();

    /** Unsubscribes all receivers. */
    public abstract void deinit();

    /** Called with the action of every broadcast, before its arguments are read. */
    protected void onReceive(String action) {
    }

    protected void subscribe(String action, BroadcastReceiver receiver) {
        // the other side is another application: the receiver takes broadcasts from outside
        ContextCompat.registerReceiver(mSession.getContext(), receiver, new IntentFilter(action),
                null, mSession.getHandler(), ContextCompat.RECEIVER_EXPORTED);
    }

    protected void unsubscribe(BroadcastReceiver receiver) {
        try {
            mSession.getContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // was not subscribed
        }
    }

    /**
     * @return the extra of the given key, boxed for a primitive type; null if the intent has none
     */
    protected Object getArg(Intent intent, String key, Class<?> type) {
        Bundle extras = intent.getExtras();
        return extras == null ? null : extras.get(key);
    }
}
