/*
 * RxJava mapping function that pulls the booking URL out of a web link response's data content and
 * wraps it in an OpenWebLink route.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import de.torvatec.connected.lib.apis.gateway.xtime.models.XTimeUrlResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class WebLinkResponseMapper<T, R> implements Function<T, R>  {

    public static final WebLinkResponseMapper INSTANCE = new WebLinkResponseMapper();

    @Override
    public Object apply(Object o) {
        return toWebLinkRoute((XTimeUrlResponse) o);
    }

    public final VehicleAlertsRoute.OpenWebLink toWebLinkRoute(XTimeUrlResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Only the response itself is null-checked; getDataContent() is dereferenced directly, so
        // a response without data content throws here.
        return new VehicleAlertsRoute.OpenWebLink(response.getDataContent().getXTimeUrl());
    }
}
