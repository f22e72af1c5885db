/*
 * Exposes the Google Maps SDK SupportStreetViewPanoramaFragment through the library's
 * ISupportStreetViewPanoramaFragment interface; it is what the factory builds for backend type 0.
 * Most BMW-suffixed methods forward one lifecycle call to the superclass method with the same base
 * name; setArgumentsBMW is the exception. getStreetViewPanoramaAsyncBMW bridges the SDK's ready
 * callback to the library's own, wrapping the panorama on the way.
 */
package com.velmeto.api.maps.googlemap;

import android.app.Activity;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmeto.api.maps.ISupportStreetViewPanoramaFragment;
import com.velmeto.api.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;

public class GoogleSupportStreetViewPanoramaFragment extends SupportStreetViewPanoramaFragment implements ISupportStreetViewPanoramaFragment {

    /**
     * Returns the superclass's view for the host to place. The host drives every lifecycle step
     * through these forwarders, in the order the fragment would normally receive them.
     */
    @Override
    public View onCreateViewBMW(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreatedBMW(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttachBMW(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreateBMW(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyBMW() {
        super.onDestroy();
    }

    @Override
    public void onDestroyViewBMW() {
        super.onDestroyView();
    }

    @Override
    public void onInflateBMW(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onLowMemoryBMW() {
        super.onLowMemory();
    }

    @Override
    public void onPauseBMW() {
        super.onPause();
    }

    @Override
    public void onResumeBMW() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceStateBMW(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setArgumentsBMW(Bundle args) {
        // Arguments are ignored by this fragment.
    }

    @Override
    public void getStreetViewPanoramaAsyncBMW(final OnStreetViewPanoramaReadyCallback callback) {
        // Adapts the library callback to the SDK's. The panorama is wrapped in a new library
        // StreetViewPanorama before callback runs. The log entry is written only after callback
        // returns, so an exception thrown by callback skips it.
        super.getStreetViewPanoramaAsync(new com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback() {
            @Override
            public void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama) {
                callback.onStreetViewPanoramaReady(new com.velmeto.api.maps.StreetViewPanorama(streetViewPanorama));
                Log.e("aaa", "getStreetViewPanoramaAsyncBMW");
            }
        });
    }
}
