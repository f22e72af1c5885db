/*
 * TokenSource that never asks Firebase: each getToken call returns a Maybe that succeeds at once
 * with an empty string.
 */
package de.torvatec.connected.lib.notifications.push.internal.token;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Maybe;

public final class EmptyTokenSource implements TokenSource {

    @Override
    public Maybe<String> getToken() {
        Maybe<String> just = Maybe.just("");
        Intrinsics.checkExpressionValueIsNotNull(just, "Maybe.just(\"\")");
        return just;
    }

}
