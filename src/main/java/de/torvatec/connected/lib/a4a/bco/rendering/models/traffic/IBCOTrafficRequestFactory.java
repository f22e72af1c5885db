package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import de.torvatec.connected.lib.apis.gateway.models.route.request.RouteRequest;

/**
 * Factory Interface to create a RouteRequest object.
 */
public interface IBCOTrafficRequestFactory {

    /**
     * Builds a RouteRequest object.
     *
     * @return The made instance.
     */
    RouteRequest build(int maxLineLength, double originLatitude, double originLongitude, double destinationLatitude, double destinationLongitude);
}
