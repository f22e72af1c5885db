/*
 * TokenSource backed by Firebase: the returned Maybe is cold, so every subscription runs
 * FirebaseTokenEmitter again and issues a new instance ID request.
 */
package de.torvatec.connected.lib.notifications.push.internal.token;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Maybe;

public final class FirebaseTokenSource implements TokenSource {

    @Override
    public Maybe<String> getToken() {
        Maybe<String> create = Maybe.create(FirebaseTokenEmitter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(create, "Maybe.create<String> { e\u2026.onComplete() }\n        }");
        return create;
    }

}
