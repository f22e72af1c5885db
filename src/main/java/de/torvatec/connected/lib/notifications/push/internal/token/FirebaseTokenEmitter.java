/*
 * Starts the Firebase instance ID request for each subscription to the Maybe built by
 * FirebaseTokenSource and attaches three listeners that settle the emitter: success emits the
 * token, while failure and cancellation complete it without a value.
 */
package de.torvatec.connected.lib.notifications.push.internal.token;

import com.google.firebase.iid.FirebaseInstanceId;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class FirebaseTokenEmitter implements MaybeOnSubscribe<String> {

    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final FirebaseTokenEmitter INSTANCE = new FirebaseTokenEmitter();

    @Override
    public final void subscribe(MaybeEmitter<String> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseInstanceId.getInstance()");
        instance.getInstanceId()
                .addOnSuccessListener(new TokenSuccessListener(emitter))
                .addOnFailureListener(new TokenFailureListener(emitter))
                .addOnCanceledListener(new TokenCompleteListener(emitter));
    }

}
