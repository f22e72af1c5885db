/*
 * Success listener for the Firebase instance ID task; it emits the result's token as the single
 * value of the Maybe built by FirebaseTokenEmitter.
 */
package de.torvatec.connected.lib.notifications.push.internal.token;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.MaybeEmitter;

final class TokenSuccessListener implements OnSuccessListener<InstanceIdResult> {

    private final MaybeEmitter emitter;

    TokenSuccessListener(MaybeEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess(InstanceIdResult result) {
        Intrinsics.checkExpressionValueIsNotNull(result, "result");
        // Emits the token string taken from the result as the value of the Maybe.
        this.emitter.onSuccess(result.getToken());
    }
}
