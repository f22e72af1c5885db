/*
 * Bridges Etch session events to the SDK's connection-state notifier. String events "UP" and
 * "DOWN" become CONNECTED and DISCONNECTED notifications, Exceptions become connection-error
 * notifications, and other Throwables are only logged. Control and query calls are accepted and do
 * nothing, leaving subclasses to add service-specific ObjSession behaviour.
 */
package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ConnectionState;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ConnectionStateNotifier;

import timber.log.Timber;

import org.apache.etch.bindings.java.support.ObjSession;

public abstract class AbstractEtchObjSession implements ObjSession {
    private final ConnectionStateNotifier mConnectionStateNotifier;

    public AbstractEtchObjSession(ConnectionStateNotifier notifier) {
        mConnectionStateNotifier = notifier;
    }

    @Override
    public void _sessionNotify(Object event) {
        // Strings other than "UP" and "DOWN" are logged but change no state.
        if (event instanceof String) {
            Timber.i("etch sessionNotify(): %s", event);
            switch ((String) event) {
                case "UP":
                    mConnectionStateNotifier.notifyStateChanged(ConnectionState.CONNECTED);
                    break;

                case "DOWN":
                    mConnectionStateNotifier.notifyStateChanged(ConnectionState.DISCONNECTED);
                    break;

                default:
                    break;
            }
        }

        // A String event never matches here, so each event takes at most one path; Errors and
        // other non-Exception Throwables reach only the log, not listeners.
        if (event instanceof Exception) {
            Timber.w((Throwable) event, "etch sessionNotify() threw Exception: ");
            mConnectionStateNotifier.notifyConnectionError((Exception) event);
        } else if (event instanceof Throwable) {
            Timber.w((Throwable) event, "etch sessionNotify() threw Throwable: ");
        }
    }

    @Override
    public void _sessionControl(Object control, Object value) throws Exception {}

    @Override
    public Object _sessionQuery(Object query) throws Exception {
        // Null answers every query, so no session properties are exposed.
        return null;
    }
}
