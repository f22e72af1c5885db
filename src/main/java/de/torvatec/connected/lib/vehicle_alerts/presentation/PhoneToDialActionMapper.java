/*
 * RxJava mapping function that turns a phone number string into a DialPhoneNumber route carrying
 * that number unchanged.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class PhoneToDialActionMapper<T, R> implements Function<T, R> {

    public static final PhoneToDialActionMapper INSTANCE = new PhoneToDialActionMapper();

    @Override
    public Object apply(Object o1) {
        return toDialAction((String) o1);
    }

    public final VehicleAlertsRoute.DialPhoneNumber toDialAction(String phoneNumber) {
        // A null number throws here before any route is built; an empty string passes through as
        // is.
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        return new VehicleAlertsRoute.DialPhoneNumber(phoneNumber);
    }
}
