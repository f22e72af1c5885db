/*
 * Adapts the SDK's connection listener to five Kotlin lambdas supplied by the connection manager.
 * Each SDK callback copies its lambda field to a local, throws
 * UninitializedPropertyAccessException if the field is still null, and otherwise invokes the
 * lambda. The three state callbacks pass a fixed reason string. The error and event callbacks pass
 * their SDK arguments on. setCallbacks therefore has to run before the SDK delivers any callback.
 */
package de.torvatec.connected.lib.mgu.listener;

import com.sysalio.connected.sdk.connectivity.lifecycle.AppgatewayServiceConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Map;

/**
 * This class implements the SDK listener. It just forwards all incoming connection
 * state changes to callback lambdas.
 * Upon start()-ing the SDKs' [CarConnection] the [CallbackConnectionListener] instance
 * needs to be given to it.
 */
public final class CallbackConnectionListener implements AppgatewayServiceConnectionListener {

    /**
     * All five fields start as null and are set only by setCallbacks.
     */
    private Function1<? super String, Unit> doOnConnecting;
    private Function1<? super String, Unit> doOnConnected;
    private Function1<? super String, Unit> doOnDisconnected;
    private Function2<? super String, ? super CarConnectionError, Unit> doOnConnectionError;
    private Function2<? super CarConnectionEvent, ? super Map<String, Object>, Unit> doOnCarConnectionEvent;

    /**
     * Replaces all five lambdas together, and a second call overwrites the first set. Arguments
     * are not null-checked, so a null here only fails when the matching SDK callback fires.
     */
    public final void setCallbacks(Function1<? super String, Unit> doOnConnecting,
                      Function1<? super String, Unit> doOnConnected,
                      Function1<? super String, Unit> doOnDisconnected,
                      Function2<? super String, ? super CarConnectionError, Unit> doOnConnectionError,
                      Function2<? super CarConnectionEvent, ? super Map<String, Object>, Unit> doOnCarConnectionEvent) {
        this.doOnConnecting = doOnConnecting;
        this.doOnConnected = doOnConnected;
        this.doOnDisconnected = doOnDisconnected;
        this.doOnConnectionError = doOnConnectionError;
        this.doOnCarConnectionEvent = doOnCarConnectionEvent;
    }

    @Override
    public void onConnecting() {
        // Reading the field into a local once means the null check and the invoke use the same
        // lambda, even if setCallbacks runs in between.
        Function1<? super String, Unit> callback = doOnConnecting;
        if (callback == null) {
            // This helper always throws, so invoke below is never reached with a null callback.
            Intrinsics.throwUninitializedPropertyAccessException("doOnConnecting");
        }

        // The connection manager receives this fixed text as the reason and logs it.
        callback.invoke("SDK emitted onConnecting()");
    }

    @Override
    public void onConnected() {
        Function1<? super String, Unit> callback = doOnConnected;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doOnConnected");
        }

        callback.invoke("SDK emitted onConnected()");
    }

    @Override
    public void onDisconnected() {
        Function1<? super String, Unit> callback = doOnDisconnected;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doOnDisconnected");
        }

        callback.invoke("SDK emitted onDisconnected()");
    }

    @Override
    public void onConnectionError(CarConnectionError error) {
        // A null error throws here, before the callback field is even read.
        Intrinsics.checkParameterIsNotNull(error, "error");
        Function2<? super String, ? super CarConnectionError, Unit> callback = doOnConnectionError;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doOnConnectionError");
        }

        callback.invoke("SDK emitted onConnectionError()", error);
    }

    @Override
    public void onCarConnectionEvent(CarConnectionEvent event, Map<String, Object> info) {
        // Only the event is required. info may be null and is passed to the callback as it is.
        Intrinsics.checkParameterIsNotNull(event, "event");
        Function2<? super CarConnectionEvent, ? super Map<String, Object>, Unit> callback = doOnCarConnectionEvent;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doOnCarConnectionEvent");
        }

        callback.invoke(event, info);
    }


}
