/*
 * Receives pairing results from the remote pairing service and relays them to every listener in
 * the shared PairingListener notifier. Completion passes the request id and the keystore bytes on
 * unchanged. An abort first has its remote reason mapped to the SDK's cancellation reason by
 * constant name, then goes out through the private overload.
 */
package com.sysalio.connected.sdk.internal.remoting.pairing;

import timber.log.Timber;
import com.sysalio.pairing.PairingCallback;
import com.sysalio.pairing.PairingDefinitions;
import com.sysalio.connected.sdk.internal.remoting.security.model.PairingConfiguration;
import com.sysalio.connected.sdk.remoting.pairing.PairingCancellationReason;
import com.sysalio.connected.sdk.remoting.pairing.PairingListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;

/**
 * The Class PairingServiceClientImpl is implementation of PairingCallback.
 */
public class PairingServiceClientImpl implements PairingCallback {

    /**
     * Shared notifier whose listeners receive both completions and aborts.
     */
    private final CallbackNotifier<PairingListener> mCallback;

    private final PairingConfiguration mConfiguration;

    /**
     * Instantiates a new pairing service client impl.
     *
     * @param aConfiguration Pairing configuration
     * @param callback       Callback to call on pairing result
     */
    public PairingServiceClientImpl(final PairingConfiguration aConfiguration,
            final CallbackNotifier<PairingListener> callback) {
        this.mConfiguration = aConfiguration;
        this.mCallback = callback;
    }

    @Override
    public void pairingComplete(final String requestUuid,
            final byte[] keystoreByteArray) {
        // Only the keystore array is given to the log format; the request id is not logged here.
        Timber.d("pairingComplete(%s)", new Object[]{keystoreByteArray});

        mCallback.notifyListeners(new CallbackNotifier.SubscriptionListenerAction<PairingListener>() {
            @Override
            public void run(PairingListener listener) {
                listener.onCompleted(requestUuid, keystoreByteArray);
            }
        });
    }

    @Override
    public void pairingAborted(final String requestUuid, final PairingDefinitions.AbortReason reason) {
        // valueOf matches by name, so a remote reason with no same-named PairingCancellationReason
        // constant makes this throw IllegalArgumentException before any listener is told.
        pairingAborted(requestUuid, PairingCancellationReason.valueOf(reason.toString()));
    }

    private void pairingAborted(final String requestUuid,
            final PairingCancellationReason abortReason) {
        Timber.d("pairingAborted(%s,%s)", requestUuid, abortReason);

        mCallback.notifyListeners(new CallbackNotifier.SubscriptionListenerAction<PairingListener>() {
            @Override
            public void run(PairingListener listener) {
                // The reason comes before the request id here, the reverse of the order in
                // pairingAborted.
                listener.onAborted(abortReason, requestUuid);
            }
        });
    }

}
