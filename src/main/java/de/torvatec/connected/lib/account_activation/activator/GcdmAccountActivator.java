/*
 * Implements the activator contract on top of the GCDM API client. Each call forwards the phone
 * number, along with the brand and locale fixed at construction, to the matching API call. It
 * returns the resulting Completable set to subscribe on the background scheduler, and the caller
 * chooses where to observe it.
 */
package de.torvatec.connected.lib.account_activation.activator;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import io.reactivex.Completable;

public final class GcdmAccountActivator implements AccountActivator {

    @NonNull
    private final IGcdmApi gcdmApi;
    @NonNull
    private final SchedulerProvider schedulerProvider;
    @NonNull
    private final String gcdmBrand;
    @NonNull
    private final String locale;

    /**
     * Construct GcdmAccountActivator.
     *
     * @param gcdmApi          GCDM API client {@link IGcdmApi}
     * @param schedulerProvider scheduler provider
     * @param gcdmBrand        gcdm brand
     * @param locale           locale
     */
    public GcdmAccountActivator(@NonNull final IGcdmApi gcdmApi,
                                @NonNull final SchedulerProvider schedulerProvider,
                                @NonNull final String gcdmBrand,
                                @NonNull final String locale) {

        this.gcdmApi = gcdmApi;
        this.schedulerProvider = schedulerProvider;
        this.gcdmBrand = gcdmBrand;
        this.locale = locale;
    }

    @NonNull
    @Override
    public Completable activate(@NonNull final String phoneNumber,
                                @NonNull final String smsToken) {
        // The API takes the token first and the phone number last, the reverse of this method's
        // parameter order. subscribeOn moves the request off the subscribing thread.
        return gcdmApi.activateAccount(smsToken, gcdmBrand, locale, phoneNumber)
                .subscribeOn(schedulerProvider.backgroundScheduler());
    }

    @NonNull
    @Override
    public Completable resendSms(@NonNull final String phoneNumber) {
        // The presenter also calls this for the very first SMS on init, not only for repeats.
        return gcdmApi.resendSMS(gcdmBrand, locale, phoneNumber)
                .subscribeOn(schedulerProvider.backgroundScheduler());
    }
}
