/*
 * A place search response with a status string and its place locations.
 */
package de.torvatec.connected.lib.apis.place_common;

import java.util.List;

public interface IPlaceResponse
{
    String getStatus();

    List<? extends IPlaceLocation> getResults();
}
