/*
 * Describes a place result by position, name, address and identifier.
 */
package de.torvatec.connected.lib.apis.place_common;

import com.velmeto.api.maps.model.LatLng;

public interface IPlaceLocation {

    LatLng getLatLng();

    String getName();

    String getAddress();

    String getId();
}
