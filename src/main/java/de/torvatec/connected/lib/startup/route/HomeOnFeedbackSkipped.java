/*
 * Maps a feedback-skipped event to the shared Home singleton. The Unit argument is ignored, but
 * the cast in apply means a non-Unit input throws ClassCastException.
 */
package de.torvatec.connected.lib.startup.route;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class HomeOnFeedbackSkipped<T, R> implements Function<T,R>{
    public static final HomeOnFeedbackSkipped INSTANCE = new HomeOnFeedbackSkipped();

    public final StartupRoute.Home toHome(Unit it) {
        return StartupRoute.Home.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R apply(T t) throws Exception {
        return (R)toHome((Unit)t);
    }
}
