/*
 * Creates location clients for the trackers, binding each LocationClient to the Context given at
 * construction and to the caller's connection callbacks and failure listener.
 */
package de.torvatec.connected.lib.location;

import android.content.Context;

import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationClient;

public class DefaultLocationClientFactory implements LocationClientFactory {
    private Context context;

    public DefaultLocationClientFactory(Context context) {
        this.context = context;
    }

    /**
     * Builds a new client on every call and caches nothing.
     */
    public LocationClient createClient(ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        return new LocationClient(context, connectionCallbacks, connectionFailedListener);
    }
}
