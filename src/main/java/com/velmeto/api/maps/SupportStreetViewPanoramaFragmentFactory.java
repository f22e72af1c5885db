package com.velmeto.api.maps;

import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.maps.googlemap.GoogleSupportStreetViewPanoramaFragment;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotSupportedException;

public class SupportStreetViewPanoramaFragmentFactory {

    public SupportStreetViewPanoramaFragmentFactory() {
    }

    /**
     * Picks the fragment from the backend type of VelmeToAPIManager. Type 1 throws; any other value
     * falls through and returns null.
     */
    public static ISupportStreetViewPanoramaFragment generateSupportStreetViewPanoramaFragment() {
        GoogleSupportStreetViewPanoramaFragment result = null;
        switch (VelmeToAPIManager.INSTANCE.getVelmeToAPIType()) {
            case 0:
                result = new GoogleSupportStreetViewPanoramaFragment();
                break;
            case 1:
                throw new AutoNaviMapNotSupportedException();
        }
        return result;
    }
}
