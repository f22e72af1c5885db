/*
 * Cancellation listener for the Firebase instance ID task, holding the Maybe emitter from
 * FirebaseTokenEmitter.
 */
package de.torvatec.connected.lib.notifications.push.internal.token;

import com.google.android.gms.tasks.OnCanceledListener;

import io.reactivex.MaybeEmitter;

final class TokenCompleteListener implements OnCanceledListener {
    /**
     * Set once by the constructor; the same emitter is also given to the success and failure
     * listeners.
     */
    private final MaybeEmitter emitter;

    // A canceled task completes the Maybe without a value
    @Override
    public final void onCanceled() {
        this.emitter.onComplete();
    }

    TokenCompleteListener(MaybeEmitter emitter) {
        this.emitter = emitter;
    }

}
