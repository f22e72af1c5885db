/*
 * Decides whether continuing is allowed from a country code and a language code, as the combiner
 * for continueEnabled in AccountMarketCompletionViewModel.
 */
package de.torvatec.connected.lib.account_market_completion.viewmodel;

import de.torvatec.connected.lib.common.extensions.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.BiFunction;

final class IsCountryAndLanguageSet<T1, T2, R> implements BiFunction {
    public static final IsCountryAndLanguageSet instance;

    public final boolean isValid(String country, String language) {
        Intrinsics.checkParameterIsNotNull(country, "country");
        Intrinsics.checkParameterIsNotNull(language, "language");
        // Both must pass StringUtils.isNotNullOrBlank; a null argument throws at the checks above
        // instead of returning false.
        return StringUtils.isNotNullOrBlank(country) && StringUtils.isNotNullOrBlank(language);
    }

    @Override
    public Object apply(Object country, Object language) {
        return isValid((String) country, (String) language);
    }

    static {
        instance = new IsCountryAndLanguageSet();
    }
}
