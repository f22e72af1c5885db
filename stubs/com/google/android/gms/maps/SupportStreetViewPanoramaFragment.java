// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Google Play services' SupportStreetViewPanoramaFragment: street imagery is not
 * rebuilt, so the fragment shows nothing and hands out a StreetViewPanorama stand-in.
 */
public class SupportStreetViewPanoramaFragment extends Fragment {
    private StreetViewPanorama panorama;

    public void getStreetViewPanoramaAsync(final OnStreetViewPanoramaReadyCallback callback) {
        if (panorama == null) {
            panorama = new StreetViewPanorama();
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onStreetViewPanoramaReady(panorama));
    }
}
