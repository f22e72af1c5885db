/*
 * Wraps a phone number string, unchanged, in a DialPhoneNumber action so the UI can dial it.
 */
package de.torvatec.connected.lib.poi;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

final class PhoneRouteMapper implements Function<String, PoiAction.DialPhoneNumber> {
    
    @NonNull
    @Override
    public PoiAction.DialPhoneNumber apply(@NonNull String phoneNumber) {
        return new PoiAction.DialPhoneNumber(phoneNumber);
    }
}
