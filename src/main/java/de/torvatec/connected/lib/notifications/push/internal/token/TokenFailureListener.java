/*
 * Turns a failed Firebase instance ID task into an empty completion of the Maybe.
 */
package de.torvatec.connected.lib.notifications.push.internal.token;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.MaybeEmitter;

final class TokenFailureListener implements OnFailureListener {
    private final MaybeEmitter emitter;

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The exception is not passed on, so subscribers see no token rather than an error.
        this.emitter.onComplete();
    }

    TokenFailureListener(MaybeEmitter emitter) {
        this.emitter = emitter;
    }
}
