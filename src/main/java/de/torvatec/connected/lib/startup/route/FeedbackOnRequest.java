/*
 * StartupController uses this Function to turn each feedback-request event into the Feedback route
 * singleton. apply casts its input to Unit, so any other type throws ClassCastException.
 */
package de.torvatec.connected.lib.startup.route;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class FeedbackOnRequest<T, R> implements Function<T, R> {

    public static final FeedbackOnRequest INSTANCE = new FeedbackOnRequest();

    public final StartupRoute.Feedback toFeedback(Unit it) {
        return StartupRoute.Feedback.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R apply(T t) throws Exception {
        return (R) toFeedback((Unit) t);
    }
}
