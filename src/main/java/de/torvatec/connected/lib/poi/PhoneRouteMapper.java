package de.torvatec.connected.lib.poi;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

/**
 * Wraps the raw string unchanged into a dial route, with no validation.
 */
final class PhoneRouteMapper implements Function<String, PoiRoute.DialPhoneNumber> {
    
    @NonNull
    @Override
    public PoiRoute.DialPhoneNumber apply(@NonNull String phoneNumber) {
        return new PoiRoute.DialPhoneNumber(phoneNumber);
    }
}
