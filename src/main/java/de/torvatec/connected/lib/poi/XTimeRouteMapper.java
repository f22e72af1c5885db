/*
 * Takes the XTime URL from a gateway response's data content and wraps it in an OpenWebLink action
 * so the booking page opens.
 */
package de.torvatec.connected.lib.poi;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.apis.gateway.xtime.models.XTimeUrlResponse;

import io.reactivex.functions.Function;

final class XTimeRouteMapper implements Function<XTimeUrlResponse, PoiAction.OpenWebLink> {
    
    @NonNull
    @Override
    public PoiAction.OpenWebLink apply(@NonNull XTimeUrlResponse response) {
        return new PoiAction.OpenWebLink(response.getDataContent().getXTimeUrl());
    }
}
