package com.sysalio.connected.coex.event;

import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

import java.io.Serializable;
import java.util.Map;

/**
 * Implementation of {@link BluetoothCoexEventNotifier}.
 */
public class BluetoothCoexEventNotifierImpl implements BluetoothCoexEventNotifier {

    private final Context mContext;

    /**
     * Creates a new instance of this class.
     *
     * @param context
     *            Context used to broadcast the intent.
     */
    public BluetoothCoexEventNotifierImpl(Context context) throws IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException("mContext is null");
        }
        mContext = context;
    }

    @Override
    public void sendNotification(BluetoothCoexEvent event, Map<String, Serializable> map) {

        Timber.d("sendNotification(%s,%s)", event, map);
        // The event's action string becomes the intent action, matching the filter built by the
        // event aggregator.
        Intent intent = new Intent(event.toString());
        // A null map sends the bare event with no extras.
        if(map != null) {
            for (Map.Entry<String, Serializable> entry : map.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // set the package so it is only send to our own package
        intent.setPackage(mContext.getApplicationContext().getPackageName());

        // Delivery is asynchronous; receivers run later on their own registered thread.
        mContext.sendBroadcast(intent);
    }

}
