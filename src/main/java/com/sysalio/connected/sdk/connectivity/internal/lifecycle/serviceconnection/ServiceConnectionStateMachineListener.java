/*
 * Forwards connection events to one ServiceConnectionStateMachine. The car-wide start and stop
 * events reach this listener's machine whatever the extras hold. Every other event is acted on
 * only when the extras carry an Integer equal to the ordinal of the machine's service connection
 * type. Each of those events maps to a single handler on the machine, and two cases first act on
 * the ServiceConnectionContext.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection;

import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.util.eventaggregator.EventListener;

import timber.log.Timber;

import java.util.Map;

/**
 * Listens for all events and maps all corresponding events to their state implementations. Every
 * ServiceConnectionStateMachine has it's own ServiceConnectionStateMachineListener to identify it's
 * own events.
 *
 */
public class ServiceConnectionStateMachineListener implements EventListener<InternalConnectionEvent> {

    /**
     * The machine whose service connection type filters events, and which receives every matching
     * handler call.
     */
    private final ServiceConnectionStateMachine mServiceConnectionStateMachine;
    /**
     * Used only for the side effects that some events need before the machine is notified.
     */
    private final ServiceConnectionContext mServiceConnectionContext;

    /**
     * Constructor.
     *
     * @param serviceConnectionStateMachine
     *            The ServiceConnectionStateMachine the Listener is listening for.
     * @param serviceConnectionContext
     *            The ServiceConnectionContext.
     */
    public ServiceConnectionStateMachineListener(ServiceConnectionStateMachine
                                                         serviceConnectionStateMachine, ServiceConnectionContext serviceConnectionContext) {
        mServiceConnectionStateMachine = serviceConnectionStateMachine;
        mServiceConnectionContext = serviceConnectionContext;
    }

    @Override
    public void onEvent(InternalConnectionEvent event, Map<String, Object> extras) {

        // The extras map must not be null, or this line throws NullPointerException. A missing
        // entry yields null, which later fails the service-type filter.
        Object serviceConnectionTypeExtra = extras.get("EXTRA_SERVICE_CONNECTION_TYPE");

        //If the car (network) connection has been successfully established.
        if (event == InternalConnectionEvent.CAR_CONNECTION_SUCCESSFULLY_ESTABLISHED) {
            // The start and stop checks run before the type filter and do not depend on it. A
            // CAR_CONNECTION event therefore reaches this machine even with no extra or a
            // different one.
            Timber.i("Service Connection Lifecycle - START %s", mServiceConnectionStateMachine.getServiceConnectionType());
            mServiceConnectionStateMachine.onStartConnection();
        }

        //If the car (network) connection is going to be stopped.
        if (event == InternalConnectionEvent.CAR_CONNECTION_GOING_TO_BE_STOPPED){
            Timber.i("Service Connection Lifecycle - STOP %s", mServiceConnectionStateMachine.getServiceConnectionType());
            mServiceConnectionStateMachine.onStopConnection();
        }

        // Handle only the events whose source is specified and the same as the mServiceConnectionStateMachine service connection type.
        if (isServiceConnectionEvent(serviceConnectionTypeExtra)) {

            Timber.d("ServiceConnectionStateMachineListener(%s).onEvent(%s, %s) - %s", mServiceConnectionStateMachine.getServiceConnectionType(), event, serviceConnectionTypeExtra, this);

            // A null event passes the two comparisons above but makes this switch throw
            // NullPointerException.
            switch (event) {

                case ETCH_EXCEPTION:
                    // The context is cleared before the machine's handler runs, so any state
                    // entered from onEtchException starts after the clearing.
                    mServiceConnectionContext.clearConnectionManagerOnException();
                    mServiceConnectionStateMachine.onEtchException();
                    break;
                // No transition happens on ETCH_CONNECTING; the machine reacts only to
                // ETCH_CONNECTED.
                case ETCH_CONNECTING:
                    // Ignored.
                    break;
                case ETCH_CONNECTED:
                    mServiceConnectionStateMachine.onEtchConnected();
                    break;
                // Both disconnect events call onEtchDisconnected. A disconnect that reports both
                // events therefore notifies the machine twice.
                case ETCH_DISCONNECTING:
                     /* Fall through */
                case ETCH_DISCONNECTED:
                    mServiceConnectionStateMachine.onEtchDisconnected();
                    break;
                case ETCH_VERSION_IDENTICAL:
                    mServiceConnectionStateMachine.onEtchVersionIdentical();
                    break;
                case ETCH_VERSION_NOT_VERIFIED:
                    mServiceConnectionStateMachine.onEtchVersionNotVerified();
                    break;
                case ETCH_CSDK_VERSION_HIGHER:
                    mServiceConnectionStateMachine.onEtchSdkVersionHigher();
                    break;
                case ETCH_CSDK_VERSION_LOWER:
                    mServiceConnectionStateMachine.onEtchSdkVersionLower();
                    break;
                case SERVICE_CONNECTION_REFUSED:
                    mServiceConnectionStateMachine.onServiceConnectionRefused();
                    break;
                case SSL_HANDSHAKE_EXCEPTION:
                    //SSL handshake failed: delete the stored certificate
                    mServiceConnectionContext.deleteCertificate();
                    mServiceConnectionStateMachine.onSSLHandshakeException();
                    break;
                case SSL_PROTOCOL_EXCEPTION:
                    mServiceConnectionStateMachine.onSSLProtocolException();
                    break;
                // This branch also logs the car-wide start or stop events when they carry a
                // matching extra, because the switch has no case for them.
                default:
                    Timber.d("onEvent() unknown event %s",
                            event.toString());
                    break;

            }
        }
    }

    private boolean isServiceConnectionEvent(Object serviceConnectionTypeExtra) {
        // The extra must be an Integer, or the cast throws ClassCastException. For example, a type
        // with ordinal 2 matches only an extra of 2. Reordering that enum changes which events
        // match unless senders use the same ordinals.
        return (null != serviceConnectionTypeExtra) && (mServiceConnectionStateMachine.getServiceConnectionType().ordinal() == (Integer)serviceConnectionTypeExtra);
    }
}
