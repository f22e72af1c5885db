/*
 * Forwards enum-typed events to listeners through an injected filtered notifier. register files a
 * listener under each given event, or as a catch-all when no events are passed. notifyListeners
 * turns an optional Bundle into a map and hands it first to the catch-all listeners, then to the
 * listeners of that event.
 */
package com.sysalio.connected.sdk.util.eventaggregator;

import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

import timber.log.Timber;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractThreadPoolEventAggregator<E extends Enum<E>, L extends EventListener<E>>
        implements EventAggregator<E, L> {

    private LocalBroadcastManager mLocalBroadcastManager;
    private boolean mIsStarted = false;
    /**
     * Holds both the per-event listener sets and the catch-all set; every registration, removal
     * and notification goes through it.
     */
    private final FilteredCallbackNotifier<E, L> mCallbackNotifier;

    public AbstractThreadPoolEventAggregator(FilteredCallbackNotifier<E, L> callbackNotifier) {
        super();
        this.mCallbackNotifier = callbackNotifier;
    }

    @SuppressWarnings("unchecked")
    @Override
    @SafeVarargs
    public final void register(final L listener, final E... events) {
        // With at least one event, the listener is filed under each one. With null or an empty
        // array, it joins the unfiltered set and then receives every event passed to
        // notifyListeners.
        if (events != null && events.length > 0) {
            for (E internalConnectionEvent : events) {
                Timber.w("register listener %s for E %s", listener.getClass().getSimpleName(),
                        internalConnectionEvent);
                mCallbackNotifier.register(internalConnectionEvent, listener);
            }
        } else {
            Timber.w("register listener %s for all internalConnectionEvents", listener.getClass()
                    .getSimpleName());
            mCallbackNotifier.register(listener);
        }
    }

    @SafeVarargs
    @SuppressWarnings("unchecked")
    @Override
    public final void remove(final L listener, final E... events) {
        // The events argument is not consulted here; unregisterAll drops the listener from every
        // event's set and from the unfiltered set.
        mCallbackNotifier.unregisterAll(listener);
    }

    protected final void notifyListeners(final E event, final Bundle data) {

        Timber.w("notifyListeners for E %s", event);

        // A null Bundle yields an empty map, so listeners always get a non-null map. The same map
        // object is shared by every listener called for this event.
        final Map<String, Object> dataMap = new HashMap<String, Object>();

        if (data != null) {
            for (String key : data.keySet()) {
                dataMap.put(key, data.get(key));
            }
        }

        // Catch-all listeners are handed the action before the event's own listeners. A listener
        // registered both ways is therefore handed the event twice.
        mCallbackNotifier.notifyListeners(listener -> listener.onEvent(event, dataMap));

        mCallbackNotifier.notifyListeners(event, listener -> listener.onEvent(event, dataMap));
    }
}
