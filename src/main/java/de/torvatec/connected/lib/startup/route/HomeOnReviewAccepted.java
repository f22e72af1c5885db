/*
 * Turns each review-accepted event into the Home route, returning the same singleton every time. A
 * non-Unit input fails at the cast to Unit inside apply.
 */
package de.torvatec.connected.lib.startup.route;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class HomeOnReviewAccepted<T, R> implements Function<T, R> {

    public static final HomeOnReviewAccepted INSTANCE = new HomeOnReviewAccepted();

    public final StartupRoute.Home toHome(Unit it) {
        return StartupRoute.Home.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R apply(T t) throws Exception {
        return (R) toHome((Unit) t);
    }
}
