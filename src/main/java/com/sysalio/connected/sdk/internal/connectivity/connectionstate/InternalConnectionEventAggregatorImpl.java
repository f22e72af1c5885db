package com.sysalio.connected.sdk.internal.connectivity.connectionstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.sysalio.connected.sdk.util.eventaggregator.EventListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

import timber.log.Timber;

/**
 * The Implementation of {@link InternalConnectionEventAggregator}.
 * This class receives the {@link InternalConnectionEvent}s sent through the
 * {@link LocalBroadcastManager} and informs the listeners about them.
 *
 */
public class InternalConnectionEventAggregatorImpl extends InternalConnectionEventAggregator {


  /**
   * Private Members
   */
  private LocalBroadcastManager mLocalBroadcastManager;
  private boolean mIsStarted = false;
  private final IntentFilter mFilter;
  private final BroadcastReceiver mReceiver;

  /**
   * Function to create the {@link IntentFilter} for the {@link BroadcastReceiver},
   * so that only {@link InternalConnectionEvent}'s are receiving.
   *
   * @return a {@link IntentFilter} for {@link BroadcastReceiver}
   * @see InternalConnectionEvent
   */
  private IntentFilter generateIntentFilter() {
    // Registers every constant's action, so any new constant is received automatically.
    IntentFilter intentFilter = new IntentFilter();
    for (InternalConnectionEvent connectionEvent : InternalConnectionEvent.values()) {
      intentFilter.addAction(connectionEvent.toString());
    }
    return intentFilter;
  }

  /**
   * Function to create the {@link BroadcastReceiver} to receive
   * the {@link InternalConnectionEvent}'s
   * and pass them on to the listeners of the
   * {@link InternalConnectionEventAggregatorImpl}.
   *
   * @return a {@link BroadcastReceiver} to receive all
   * {@link InternalConnectionEvent}'s
   */
  private BroadcastReceiver generateReceiver() {
    return new BroadcastReceiver() {

      @Override
      public void onReceive(Context context, Intent intent) {
        if (intent == null) {
          return;
        }
        String internalConnectionEventString = intent.getAction();
        if (internalConnectionEventString == null) {
          return;
        }

        // Actions matching the filter always map to a constant, so the result is non-null for
        // intents that get through.
        InternalConnectionEvent connectionEvent = InternalConnectionEvent
            .convertToConnectionEvent(internalConnectionEventString);

        Timber.d("onReceive E = (%s)", connectionEvent.name());
        // Extras may be null when the sender attached none.
        notifyListeners(connectionEvent, intent.getExtras());
      }
    };
  }

  /**
   * Constructor that takes a {@link FilteredCallbackNotifier} for
   * the {@link InternalConnectionEventAggregator}.
   *
   * @param callbackNotifier that handle the notification to all Receiver
   */
  public InternalConnectionEventAggregatorImpl(
          FilteredCallbackNotifier<InternalConnectionEvent, EventListener<InternalConnectionEvent>> callbackNotifier,
          Context context) {
    super(callbackNotifier);
    mFilter = generateIntentFilter();
    mReceiver = generateReceiver();
    mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
  }

  /**
   * If the {@link BroadcastReceiver} are not registered, this function will starts
   * the {@link InternalConnectionEventAggregatorImpl} and register all {@link BroadcastReceiver}'s.
   */
  @Override
  public void start() {
    // The receiver doubles as the lock object, so start and stop never interleave.
    synchronized (mReceiver) {
      Timber.d("start EventAggregator -> register BroadcastReceiver");
      // The guard prevents double registration when start is called more than once.
      if (!mIsStarted) {
        mLocalBroadcastManager.registerReceiver(mReceiver, mFilter);
      }
      mIsStarted = true;
    }
  }

  /**
   * If the {@link BroadcastReceiver} are registered, this function will stops
   * the {@link InternalConnectionEventAggregatorImpl} and unregister all {@link BroadcastReceiver}'s.
   */
  @Override
  public void stop() {
    synchronized (mReceiver) {
      Timber.d("stop EventAggregator -> unregister BroadcastReceiver");
      // Unregistering only when started avoids unregistering a receiver that was never registered.
      if (mIsStarted) {
        mLocalBroadcastManager.unregisterReceiver(mReceiver);
      }
      mIsStarted = false;
    }
  }
}
