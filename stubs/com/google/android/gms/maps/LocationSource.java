// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps;

import android.location.Location;

/**
 * Stand-in for Google Play services' LocationSource: what feeds the map's my-location layer.
 */
public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
