/*
 * Returns each inner Observable of states unchanged, as the flatMap function that flattens the
 * service outcomes into the view model's state stream.
 */
package de.torvatec.connected.lib.account_market_completion.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class PassThroughState<T, R> implements Function {
    public static final PassThroughState instance;

    /**
     * No wrapping here; flatMap does the subscribing.
     */
    public final Observable<MarketCompletionState> passThrough(Observable<MarketCompletionState> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }

    @Override
    public Object apply(Object it) {
        return this.passThrough((Observable) it);
    }

    static {
        instance = new PassThroughState();
    }
}
