package com.sysalio.connected.coex.client;

import com.sysalio.connected.coex.event.BluetoothCoexEvent;
import com.sysalio.connected.coex.event.BluetoothCoexEventNotifier;
import com.sysalio.connected.sdk.util.eventaggregator.EventAggregator;
import com.sysalio.connected.sdk.util.eventaggregator.EventListener;

import timber.log.Timber;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes the BluetoothCoexClientImpl. The role of this class is to implement
 * the BluetoothCoexClient interface, i.e. provide the bt coex client specific
 * methods and to send notifications about the handshake state.
 *
 */
class BluetoothCoexClientImpl implements BluetoothCoexClient {

    /**
     * Extras sent with every notification; holds only the component name under
     * COMPONENT_COEX_EXTRA, so receivers can tell which component sent it.
     */
    private final Map<String, Serializable> mComponentMap = new HashMap<String, Serializable>(); 
    /** the HandshakeInterface implementor. */
    private final HandshakeInterface mHandshakeInterface;

    /** the BluetoothCoexEventNotifier implementor. */
    private BluetoothCoexEventNotifier mEventNotifier;

    /** the aggregator to register the event callback with. */
    private EventAggregator<BluetoothCoexEvent, EventListener<BluetoothCoexEvent>> mCoexEventAggregator;

    /** listener for bluetooth coex events. */
    private EventListener<BluetoothCoexEvent> mBluetoothCoexEventListener = new EventListener<BluetoothCoexEvent>() {

        @Override
        public void onEvent(BluetoothCoexEvent event, Map<String, Object> extra) {

            Timber.v("onEvent(%s,%s)", event, extra);

            // QUERY_COMPONENTS carries no target component, so every client answers it by
            // re-announcing itself.
            if (event.equals(BluetoothCoexEvent.QUERY_COMPONENTS)) { // When this event is received, respond with own component
                handleQuery();
            } else {

                // START and STOP are broadcast to all clients; only the one whose name matches
                // this extra acts on them.
                String component = (String) extra.get("COMPONENT_COEX_EXTRA");

                // Calling equals on mComponentName keeps a missing extra from throwing; a null
                // component simply never matches.
                if (mComponentName.equals(component)) { // If this invocation is for me
                    switch (event) {
                        // STOP is accepted but does nothing here; stopBluetooth is not called.
                        case STOP:
                            break;

                        case START:
                            String address = (String) extra.get("BT_ADDRESS_EXTRA");
                            startBluetooth(address);
                            break;
                        default:
                            Timber.d("Invalid events");
                            break;
                    }
                }
            }
        }
    };

    private String mComponentName;

    /** whether the listener is currently registered with the aggregator. */
    private boolean mListenerRegistered = true;

    /**
     * CTOR.
     *
     * @param eventNotifier
     *            the {@link BluetoothCoexEventNotifier} implementation.
     * @param handshakeInterface
     *            the Handshake implementation.
     * @param coexEventAggregator
     *            the aggregator for coex events.
     * @param associatedComponent
     * 			  the associated component that created this object
     */

    BluetoothCoexClientImpl(BluetoothCoexEventNotifier eventNotifier, HandshakeInterface handshakeInterface,
                            EventAggregator<BluetoothCoexEvent,
                            EventListener<BluetoothCoexEvent>> coexEventAggregator,
                            String associatedComponent) {

        // Registration happens in the constructor, before activate, so the listener is subscribed
        // even while the aggregator is not yet started.
        Timber.d("ctor(): component: %s", associatedComponent);
        mEventNotifier = eventNotifier;
        mHandshakeInterface = handshakeInterface;
        mCoexEventAggregator = coexEventAggregator;
        mCoexEventAggregator.register(mBluetoothCoexEventListener, BluetoothCoexEvent.START, BluetoothCoexEvent.STOP,
                BluetoothCoexEvent.QUERY_COMPONENTS);
        mComponentName = associatedComponent;

        // The map is filled once and reused for every notification, so the component name must not
        // change after construction.
        mComponentMap.put("COMPONENT_COEX_EXTRA", mComponentName);        
    }

    @Override
    public void activate() {

        Timber.d("activate()");
        // The aggregator is started before announcing, so a START reply triggered by
        // REGISTER_COMPONENT can already be received.
        if (!mListenerRegistered) {
            mCoexEventAggregator.register(mBluetoothCoexEventListener, BluetoothCoexEvent.START, BluetoothCoexEvent.STOP,
                    BluetoothCoexEvent.QUERY_COMPONENTS);
            mListenerRegistered = true;
        }
        mCoexEventAggregator.start();
        mHandshakeInterface.activate();

        // REGISTER_COMPONENT makes this component known to discovery;
        // FETCH_UUID_OF_CONNECTED_DEVICES then asks for the connected devices to be probed.
        mEventNotifier.sendNotification(BluetoothCoexEvent.REGISTER_COMPONENT, mComponentMap);
        mEventNotifier.sendNotification(BluetoothCoexEvent.FETCH_UUID_OF_CONNECTED_DEVICES, mComponentMap);
    }

    @Override
    public void deactivate() {

        Timber.d("deactivate()");
        // UNREGISTER_COMPONENT is sent first, while the notifier is still usable, then the
        // listener is removed, so no START arrives after unregistering.
        mEventNotifier.sendNotification(BluetoothCoexEvent.UNREGISTER_COMPONENT, mComponentMap);
        // The listener is removed here and registered again on the next activate.
        mCoexEventAggregator.remove(mBluetoothCoexEventListener);
        mListenerRegistered = false;
        mCoexEventAggregator.stop();
        mHandshakeInterface.deactivate();
    }

    @Override
    public void startBluetooth(String address) {

        Timber.d("startBluetooth(%s)", address);
        Timber.d("startBluetooth(): call Handshake.doHandshake(%s)", address);

        // HS_STARTED always precedes exactly one of HS_SUCCESS or HS_FAILED.
        mEventNotifier.sendNotification(BluetoothCoexEvent.HS_STARTED, mComponentMap);
        // doHandshake runs on the calling thread; when called from onEvent it blocks that event's
        // delivery until the handshake returns.
        if (mHandshakeInterface.doHandshake(address)) {

            Timber.d("startBluetooth(): handshake was successful");
            mEventNotifier.sendNotification(BluetoothCoexEvent.HS_SUCCESS, mComponentMap);
        } else {

            Timber.d("startBluetooth(): handshake failed");
            mEventNotifier.sendNotification(BluetoothCoexEvent.HS_FAILED, mComponentMap);
        }
    }

    @Override
    public void stopBluetooth() {

        Timber.d("stopBluetooth()");
    }

    /**
     * Answers a discovery query with the same REGISTER_COMPONENT sent on activate; discovery
     * ignores duplicates.
     */
    private void handleQuery() {
        Timber.d("handleQuery()");
        mEventNotifier.sendNotification(BluetoothCoexEvent.REGISTER_COMPONENT, mComponentMap);
    }
}
