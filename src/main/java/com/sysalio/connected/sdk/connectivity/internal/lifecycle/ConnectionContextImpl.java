/*
 * Turns connection callbacks from the remoting layer into internal connection events, and forwards
 * car listener registration and errors to a shared notifier. Each InternalConnectionStateListener
 * is bound to one service connection type. Each of its callbacks builds a fresh extras map tagged
 * with that type's ordinal and passes it through sendInternalConnectionEvent to the
 * InternalConnectionEventNotifier. Listener registration, removal and car connection errors go
 * straight to the GenericCarConnectionNotifier, which subclasses can also reach through the
 * protected field.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventNotifier;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;
import com.sysalio.connected.sdk.remoting.ConnectionStateListener;

import timber.log.Timber;

import java.io.IOException;
import java.io.Serializable;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

import org.apache.etch.util.TimeoutException;

public abstract class ConnectionContextImpl implements ConnectionContext {

    /**
     * Protected, so subclasses can call its send methods directly; the same instance backs
     * register, unregister and sendCarConnectionError here.
     */
    protected final GenericCarConnectionNotifier mCarConnectionNotifier;
    private final InternalConnectionEventNotifier mInternalConnectionEventNotifier;

    /**
     * Non-static inner class: it needs an enclosing ConnectionContextImpl because every callback
     * calls that instance's sendInternalConnectionEvent.
     */
    public class InternalConnectionStateListener implements ConnectionStateListener {

        /**
         * Set once in the constructor; its ordinal is attached to every event so receivers can
         * tell which service the event came from.
         */
        private ConnectionManagerProvider.ServiceConnectionType mServiceConnectionType;

        public InternalConnectionStateListener(final ConnectionManagerProvider.ServiceConnectionType serviceConnectionType) {
            mServiceConnectionType = serviceConnectionType;
        }

        @Override
        public void onConnecting() {
            sendInternalConnectionEvent(InternalConnectionEvent.ETCH_CONNECTING, getTypeParamsMap());
        }

        @Override
        public void onConnected() {
            sendInternalConnectionEvent(InternalConnectionEvent.ETCH_CONNECTED, getTypeParamsMap());
        }

        @Override
        public void onDisconnecting() {
            sendInternalConnectionEvent(InternalConnectionEvent.ETCH_DISCONNECTING, getTypeParamsMap());
        }

        @Override
        public void onDisconnected() {
            sendInternalConnectionEvent(InternalConnectionEvent.ETCH_DISCONNECTED, getTypeParamsMap());
        }

        @Override
        public void onConnectionError(Exception e) {
            // A new map on each call, so adding the exception here never leaks into other events.
            Map<String, Serializable> typeParamsMap = getTypeParamsMap();
            typeParamsMap.put("EXTRA_EXCEPTION", e);

            // Order matters: SSLHandshakeException, SSLProtocolException and ConnectException are
            // all IOException subclasses. The SSL checks must therefore run before the IOException
            // test in isEtchRuntimeException, or those errors would be reported as ETCH_EXCEPTION.
            // A ConnectException without ECONNREFUSED in its message falls through to that
            // ETCH_EXCEPTION branch.
            if (isConnectionRefusedException(e)) {
                sendInternalConnectionEvent(InternalConnectionEvent.SERVICE_CONNECTION_REFUSED, typeParamsMap);
            } else if (e instanceof SSLHandshakeException) {
                sendInternalConnectionEvent(InternalConnectionEvent.SSL_HANDSHAKE_EXCEPTION, typeParamsMap);
            } else if (e instanceof SSLProtocolException) {
                sendInternalConnectionEvent(InternalConnectionEvent.SSL_PROTOCOL_EXCEPTION, typeParamsMap);
            } else if (e instanceof TimeoutException || isEtchRuntimeException(e)) {
                sendInternalConnectionEvent(InternalConnectionEvent.ETCH_EXCEPTION, typeParamsMap);
            } else {
                // Exceptions that match none of the cases are only logged; no internal event is
                // sent.
                Timber.e(e, "Not a connection exception!");
            }
        }

        /**
         * A non-null map is changed in place and returned, while null yields a new HashMap. The
         * type goes in as its ordinal, so reordering the ServiceConnectionType constants changes
         * the number receivers see.
         */
        private Map<String, Serializable> getTypeParamsMap(Map<String, Serializable> paramsMap) {
            Map<String, Serializable> map = paramsMap != null ? paramsMap : new HashMap<String, Serializable>();

            map.put("EXTRA_SERVICE_CONNECTION_TYPE", mServiceConnectionType.ordinal());

            return map;
        }

        private Map<String, Serializable> getTypeParamsMap() {
            return getTypeParamsMap(null);
        }

        /**
         * True for a RuntimeException caused by an IllegalStateException, for any IOException, or
         * for any exception whose direct cause is an IOException; only one level of cause is
         * checked.
         */
        private boolean isEtchRuntimeException(Exception exception) {
            boolean isEtchRE = (exception instanceof RuntimeException
                    && exception.getCause() instanceof IllegalStateException)
                    || exception instanceof IOException;
            isEtchRE = isEtchRE || exception.getCause() instanceof IOException;

            Timber.d("isEtchRuntimeException() -> %b", isEtchRE);
            return isEtchRE;
        }

        /**
         * Matches only a ConnectException whose message contains ECONNREFUSED; every other
         * exception gets false here and is handled by the later branches.
         */
        private boolean isConnectionRefusedException(Exception e) {
            boolean isConRefusedException = false;

            if (e instanceof ConnectException) {
                String message = e.getMessage();
                isConRefusedException = message.contains("ECONNREFUSED");
            }
            Timber.d("isConnectionRefusedException() -> %b", isConRefusedException);
            return isConRefusedException;
        }
    }

    public ConnectionContextImpl(InternalConnectionEventNotifier internalConnectionEventNotifier,
            GenericCarConnectionNotifier carConnectionNotifier) {
        mInternalConnectionEventNotifier = internalConnectionEventNotifier;
        mCarConnectionNotifier = carConnectionNotifier;
    }

    @Override
    public void sendInternalConnectionEvent(InternalConnectionEvent event, Map<String, Serializable> extraParams) {
        mInternalConnectionEventNotifier.sendNotification(event, extraParams);
    }

    @Override
    public void sendInternalConnectionEvent(InternalConnectionEvent event) {
        // Same as the two-argument form, with no extras.
        mInternalConnectionEventNotifier.sendNotification(event, null);
    }

    @Override
    public void registerCarConnectionListener(CarConnectionListener connectionListener) {
        mCarConnectionNotifier.register(connectionListener);
    }

    @Override
    public void unregisterCarConnectionListener(CarConnectionListener connectionListener) {
        mCarConnectionNotifier.unregister(connectionListener);
    }

    @Override
    public void sendCarConnectionError(CarConnectionError connectionError) {
        mCarConnectionNotifier.sendConnectionError(connectionError);
    }
}
