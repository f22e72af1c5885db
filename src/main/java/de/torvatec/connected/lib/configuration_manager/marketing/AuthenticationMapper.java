/*
 * Turns the account-linked flag into a Single of whether GDPR consent is required, for use as a
 * flatMap step after the login check.
 */
package de.torvatec.connected.lib.configuration_manager.marketing;

import de.torvatec.connected.lib.gdpr.GdprConsentSource;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class AuthenticationMapper<T, R> implements Function {
    final GdprConsentSource gdprConsentSource;

    @Override
    public Object apply(Object bool) {
        return switchIfAuthenticated((Boolean) bool);
    }

    public final Single<Boolean> switchIfAuthenticated(Boolean authenticated) {
        Intrinsics.checkParameterIsNotNull(authenticated, "authenticated");
        // Unlinked yields true without querying the consent source; linked yields the source's
        // answer, or false if that Single fails.
        Single<Boolean> single = !authenticated.booleanValue()
                    ? Single.just(Boolean.valueOf(true))
                    : gdprConsentSource
                            .observeAcceptanceRequired()
                            .onErrorReturnItem(Boolean.valueOf(false));
        return single;
    }

    AuthenticationMapper(GdprConsentSource gdprConsentSource) {
        this.gdprConsentSource = gdprConsentSource;
    }
}
