/*
 * RxJava mapping function that wraps a phone number string in a DialPhoneNumber route, keeping the
 * string unchanged.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class PhoneToDialRouteMapper<T, R> implements Function<T, R> {

    public static final PhoneToDialRouteMapper INSTANCE = new PhoneToDialRouteMapper();

    @Override
    public Object apply(Object o) {
        return toDialRoute((String) o);
    }

    public final VehicleAlertsRoute.DialPhoneNumber toDialRoute(String phoneNumber) {
        // Rejects a null number by throwing; no format check is made on the string itself.
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        return new VehicleAlertsRoute.DialPhoneNumber(phoneNumber);
    }
}
