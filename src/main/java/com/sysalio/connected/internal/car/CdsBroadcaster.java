/*
 * Turns a broadcast round trip into a blocking call. requestValue sends a value request, then
 * waits on a shared monitor until a matching response broadcast arrives or the timeout ends;
 * updateValue only sends. Each instance tags its requests with a random ident and listens only for
 * the response action with that ident appended. The receiver writes mResponseString under the same
 * lock and wakes the waiting thread.
 */
package com.sysalio.connected.internal.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.internal.util.Logger;

import java.util.UUID;

public class CdsBroadcaster {

    private static final Logger sLogger = Logger.getLogger("connected.library.cds");

    private final Context mContext;

    private final String mIdent;

    private final Object sync = new Object();

    /**
     * Null means no answer yet. The receiver writes it, and requestValue reads it after the wait.
     */
    private String mResponseString;

    /** {@link BroadcastReceiver} for getValue() */
    private final BroadcastReceiver mGetValueReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            sLogger.d("onReceive(mIdent = %s) action = %s, ident = %s", mIdent, intent.getAction(),
                    intent.getStringExtra(InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_IDENT));

            // Only the response prefix plus this instance's ident is accepted, so replies meant
            // for other instances are ignored.
            if (intent.getAction().equals(
                    InternalCarDataManager.ACTION_QUERY_CDS_VALUE_RESPONSE + mIdent)) {
                synchronized (sync) {
                    mResponseString = intent
                            .getStringExtra(InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_RESULT);
                    sync.notifyAll();
                }
            }
        }
    };

    public CdsBroadcaster(final Context androidContext) {
        mContext = androidContext;
        mIdent = UUID.randomUUID().toString();
        sLogger.d("Ident: %s", mIdent);
    }

    public String requestValue(String propertyName, int responseTimeout) {
        Intent intent;
        // Cleared before the receiver is registered, so an answer from an earlier call is never
        // returned for this one.
        mResponseString = null;

        // Registered before the request goes out, so a reply cannot arrive while nothing is
        // listening.
        mContext.registerReceiver(mGetValueReceiver, new IntentFilter(
                InternalCarDataManager.ACTION_QUERY_CDS_VALUE_RESPONSE + mIdent));

        intent = new Intent(InternalCarDataManager.ACTION_QUERY_CDS_VALUE_REQUEST);
        intent.putExtra(InternalCarDataManager.EXTRA_QUERY_CDS_PROPERTY_NAME, propertyName);
        intent.putExtra(InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_IDENT, mIdent);

        sLogger.d("requestValue() - sent broadcast(%s, %s)",
                InternalCarDataManager.ACTION_QUERY_CDS_VALUE_REQUEST, "Property name: " + propertyName
                        + " " + mIdent);
        // Request value from CarDataServer
        synchronized (sync) {
            // The lock is held while sending, so the receiver blocks on sync until wait releases
            // it. A reply therefore cannot slip in between the send and the wait.
            mContext.sendBroadcast(intent);
            long time = System.currentTimeMillis();
            sLogger.d("requestValue() wait(%d)", responseTimeout);
            try {
                // Per Object.wait, a timeout of 0 waits with no limit, and a negative timeout
                // throws IllegalArgumentException.
                if (mResponseString == null) {
                    sync.wait(responseTimeout);
                    sLogger.d("requestValue() waked up after %d ms",
                            (System.currentTimeMillis() - time));
                }
            } catch (InterruptedException e) {
                sLogger.d("requestValue() interrupted! %s", e.getMessage());
            }
        }

        // The receiver is unregistered on every path, so a reply that arrives later is not seen.
        mContext.unregisterReceiver(mGetValueReceiver);
        sLogger.d("requestValue(): " + mResponseString);
        // Null after a timeout, an interrupt, or a reply that lacks the result extra.
        return mResponseString;
    }

    public void updateValue(String propertyName, String value) {
        Intent intent = new Intent(InternalCarDataManager.ACTION_QUERY_CDS_PROPERTY_UPDATE);
        intent.putExtra(InternalCarDataManager.EXTRA_QUERY_CDS_PROPERTY_NAME, propertyName);
        intent.putExtra(InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_IDENT, mIdent);
        intent.putExtra(InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_RESULT, value);

        sLogger.d("updateValue() - sent broadcast(%s, %s)",
                InternalCarDataManager.ACTION_QUERY_CDS_PROPERTY_UPDATE, "Property type: " + propertyName
                        + " " + mIdent);

        mContext.sendBroadcast(intent);
    }
}
