/*
 * Delivers car connection lifecycle callbacks to registered CarConnectionListener instances,
 * building on GenericCallbackNotifier, which receives the task executor given here. Each send
 * method wraps one listener call in a SubscriptionListenerAction and passes it to notifyListeners.
 * Methods that take a ServiceConnectionType reach only listeners whose service-specific interface
 * matches that type, while the untyped ones reach every listener. Both disconnected methods first
 * send an Android broadcast carrying the reason, then notify listeners.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import android.content.Intent;

import com.sysalio.connected.sdk.connectivity.lifecycle.AppgatewayServiceConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.ArServiceConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.TouchCommandServiceConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider.ServiceConnectionType;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier.SubscriptionListenerAction;
import com.sysalio.connected.sdk.util.notifier.GenericCallbackNotifier;

import timber.log.Timber;

import java.util.Map;
import java.util.concurrent.Executor;

public class GenericCarConnectionNotifier extends GenericCallbackNotifier<CarConnectionListener> {

    /**
     * Used only by sendBroadcast, to publish the disconnect reason outside the listener mechanism.
     */
    private final BroadcastNotifier mBroadcastNotifier;

    public GenericCarConnectionNotifier(Executor taskExecutor, BroadcastNotifier broadcastNotifier) {
        super(taskExecutor);
        mBroadcastNotifier = broadcastNotifier;
    }

    /**
     * The same map is passed to every listener, unchanged and not filtered by service type.
     */
    public void sendCarConnectionEvent(final CarConnectionEvent event, final Map<String, Object> connectionEvents) {
        Timber.v("sendCarConnectionEvent(): notify CarConnectionListeners");
        notifyListeners(new SubscriptionListenerAction<CarConnectionListener>() {
            @Override
            public void run(final CarConnectionListener l) {
                l.onCarConnectionEvent(event, connectionEvents);
            }
        });
    }

    /**
     * Only listeners that pass isListenerFromType for this type are called; a listener
     * implementing none of the three service interfaces never is.
     */
    public void sendConnected(final ServiceConnectionType type) {
        Timber.v("sendConnected(): notify ServiceConnectionListeners %s", type.getShortName());
        notifyListeners(new SubscriptionListenerAction<CarConnectionListener>() {
            @Override
            public void run(final CarConnectionListener l) {
                if (isListenerFromType(l, type)) {
                    l.onConnected();
                }
            }
        });
    }

    public void sendConnected() {
        Timber.v("sendConnected(): notify CarConnectionListeners");
        notifyListeners(new SubscriptionListenerAction<CarConnectionListener>() {
            @Override
            public void run(final CarConnectionListener notify) {
                notify.onConnected();
            }
        });
    }

    /**
     * && binds tighter than ||, so each line pairs one listener interface with its own type.
     * SERVICE_CONNECTION_UNKNOWN, or any type not listed, matches no listener. A listener
     * implementing two of the interfaces matches both types: one that is both Appgateway and
     * TouchCommand gets events for SERVICE_CONNECTION_AG and SERVICE_CONNECTION_TC.
     */
    private boolean isListenerFromType(CarConnectionListener listener, final ServiceConnectionType type) {
        return listener instanceof AppgatewayServiceConnectionListener && type == ServiceConnectionType.SERVICE_CONNECTION_AG
                || listener instanceof ArServiceConnectionListener && type == ServiceConnectionType.SERVICE_CONNECTION_AR
                || listener instanceof TouchCommandServiceConnectionListener && type == ServiceConnectionType.SERVICE_CONNECTION_TC;
    }

    public void sendDisconnected(final ServiceConnectionType type, final ConnectionStateChangeReason reason) {
        Timber.v("sendDisconnected(): notify ServiceConnectionListeners %s reason: %s", type.getShortName(), reason.name());
        // The broadcast goes out before listeners are notified, and it is sent even when no
        // listener matches the type.
        sendBroadcast(reason);

        notifyListeners(new SubscriptionListenerAction<CarConnectionListener>() {
            @Override
            public void run(final CarConnectionListener l) {
                if (isListenerFromType(l, type)) {
                    l.onDisconnected();
                }
            }
        });
    }

    private void sendBroadcast(final ConnectionStateChangeReason reason) {
        // Receivers read the reason as a string under DISCONNECTED_REASON_KEY; for
        // WIFI_DISCONNECTED the extra holds the text WIFI_DISCONNECTED.
        mBroadcastNotifier.sendBroadcast("DISCONNECTED_REASON_ACTION", new AddExtraAction() {
            @Override
            public Intent addExtras(Intent param) {
                param.putExtra("DISCONNECTED_REASON_KEY", reason.name());
                return param;
            }
        });
    }

    /**
     * Untyped variant: sends the same broadcast, then calls onDisconnected on every listener.
     */
    public void sendDisconnected(final ConnectionStateChangeReason reason) {
        Timber.v("sendDisconnected(): notify CarConnectionListeners");
        sendBroadcast(reason);

        notifyListeners(new SubscriptionListenerAction<CarConnectionListener>() {
            @Override
            public void run(final CarConnectionListener l) {
                l.onDisconnected();
            }
        });
    }

    public void sendConnecting(final ServiceConnectionType type) {
        Timber.v("sendConnecting(): notify ServiceConnectionListeners %s", type.getShortName());
        notifyListeners(new SubscriptionListenerAction<CarConnectionListener>() {
            @Override
            public void run(final CarConnectionListener l) {
                if (isListenerFromType(l, type)) {
                    l.onConnecting();
                }
            }
        });
    }

    public void sendConnecting() {
        Timber.v("sendConnecting(): notify CarConnectionListeners");
        notifyListeners(new SubscriptionListenerAction<CarConnectionListener>() {
            @Override
            public void run(final CarConnectionListener l) {
                l.onConnecting();
            }
        });
    }

    /**
     * There is no typed variant, so every registered listener gets each error.
     */
    public void sendConnectionError(final CarConnectionError errorType) {
        Timber.v("sendConnectionError(%s): notify CarConnectionListeners", errorType.toString());
        notifyListeners(new SubscriptionListenerAction<CarConnectionListener>() {
            @Override
            public void run(final CarConnectionListener l) {
                l.onConnectionError(errorType);
            }
        });
    }
}
