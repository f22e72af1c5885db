/*
 * Maps each UpdateMarketResult from the service to the MarketCompletionState emitted on the view
 * model's state stream, as a shared stateless Function.
 */
package de.torvatec.connected.lib.account_market_completion.viewmodel;

import de.torvatec.connected.lib.account_market_completion.service.UpdateMarketResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class MapToState<T, R> implements Function {
    public static final MapToState instance = new MapToState<>();

    public final MarketCompletionState toState(UpdateMarketResult result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        MarketCompletionState state;
        // Success and InvalidTokenError are matched against their singletons; every other result,
        // such as any Error like Error(500), falls through to Failed.
        if (Intrinsics.areEqual(result, UpdateMarketResult.Success.instance)) {
            state = MarketCompletionState.Completed.instance;
        } else if (Intrinsics.areEqual(result, UpdateMarketResult.InvalidTokenError.instance)) {
            state = MarketCompletionState.TokenInvalid.instance;
        } else {
            state = MarketCompletionState.Failed.instance;
        }

        return state;
    }

    @Override
    public Object apply(Object result) {
        return this.toState((UpdateMarketResult) result);
    }
}
