/*
 * Adapts a close action to the Kotlin Function0 type that StopTripConfirmation expects; invoke
 * delegates to invokeCallback and returns Unit.
 */
package de.torvatec.connected.lib.active_trip.views;

import de.torvatec.connected.lib.active_trip.presenter.ActiveTripAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the callback of a close action once the user has confirmed it.
 */
final class TripActionCallback extends Lambda implements Function0 {

    final ActiveTripAction action;

    /**
     * Casts to CloseAction, so it must be built only for that subtype; ActiveTripView creates it
     * only in its CloseAction branch.
     */
    public final void invokeCallback() {
        ((ActiveTripAction.CloseAction) action).getCallback().invoke();
    }

    @Override
    public Object invoke() {
        invokeCallback();

        return Unit.INSTANCE;
    }

    TripActionCallback(ActiveTripAction activeTripAction) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        action = activeTripAction;
    }
}
