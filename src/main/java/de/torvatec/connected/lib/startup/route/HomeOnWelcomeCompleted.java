/*
 * Maps welcome-completed events to the Home singleton for StartupController's route stream. The
 * Unit payload carries nothing and is only cast, never inspected, before it is discarded.
 */
package de.torvatec.connected.lib.startup.route;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class HomeOnWelcomeCompleted<T, R> implements Function<T, R> {

    public static final HomeOnWelcomeCompleted INSTANCE = new HomeOnWelcomeCompleted();

    public final StartupRoute.Home toHome(Unit it) {
        return StartupRoute.Home.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R apply(T t) throws Exception {
        return (R) toHome((Unit) t);
    }
}
