/*
 * Declares the contract for a disclaimer view. Actions arrive as an Observable stream, while the
 * timeout, the display request, the accepted state, acceptance and decline are pushed in by calls.
 */
package de.torvatec.connected.lib.remote_services.services;

import de.torvatec.connected.lib.actions.DisclaimerAction;

import io.reactivex.Observable;

public interface DisclaimerView {

    Observable<DisclaimerAction> observeDisclaimer();

    void setDisclaimerTimeout(long timeout);

    void onDisplayDisclaimer(Long vin);

    void setDisclaimerAccepted(boolean disclaimerAccepted);

    void acceptDisclaimer();

    void declineDisclaimer();

    final class DisclaimerViewDefaults{
        /**
         * Forwards to the instance method. When bit 0 of mask is set, vin is replaced with null,
         * so mask 1 displays with a null vin. Any non-null handler throws
         * UnsupportedOperationException before the call.
         */
        public static void onDisplayDisclaimer(de.torvatec.connected.lib.remote_services.services.DisclaimerView $this, Long vin, int mask, Object $handler) {
            if ($handler != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onDisplayDisclaimer");
            if (((mask & 1) != 0))
                vin = (Long)null;
            $this.onDisplayDisclaimer(vin);
        }
    }
}
