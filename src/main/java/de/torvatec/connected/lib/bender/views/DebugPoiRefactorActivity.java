/*
 * Debug menu that opens other screens. One button launches the location-details adapter screen,
 * and four more launch the POI results screen, each for a different PoiType (dealer, parking,
 * fuel, charging station). The intents come from Kotlin top-level factory functions, so this
 * activity only picks the target and the type and calls startActivity. It injects nothing and
 * keeps no state beyond the view cache.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.poi.PoiType;

import java.util.HashMap;

public final class DebugPoiRefactorActivity extends BenderActivity {

    private HashMap<Integer, View> viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_poi_refactor);
        setupButtonListeners();
    }

    private void setupButtonListeners() {
        // Each button is fetched once through the cache, and its click handler is passed to
        // InstrumentationCallbacks.setOnClickListenerCalled.
        final Button locationDetailsButton = (Button) findCachedViewById(R.id.location_details_adapter_button);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(locationDetailsButton, (View.OnClickListener) (view) -> {
            // The intent is built at click time with this activity as the context, so every click
            // starts a new screen.
            Intent locationDetailsAdapterRefactorIntent =
                    DebugLocationDetailsAdapterRefactorIntentKt.locationDetailsAdapterRefactorIntent(this);
            startActivity(locationDetailsAdapterRefactorIntent);
        });
        final Button dealerPoiButton = (Button) findCachedViewById(R.id.dealer_poi_button);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(dealerPoiButton, (View.OnClickListener) (view) -> {
            // The four POI buttons differ only in the PoiType they pass; a new type needs another
            // button id and another block like this one.
            Intent poiResultsIntent = PoiResultsRefactorIntentKt.poiResultsRefactorIntent(this, PoiType.DEALER);
            startActivity(poiResultsIntent);
        });
        final Button parkingPoiButton = (Button) findCachedViewById(R.id.parking_poi_button);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(parkingPoiButton, (View.OnClickListener) (view) -> {
            Intent poiResultsIntent = PoiResultsRefactorIntentKt.poiResultsRefactorIntent(this, PoiType.PARKING);
            startActivity(poiResultsIntent);
        });
        final Button fuelPoiButton = (Button) findCachedViewById(R.id.fuel_poi_button);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(fuelPoiButton, (View.OnClickListener) (view) -> {
            Intent poiResultsIntent = PoiResultsRefactorIntentKt.poiResultsRefactorIntent(this, PoiType.FUEL);
            startActivity(poiResultsIntent);
        });
        final Button chargingStationPoiButton = (Button) findCachedViewById(R.id.charging_stations_poi_button);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(chargingStationPoiButton, (View.OnClickListener) (view) -> {
            Intent poiResultsIntent = PoiResultsRefactorIntentKt.poiResultsRefactorIntent(this, PoiType.CHARGING_STATION);
            startActivity(poiResultsIntent);
        });
    }

    // Looks up views by id once and caches them.
    @Override
    public View findCachedViewById(int id) {
        // Views found here stay cached for the activity's lifetime; a null result is not reused
        // and is looked up again next time.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
