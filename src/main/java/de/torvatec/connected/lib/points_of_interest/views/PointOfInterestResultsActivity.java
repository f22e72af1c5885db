/*
 * Shows the results screen for one point-of-interest type chosen by the launching intent. onCreate
 * injects the feature toggle repository, sets the layout and then places the results fragment in
 * its container. When PoiRefactorToggle is on, the fragment is a PoiFragment built from the type
 * converted to PoiType; otherwise it is one of the type-specific fragments. The home button starts
 * the navigation drawer stack again on the destinations item.
 */
package de.torvatec.connected.lib.points_of_interest.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.poi.PoiFragment;
import de.torvatec.connected.lib.poi.PoiType;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import kotlin.NoWhenBranchMatchedException;

import java.util.HashMap;

/**
 * Point of interest results activity.
 * Shows the results fragment for the point of interest type passed in the intent.
 *
 */
public final class PointOfInterestResultsActivity extends LoginAwareActivity {
    @Inject
    public ToggleRepository featureToggleManager;
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showResultsFragment, which reads featureToggleManager through
        // createResultsFragment; the other order would hit a null field.
        AppComponentHolder.Companion.getInstance().getAppComponent().inject(this);
        // The layout supplies the point_of_interest_results_container that the fragment
        // transaction targets.
        setContentView(ResourceIds.layout.activity_point_of_interest_results);
        // Runs on every onCreate, including recreation, and replace swaps out whatever fragment
        // the container already holds.
        showResultsFragment();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            startActivity(NavigationDrawerActivityIntentsKt.createRecreateStackIntent(this, ResourceIds.IdResources.destinations_drawer_item));
            // Returning true marks the home click as handled, so the superclass does not process
            // it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Caches views looked up by id.
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /*
     ***********************************************************************************************
     * PRIVATE
     ***********************************************************************************************
     */

    private void showResultsFragment() {
        // With no extra the default -1 is used, and values()[-1] throws
        // ArrayIndexOutOfBoundsException; an index of 2, for example, picks the third constant in
        // declaration order.
        int poiTypeIndex = getIntent().getIntExtra("extraPointOfInterest", -1);
        PointOfInterestType poiType = PointOfInterestType.values()[poiTypeIndex];
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(ResourceIds.IdResources.point_of_interest_results_container, createResultsFragment(poiType));
        transaction.commit();
    }

    @NonNull
    private Fragment createResultsFragment(PointOfInterestType poiType) {
        // With the toggle on, every type takes the PoiFragment path and the switch below is
        // skipped.
        if (featureToggleManager.store(FeatureToggle.PoiRefactorToggle.INSTANCE).getValue()) {
            return PoiFragment.Companion.newInstance(getConvertedPoiType(poiType));
        } else {
            switch (poiType) {
                // FUEL and PARKING share one fragment class and pass the type on to it.
                case FUEL:
                    return FuelAndParkingResultsFragment.Companion.newInstance(poiType);
                case PARKING:
                    return FuelAndParkingResultsFragment.Companion.newInstance(poiType);
                case CHARGING_STATIONS:
                    return ChargingStationResultsFragment.Companion.createInstance();
                case DEALERS:
                    return DealerResultsFragment.Companion.create();
            }
        }
        // Reached only when the toggle is off and no case above matches.
        throw new NoWhenBranchMatchedException();
    }

    private PoiType getConvertedPoiType(PointOfInterestType poiType) {
        // Maps each type to its PoiType counterpart; for example CHARGING_STATIONS becomes
        // CHARGING_STATION and DEALERS becomes DEALER.
        switch (poiType) {
            case FUEL:
                return PoiType.FUEL;
            case PARKING:
                return PoiType.PARKING;
            case CHARGING_STATIONS:
                return PoiType.CHARGING_STATION;
            case DEALERS:
                return PoiType.DEALER;
        }
        throw new NoWhenBranchMatchedException();
    }
}
