/*
 * Keeps only the country code when a continue trigger is paired with the latest chosen code in the
 * view model.
 */
package de.torvatec.connected.lib.account_market_completion.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.BiFunction;

final class SelectCountry<T1, T2, R> implements BiFunction {
    public static final SelectCountry instance;

    /**
     * The Unit is only null-checked and dropped; the code passes through unchanged, e.g. "DE"
     * stays "DE".
     */
    public final String selectCountry(Unit value, String countryCode) {
        Intrinsics.checkParameterIsNotNull(value, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        return countryCode;
    }

    @Override
    public Object apply(Object value, Object countryCode) {
        return selectCountry((Unit) value, (String) countryCode);
    }

    static {
        instance = new SelectCountry();
    }
}
