/*
 * Keeps a list of CarDataEventListener for each property name and hands each value-update
 * broadcast to the list for that property. The constructor registers the update receiver on the
 * CarContext right away. startObservingProperty records the listener, then broadcasts a register
 * request that carries the update interval. Each incoming update goes through notifyValueChanged,
 * which builds one CarDataEvent and gives it to every listener for that name. destroy drops all
 * listeners and unregisters the receiver at most once.
 */
package com.sysalio.connected.internal.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Is responsible for notifying all CarDataEventListener of any changes of
 * properties they are subscribed to.
 * 
 */
public class CdsObserver {

    protected static final Logger sLogger = Logger.getLogger("connected.library.cds");

    protected final CarContext mCarContext;

    /**
     * Contains Listeners observing specific properties
     */
    protected final Map<String, List<CarDataEventListener>> mEventListeners = new HashMap<String, List<CarDataEventListener>>();

    private final BroadcastReceiver mCdsUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String ident;

            if (intent.getAction().equals(InternalCarDataManager.ACTION_QUERY_CDS_VALUE_UPDATE)) {

                // The local ident holds the property-name extra, which is the key looked up in
                // mEventListeners.
                ident = intent.getStringExtra(InternalCarDataManager.EXTRA_QUERY_CDS_PROPERTY_NAME);
                String value = intent.getStringExtra(InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_RESULT);
                notifyValueChanged(ident, value);
            }
        }
    };

    /**
     * Lets destroy run more than once. Only the first call unregisters, because Android throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private boolean mIsReceiverRegistered;

    /**
     * Creates a new CdsObserver for the given CarContext.
     * 
     * @param carContext
     *            The {@link CarContext}
     */
    public CdsObserver(CarContext carContext) {
        sLogger.d("Constructor");
        mCarContext = carContext;
        mCarContext.registerReceiver(mCdsUpdateReceiver, new IntentFilter(
                InternalCarDataManager.ACTION_QUERY_CDS_VALUE_UPDATE));
        mIsReceiverRegistered = true;
    }

    /**
     * Puts the {@link CarDataEventListener} into subscribe mode for the given
     * propertyName and receives events with the given updateInterval.
     * 
     * @param propertyName
     *            The name of the property to observe.
     * @param updateInterval
     *            The updateInterval of the Events the {@link CarDataEventListener} should receive
     *            in milliseconds.
     * @param listener
     *            The {@link CarDataEventListener} which will be notified of
     *            changes to the property.
     */
    public void startObservingProperty(String propertyName, int updateInterval,
            CarDataEventListener listener) {
        // Keep observers in a list
        updateObserverList(propertyName, listener);

        // Register with CDS
        sendRegisteringBroadcast(propertyName, updateInterval);
    }

    /**
     * Puts this Carcontext into subscribe mode for the given propertyName and receives events
     * with the given updateInterval.
     * 
     * @param propertyName
     *            The name of the property to observe.
     * @param updateInterval
     *            The updateInterval of the Events the {@link java.lang.Object} which will be
     *            notified should receive in milliseconds.
     */
    public void startObservingProperty(String propertyName, int updateInterval) {
        // Register with CDS
        sendRegisteringBroadcast(propertyName, updateInterval);
    }

    /**
     * Detaches the {@link CarDataEventListener} from listening to events for the given property.
     * <p>
     * Note that this doesn't disable the subscription for that property.
     * 
     * @param propertyName
     *            The name of the property.
     * @param listener
     *            The listener to detach.
     */
    public void stopObservingProperty(String propertyName, CarDataEventListener listener) {
        // Does nothing for an unknown property. Removing the last listener leaves an empty list,
        // so later updates for that name reach no one.
        List<CarDataEventListener> listeners = mEventListeners.get(propertyName);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void stopObservingProperty(String propertyName) {
        // Drops every listener for the property at once. No broadcast is sent, so updates may keep
        // arriving and are then dropped.
        mEventListeners.remove(propertyName);
        // TODO Actually unregister from the CDS
    }

    /**
     * Clears all listeners and unregisters the update receiver.
     */
    public void destroy() {
        sLogger.d("destroy");
        mEventListeners.clear();
        if (mIsReceiverRegistered) {
            mCarContext.unregisterReceiver(mCdsUpdateReceiver);
            mIsReceiverRegistered = false;
        }
    }

    private void updateObserverList(String propertyName, CarDataEventListener listener) {
        // The first listener for a name creates the list. A listener already present (by equals)
        // is not added again, so it is told once per update.
        List<CarDataEventListener> listeners = mEventListeners.get(propertyName);
        if (listeners == null) {
            listeners = new ArrayList<CarDataEventListener>();
            listeners.add(listener);
            mEventListeners.put(propertyName, listeners);
        } else if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void sendRegisteringBroadcast(String propertyName, int updateInterval) {
        Intent intent;

        // Runs on every start call, so repeated starts repeat the broadcast. The interval is
        // passed as given, with no 250 ms floor as in InternalCarDataManager.addRawListener.
        intent = new Intent(InternalCarDataManager.ACTION_QUERY_CDS_REGISTER_LISTENER);
        intent.putExtra(InternalCarDataManager.EXTRA_QUERY_CDS_PROPERTY_NAME, propertyName);
        intent.putExtra(InternalCarDataManager.EXTRA_QUERY_CDS_UPDATE_INTERVAL, updateInterval);
        mCarContext.getAndroidContext().sendBroadcast(intent);
    }

    protected void notifyValueChanged(String propertyName, String value) {
        List<CarDataEventListener> observers = mEventListeners.get(propertyName);

        // Updates for names with no list are dropped.
        if (observers != null) {
            CarDataEvent event = null;
            // A null value leaves event null, and listeners receive null.
            if (value != null) {
                Integer type = CarData.toType(propertyName);
                // -1 means the name is not a known CarData type, so the event keeps the raw name
                // and string; for example "X" with "5" gives CarDataEvent("X", "5", SET).
                // Otherwise the string goes through CarDataConverter and the event carries the int
                // type.
                if (type.intValue() == -1) {
                    event = new CarDataEvent(propertyName, value, CarDataEvent.CarDataEventType.SET);
                } else {
                    Object result = CarDataConverter.convert(type, value);
                    event = new CarDataEvent(type.intValue(), result, CarDataEvent.CarDataEventType.SET);
                }
            }
            // a listener may stop observing while it is told (a one-time read, a disposed hook)
            for (CarDataEventListener observer : new ArrayList<CarDataEventListener>(observers)) {
                // Because a copy is iterated, a listener removed during the loop still gets this
                // event, and one added during it waits for the next.
                observer.onCarDataChanged(event);
            }
        }
    }
}
