package com.sysalio.connected.sdk.internal.connectivity.connectionstate;

import com.sysalio.connected.sdk.util.eventaggregator.AbstractThreadPoolEventAggregator;
import com.sysalio.connected.sdk.util.eventaggregator.EventListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

/**
 * This class aggregates {@link InternalConnectionEvent}s.
 * If one if these events occurred or occur again, a {@link com.sysalio.connected.sdk.util.eventaggregator.EventListener}
 * will be notified about it.
 *
 */
public abstract class InternalConnectionEventAggregator extends
    AbstractThreadPoolEventAggregator<InternalConnectionEvent, EventListener<InternalConnectionEvent>> {

  /**
   * Creates an instance of this class. Takes a {@link FilteredCallbackNotifier}.
   * @param callbackNotifier to handle the {@link InternalConnectionEvent}
   */
  public InternalConnectionEventAggregator(
      FilteredCallbackNotifier<InternalConnectionEvent, EventListener<InternalConnectionEvent>> callbackNotifier) {
    // The notifier passed in delivers each event to the listeners registered for it.
    super(callbackNotifier);
  }
}
