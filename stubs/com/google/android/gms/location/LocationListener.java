// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.location;

import android.location.Location;

/**
 * Stand-in for Google Play services' location LocationListener.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
