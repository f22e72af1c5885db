/*
 * Wraps FingerprintManager for the PIN screen. The Builder creates an instance and calls start
 * right away, and start begins an authentication only when the hardware exists and fingerprints
 * are enrolled. A match activates the fingerprint view, records the unlock through LockManager and
 * then tells the listener. A finger that doesn't match deactivates the view and tells the
 * listener, while the same session goes on listening. stop cancels the running session through its
 * CancellationSignal.
 */
package de.torvatec.connected.lib.pin.managers;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;

/**
 * Unlocks the app with an enrolled fingerprint while the PIN screen shows.
 */
public final class FingerprintAuthenticator {

    /**
     * Told about each fingerprint read.
     */
    public interface Listener {
        void onFingerprintAuthenticated();

        void onFingerprintFailed();
    }

    private final FingerprintManager fingerprintManager;
    private final ImageView fingerprintView;
    private final Listener listener;
    private final LockManager lockManager;
    /**
     * Set by start when a session begins; stop cancels it and clears it back to null.
     */
    private CancellationSignal cancellationSignal;

    private FingerprintAuthenticator(FingerprintManager fingerprintManager, ImageView fingerprintView,
                                     Listener listener, LockManager lockManager) {
        this.fingerprintManager = fingerprintManager;
        this.fingerprintView = fingerprintView;
        this.listener = listener;
        this.lockManager = lockManager;
    }

    public boolean isSupported() {
        // A null manager counts as unsupported instead of causing a failure.
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    /**
     * @return whether a fingerprint is enrolled
     */
    public boolean isEnabled() {
        return isSupported() && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Listens for a finger until a match, an error or stop.
     */
    public void start() {
        if (!isEnabled()) {
            return;
        }
        // A fresh signal is made for each session, because a cancelled CancellationSignal stays
        // cancelled.
        cancellationSignal = new CancellationSignal();
        // Passes no crypto object, flags of 0 and a null handler to authenticate.
        fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                fingerprintView.setActivated(true);
                // The unlock is recorded before the listener hears of it, so a listener that
                // leaves the PIN screen finds the app already unlocked.
                lockManager.unlock();
                listener.onFingerprintAuthenticated();
            }

            @Override
            public void onAuthenticationFailed() {
                fingerprintView.setActivated(false);
                listener.onFingerprintFailed();
            }
        }, null);
    }

    public void stop() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public static final class Builder {
        private final FingerprintManager fingerprintManager;

        public Builder(FingerprintManager fingerprintManager) {
            this.fingerprintManager = fingerprintManager;
        }

        /**
         * Builds the authenticator and starts listening when a fingerprint is enrolled.
         */
        public FingerprintAuthenticator build(ImageView fingerprintView, Listener listener, LockManager lockManager) {
            FingerprintAuthenticator authenticator =
                    new FingerprintAuthenticator(fingerprintManager, fingerprintView, listener, lockManager);
            try {
                // start can throw SecurityException from authenticate. The instance is returned
                // either way, without a session running in that case.
                authenticator.start();
            } catch (SecurityException e) {
                // No fingerprint permission: the PIN stays the only way in.
            }
            return authenticator;
        }
    }
}
