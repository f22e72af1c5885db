/*
 * Turns any error from the token refresh result stream into a TokenRefreshFailed value. The
 * message is the throwable's toString and the cause is the throwable itself, so subscribers
 * receive a value instead of an error.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import kotlin.jvm.internal.Intrinsics;

final class ErrorToResultMapper<T, R> implements io.reactivex.functions.Function {

    public static final ErrorToResultMapper INSTANCE = new ErrorToResultMapper<>();

    @Override
    public Object apply(Object error) {
        return toFailureResult((Throwable) error);
    }

    public final TokenRefreshResult.TokenRefreshFailed toFailureResult(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        return new TokenRefreshResult.TokenRefreshFailed(throwable.toString(), throwable);
    }
}
