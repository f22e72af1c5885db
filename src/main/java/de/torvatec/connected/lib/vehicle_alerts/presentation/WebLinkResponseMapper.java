package de.torvatec.connected.lib.vehicle_alerts.presentation;

import de.torvatec.connected.lib.apis.gateway.xtime.models.XTimeUrlResponse;

import kotlin.jvm.internal.Intrinsics;

import io.a.d.g_2;

final class WebLinkResponseMapper<T, R> implements g_2<T, R>  {

    public static final WebLinkResponseMapper INSTANCE = new WebLinkResponseMapper();

    @Override
    public Object apply(Object o) {
        return toWebLinkRoute((XTimeUrlResponse) o);
    }

    public final VehicleAlertsRoute.OpenWebLink toWebLinkRoute(XTimeUrlResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // The response must carry data content; a null there throws.
        return new VehicleAlertsRoute.OpenWebLink(response.getDataContent().getUrl());
    }
}
