package de.torvatec.connected.lib.account_activation.activator;

import android.support.annotation.NonNull;

import io.reactivex.Completable;

/**
 * Activation is done in two steps: request an SMS code for a phone number, then submit that code
 * with the same number.
 */
public interface AccountActivator {

    /**
     * Activate account by phone number & sms token (verification code)
     *
     * @param phoneNumber user's phone number
     * @param smsToken    sms token
     * @return Completable that completes upon successful activating.
     */
    @NonNull
    Completable activate(@NonNull final String phoneNumber,
                         @NonNull final String smsToken);

    /**
     * Resend sms.
     *
     * @param phoneNumber user's phone number
     * @return completable that completes when the sms has been resent.
     */
    @NonNull
    Completable resendSms(@NonNull final String phoneNumber);
}
