/*
 * Stateless Rx function, shared through INSTANCE, that maps any bar position to the single
 * OnboardTripScreen route. The argument is cast but otherwise ignored, so every item yields the
 * same singleton.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import de.torvatec.connected.lib.active_trip.views.TripBarPosition;

import io.reactivex.functions.Function;

final  class OnboardTripScreenMapper<T, R> implements Function {

    public static final OnboardTripScreenMapper INSTANCE;

    @Override
    public Object apply(Object t) {
        return toOnboardTripScreen((TripBarPosition) t);
    }

    public final TripScreenRoute.OnboardTripScreen toOnboardTripScreen(TripBarPosition it) {
        return TripScreenRoute.OnboardTripScreen.INSTANCE;
    }

    static {
        OnboardTripScreenMapper instance = new OnboardTripScreenMapper();
        INSTANCE = instance;
    }
}
