/*
 * Builds a LocationClient for given callbacks, so trackers receive clients without constructing
 * them themselves.
 */
package de.torvatec.connected.lib.location;

import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationClient;

public interface LocationClientFactory {
    LocationClient createClient(ConnectionCallbacks callbacks, OnConnectionFailedListener listener);
}
