package com.sysalio.connected.sdk.internal.connectivity.connectionstate;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import timber.log.Timber;

import java.io.Serializable;
import java.util.Map;

public class InternalConnectionEventBroadcastNotifier implements InternalConnectionEventNotifier {

  private final Context mContext;

  /**
   * Creates a new instance of this class.
   *
   * @param context to create a new broadcast
   * @throws IllegalArgumentException if the <code>mContext</code> is null.
   */
  public InternalConnectionEventBroadcastNotifier(Context context)
          throws IllegalArgumentException {

    // Fails fast so that sendNotification never hits a null context later.
    if (context == null) {
      final IllegalArgumentException e = new IllegalArgumentException("mContext is null");
      Timber.e(e);
      throw e;
    }

    mContext = context;
  }

  /**
   * Sends a notification through the {@link LocalBroadcastManager}, with the given data as intent extras.
   */
  @Override
  public void sendNotification(InternalConnectionEvent event, Map<String, Serializable> data) {

    // The action string is the event's toString value, which must match the aggregator's filter.
    final Intent intent = new Intent(event.toString());

    // A null map sends the event with no extras.
    if (data != null) {
      for (Map.Entry<String, Serializable> entry : data.entrySet()) {
        intent.putExtra(entry.getKey(), entry.getValue());
      }
    }
    // Limits delivery to this application's own package.
    intent.setPackage(mContext.getApplicationContext().getPackageName());

    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
  }
}
