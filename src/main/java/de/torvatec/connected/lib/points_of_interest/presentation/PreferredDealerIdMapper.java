/*
 * An RxJava Function that extracts the dealer ID from a preferred-dealer response and replaces a
 * null value with an empty string.
 */
package de.torvatec.connected.lib.points_of_interest.presentation;

import de.torvatec.connected.lib.apis.motorist.dealer.PreferredDealerResponse;

import io.reactivex.functions.Function;

/**
 * Converts a [[PreferredDealerResponse]] to a dealer ID ([[String]]).
 * */
final class PreferredDealerIdMapper<T, R> implements Function {
    public static final PreferredDealerIdMapper INSTANCE = new PreferredDealerIdMapper();

    PreferredDealerIdMapper() {
    }

    @Override
    public Object apply(Object resp) {
        return toPreferredDealerId((PreferredDealerResponse) resp);
    }

    public final String toPreferredDealerId(PreferredDealerResponse resp) {
        String value = resp.getValue();
        // A null value becomes an empty string, so the presenter can test for a saved dealer with
        // a blank check instead of a null check.
        if (value == null || value == null) {
            value = "";
        }

        return value;
    }
}
