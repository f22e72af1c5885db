package com.sysalio.connected.coex.discovery;

import com.sysalio.connected.coex.event.BluetoothCoexEvent;
import com.sysalio.connected.coex.event.BluetoothCoexEventNotifier;
import com.sysalio.connected.sdk.util.eventaggregator.EventAggregator;
import com.sysalio.connected.sdk.util.eventaggregator.EventListener;

import timber.log.Timber;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * Generates {@link BluetoothCoexEvent#QUERY_COMPONENTS} and evaluates the
 * {@link BluetoothCoexEvent#REGISTER_COMPONENT} and
 * {@link BluetoothCoexEvent#UNREGISTER_COMPONENT} events. Keeps track of all
 * available components.
 */
public class ComponentDiscovery {

    public static final String LEGACY_COMPONENT = "LEGACY";
    public static final String MGU_COMPONENT = "MGU";

    /**
     * Ordered list of registered component names without duplicates; the order of registration
     * decides the round-robin order in getNextComponent.
     */
    private final List<String> mAvailableComponents = new LinkedList<String>();
    private final Set<ComponentDiscoveryListener> mListeners = new HashSet<ComponentDiscoveryListener>();

    private ComponentDiscoveryQuery mDiscoveryQuery;

    /**
     * Written in getNextComponent and setCurrentComponent outside the mAvailableComponents lock.
     */
    private String mLastPublishedComponent = null;

    private final EventAggregator<BluetoothCoexEvent, EventListener<BluetoothCoexEvent>> mEventAggregator;

    private final EventListener<BluetoothCoexEvent> mEventListener;

    /**
     * CTOR.
     * 
     * @param eventNotifier
     *            the {@link BluetoothCoexEventNotifier} implementation.
     * @param coexEventAggregator
     *            the aggregator for Coex events.
     */
    public ComponentDiscovery(BluetoothCoexEventNotifier eventNotifier,
            EventAggregator<BluetoothCoexEvent, EventListener<BluetoothCoexEvent>> coexEventAggregator) {

        Timber.v("ctor()");
        this.mEventAggregator = coexEventAggregator;

        mEventListener = new RegisterComponentListener();
        mDiscoveryQuery = new ComponentDiscoveryQuery(eventNotifier);
    }

    /**
     * Start the component discovery protocol so that coex is informed
     * about the available components.
     * <ul>
     * <li>Register to BluetoothCoexEvent#REGISTER_COMPONENT and
     * {@link BluetoothCoexEvent#UNREGISTER_COMPONENT}</li>
     * <li>starts the {@link ComponentDiscoveryQuery}</li>
     * </ul>
     * 
     * @see ComponentDiscoveryQuery
     */
    public void startDiscovery() {

        Timber.v("startDiscovery()");

        // Locking on the listener serialises startDiscovery and stopDiscovery against each other.
        synchronized (mEventListener) {

            mEventAggregator.register(mEventListener, BluetoothCoexEvent.REGISTER_COMPONENT,
                    BluetoothCoexEvent.UNREGISTER_COMPONENT);

            mEventAggregator.start();

            // and query for component information.
            mDiscoveryQuery.start();
        }
    }

    /**
     * Cancels the discovery.
     * <ul>
     * <li>unregister for {@link BluetoothCoexEvent#REGISTER_COMPONENT} and
     * {@link BluetoothCoexEvent#UNREGISTER_COMPONENT}</li>
     * <li>Stop the {@link ComponentDiscoveryQuery}</li>
     * </ul>
     */
    public void stopDiscovery() {

        Timber.v("stopDiscovery()");
        synchronized (mEventListener) {

            mEventAggregator.remove(mEventListener);

            mEventAggregator.stop();

            // and stop querying for component information.
            mDiscoveryQuery.stop();
        }
    }

    /**
     * Register a listener to be informed when the available components change.
     * 
     * @param listener
     *            the {@link ComponentDiscoveryListener} implementation.
     */
    public void registerListener(ComponentDiscoveryListener listener) {

        Timber.v("registerListener()");
        synchronized (mListeners) {

            mListeners.add(listener);
        }
    }

    /**
     * Unregister a listener to remove it from the notification list about
     * changed components.
     * 
     * @param listener
     *            the {@link ComponentDiscoveryListener} implementation.
     */
    public void unregisterListener(ComponentDiscoveryListener listener) {

        Timber.v("unregisterListener()");
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    /**
     * Notifies all registered listeners about can or cannot connect to a valid
     * component.
     */
    private void notifyListeners() {

        Timber.v("notifyListeners()");
        // True when the component last handed out is still registered; false if none was handed
        // out yet, since the list never holds null.
        boolean canconnectreg; //canConnectRegardless
        synchronized (mAvailableComponents) {
            //return true if last published component is available
            canconnectreg = mAvailableComponents.contains(mLastPublishedComponent);
        }
        // Called from the register and unregister handlers while they hold mAvailableComponents,
        // so that lock is held across the listener callbacks; listeners must not call back into
        // this class on another thread.
        synchronized (mListeners) {
            for (ComponentDiscoveryListener theListener : mListeners) {
                theListener.onComponentsChanged(canconnectreg);
            }
        }
    }

    /**
     * This method will return the next available component. The first
     * call will return the first component.
     * 
     * @return NULL if there aren't any components. Otherwise the next
     *         component, or the first if the currently published component is
     *         the last one.
     */
    public String getNextComponent() {

        Timber.v("getNextComponent()");
        String nextComponent = null;

        synchronized (mAvailableComponents) {

            if (mAvailableComponents.size() == 0) {

                nextComponent = null;
            } else {

                if (mLastPublishedComponent == null) {

                    Timber.v("getNextComponent(): get first component in list");
                    nextComponent = mAvailableComponents.get(0);
                } else {

                    int idx = mAvailableComponents.indexOf(mLastPublishedComponent);
                    Timber.v("getNextComponent(): index of current component %d", idx);

                    // If the last component was unregistered, indexOf gives -1 and idx + 1 selects
                    // the first entry.
                    if (idx >= (mAvailableComponents.size() - 1)) {

                        Timber.v("getNextComponent(): "
                                        + "index of current component %d >= size of components %d. getting first "
                                        + " component from list", idx, mAvailableComponents.size());
                        nextComponent = mAvailableComponents.get(0);
                    } else {

                        Timber.v("getNextComponent(): index of current component %d, getting next component", idx);
                        nextComponent = mAvailableComponents.get(idx + 1);
                    }
                }
            }

        }

        mLastPublishedComponent = nextComponent;
        Timber.v("getNextComponent() -> %s", nextComponent);
        return nextComponent;
    }

    /**
     * Reads the list without taking its lock.
     */
    public boolean isComponentRegistered(String componentName) {
        return (mAvailableComponents != null && !mAvailableComponents.isEmpty())
                ? mAvailableComponents.contains(componentName) : false;
    }

    public void setCurrentComponent(String componentName) {
        // Only LEGACY or MGU, matched ignoring case, and only when currently registered, become
        // the current component; anything else is ignored. A null name throws.
        if ((componentName.equalsIgnoreCase(LEGACY_COMPONENT)
                || componentName.equalsIgnoreCase(MGU_COMPONENT))
                && mAvailableComponents != null
                && mAvailableComponents.contains(componentName)) {

            mLastPublishedComponent = componentName;

        }
    }

    /**
     * Describes the RegisterComponentListener.
     */
    private class RegisterComponentListener implements EventListener<BluetoothCoexEvent> {

        @Override
        public void onEvent(BluetoothCoexEvent event, Map<String, Object> extra) {

            if (event == BluetoothCoexEvent.REGISTER_COMPONENT) {

                registerComponent(event, extra);
            } else if (event == BluetoothCoexEvent.UNREGISTER_COMPONENT) {

                unregisterComponent(event, extra);
            }
        }

        /**
         * Checks the event extra for an associated component. If a component is
         * found and the component is not yet stored on the available
         * components list then it will be added.
         * 
         * @param event
         *            the event which must be of type
         *            {@link BluetoothCoexEvent#REGISTER_COMPONENT}
         * @param extra
         *            the extra map informing about the available component.
         */
        private void registerComponent(BluetoothCoexEvent event, Map<String, Object> extra) {

            String component = (String) extra.get("COMPONENT_COEX_EXTRA");

            if (component != null) {

                synchronized (mAvailableComponents) {

                    // Duplicates are ignored so repeated answers to the periodic query do not grow
                    // the list or re-notify.
                    if (!mAvailableComponents.contains(component)) {

                        Timber.d("registerComponent(): added component %s to the available components list", 
                                                                                                    component);
                        mAvailableComponents.add(component);

                        Timber.d("registerComponent(): going to notify listeners about changed components");
                        notifyListeners();
                    } else {

                        Timber.v("registerComponent(): component %s was already registered", component);
                    }
                }

            } else {

                Timber.e("registerComponent(%s,%s): event shall never be null", event, extra);
            }
        }

        @Override
        protected void finalize() throws Throwable {

            Timber.v("finalize()");
            super.finalize();
        }

        /**
         * Checks the event extra for an associated component. If a component is
         * found and the component is stored on the available components list
         * then it will be removed.
         * 
         * @param event
         *            the event which must be of type
         *            {@link BluetoothCoexEvent#UNREGISTER_COMPONENT}
         * @param extra
         *            the extra map informing about the available component.
         */
        private void unregisterComponent(BluetoothCoexEvent event, Map<String, Object> extra) {

            String component = (String) extra.get("COMPONENT_COEX_EXTRA");

            if (component != null) {

                synchronized (mAvailableComponents) {

                    if (mAvailableComponents.contains(component)) {

                        Timber.d("unregisterComponent(): removed component %s from the available components list", 
                                                                                                    component);
                        // remove(Object) removes by equality here, not by index.
                        mAvailableComponents.remove(component);

                        Timber.d("unregisterComponent(): going to notify listeners about changed components");
                        notifyListeners();
                    } else {

                        Timber.w("unregisterComponent(): "
                                + "component [%s] which should be unregistered was never registered", component);
                    }
                }

            } else {

                Timber.e("unregisterComponent(%s,%s): event shall never be null", event, extra);
            }
        }
    }
}
