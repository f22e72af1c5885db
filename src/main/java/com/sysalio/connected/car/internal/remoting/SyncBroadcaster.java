/*
 * Makes one blocking request and reply exchange over broadcasts. sendRequest registers a receiver
 * for the reply action, sends the request, then waits on mLock until the receiver stores the
 * answer or the timeout runs out. reply is what the answering side calls to build the matching
 * answer from the request it received.
 */
package com.sysalio.connected.car.internal.remoting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.UUID;

/**
 * A request to the other side of a car application's remoting session (car core or SDK) that
 * waits for the answer: the request is broadcast as [appId]#[name], the answer comes back as
 * [appId]#[name]#[ident of the request], both carrying the answer under the request's key.
 */
public class SyncBroadcaster {

    /** The extra that carries the ident of a request. */
    public static final String EXTRA_IDENT = "EXTRA_SYNC_IDENT";

    private final Context mContext;

    private final String mAction;

    /**
     * There is one random ident per instance, so a reply to another instance's request never
     * matches this filter; every request made by this instance reuses it.
     */
    private final String mIdent = UUID.randomUUID().toString();

    private final Object mLock = new Object();

    private String mResponse;

    /**
     * mAnswered, not mResponse, ends the wait, so an answer whose value is null still stops the
     * loop.
     */
    private boolean mAnswered;

    public SyncBroadcaster(Context context, String appId, String name) {
        mContext = context;
        mAction = appId + "#" + name;
    }

    /**
     * Sends the request and waits for the answer.
     *
     * @param key the key of the request, the answer comes under the same key
     * @param timeout the longest wait in milliseconds
     * @return the answer, or null if none came in time
     */
    public String sendRequest(final String key, int timeout) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                synchronized (mLock) {
                    mResponse = intent.getStringExtra(key);
                    mAnswered = true;
                    mLock.notifyAll();
                }
            }
        };
        // The receiver is registered before the request goes out, so the reply cannot arrive
        // unheard. It is exported so a broadcast from another app can reach it.
        ContextCompat.registerReceiver(mContext, receiver,
                new IntentFilter(mAction + "#" + mIdent), ContextCompat.RECEIVER_EXPORTED);
        try {
            Intent request = new Intent(mAction);
            request.putExtra(EXTRA_IDENT, mIdent);
            request.putExtra(key, key);
            // The lock is taken before sending and released only inside wait, so the receiver
            // cannot set mAnswered before it has been reset here.
            synchronized (mLock) {
                mAnswered = false;
                mResponse = null;
                mContext.sendBroadcast(request);
                // With a timeout of 500 and a wakeup after 200 ms with no answer, left becomes
                // about 300 and the wait goes on. Once left reaches 0 or below, the loop ends and
                // the still-null mResponse is returned.
                long end = System.currentTimeMillis() + timeout;
                long left = timeout;
                while (!mAnswered && left > 0) {
                    try {
                        mLock.wait(left);
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait early, and the method returns whatever answer
                        // has arrived, or null.
                        break;
                    }
                    left = end - System.currentTimeMillis();
                }
                return mResponse;
            }
        } finally {
            // Unregistering in finally removes the receiver on every path, timeouts and exceptions
            // included.
            mContext.unregisterReceiver(receiver);
        }
    }

    /**
     * Answers a request.
     *
     * @param request the request as it was received
     * @param key the key of the request
     * @param answer the answer
     */
    public static void reply(Context context, Intent request, String key, String answer) {
        // A request with action app#getX and ident abc is answered on app#getX#abc, the exact
        // filter its sender registered.
        Intent response = new Intent(request.getAction() + "#" + request.getStringExtra(EXTRA_IDENT));
        response.putExtra(key, answer);
        context.sendBroadcast(response);
    }
}
