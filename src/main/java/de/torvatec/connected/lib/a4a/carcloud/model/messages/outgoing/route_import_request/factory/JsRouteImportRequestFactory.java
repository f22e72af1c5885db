/*
 * Copies the latitude and longitude out of the LatLng into a FinalDestination, which is nested
 * with the url and name inside Carcloud.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.route_import_request.factory;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.route_import_request.JsOutRouteImportModel;

public final class JsRouteImportRequestFactory implements IJsRouteImportRequestFactory {

    @Override
    public JsOutRouteImportModel make(String url, String name,
                                      LatLng finalDestination) {
        // Reading the coordinates dereferences finalDestination, so a null point throws
        // NullPointerException here. A null url or name is passed through without a check.
        return new JsOutRouteImportModel(new JsOutRouteImportModel.Carcloud(
                new JsOutRouteImportModel.RouteImportRequest(
                        url, name, new JsOutRouteImportModel.FinalDestination(
                                finalDestination.latitude, finalDestination.longitude))));
    }
}
