/*
 * Builds a route request from a maximum line length and the coordinates of the origin and
 * destination. The origin goes into a GeoLocation and the destination into a GeoPoint; each gets
 * its latitude, then its longitude, and is then attached.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import de.torvatec.connected.lib.apis.gateway.models.route.request.GeoLocation;
import de.torvatec.connected.lib.apis.gateway.models.route.request.GeoPoint;
import de.torvatec.connected.lib.apis.gateway.models.route.request.RouteRequest;

public final class BCOTrafficRequestFactory implements IBCOTrafficRequestFactory {

    @Override
    public RouteRequest build(int maxLineLength, double originLatitude, double originLongitude, double destinationLatitude, double destinationLongitude) {

        // A new request is made on every call, and no state is kept between calls.
        RouteRequest routeRequest = new RouteRequest();

        //Set the maximum line length
        routeRequest.setMaxLineLength(Integer.valueOf(maxLineLength));

        //set the origin
        GeoLocation geoLocationOrigin = new GeoLocation();
        // Coordinates are copied as given, with no range check.
        geoLocationOrigin.setLatitude(originLatitude);
        geoLocationOrigin.setLongitude(originLongitude);
        routeRequest.setOrigin(geoLocationOrigin);

        //set the destination
        GeoPoint destination = new GeoPoint();
        destination.setLatitude(destinationLatitude);
        destination.setLongitude(destinationLongitude);
        routeRequest.setDestination(destination);

        return routeRequest;
    }
}
