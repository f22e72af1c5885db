/*
 * A screen that shows the details of one trip. It inflates its layout, then reads the trip that
 * createTripDetailsIntent stored in the launching intent and places a TripDetailsFragment for it
 * into the details container. getCachedView gives the activity a lazy id-to-view lookup cache.
 */
package de.torvatec.connected.lib.trips.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TripDetailsActivity extends LoginAwareActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip);
        // Must follow setContentView, because the fragment is placed into a container that only
        // exists once the layout is inflated.
        setupTripDetails();
    }

    private final void setupTripDetails() {
        Intent intent = getIntent();
        Parcelable parcelableExtra = intent.getParcelableExtra(TripDetailsIntentKt.getSelectedTripKey());
        // Without the extra, no fragment is added and the container stays empty; nothing reports
        // the missing trip.
        if (parcelableExtra != null) {
            // The cast assumes that any parcelable stored under this key is a Trip, as
            // createTripDetailsIntent writes it.
            Trip trip = (Trip) parcelableExtra;
            TripDetailsFragment tripDetailFragment = TripDetailsFragment.Companion.newInstance(trip);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "beginTransaction()");
            // replace puts a fresh fragment into the container each time onCreate runs, for
            // example after a configuration change, instead of adding a second one.
            transaction.replace(R.id.trip_details_container, (Fragment) tripDetailFragment);
            transaction.commit();
        }
    }

    private HashMap viewCache;

    // Looks up a view by id once and keeps it for later calls.
    @Override
    public View getCachedView(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null lookup result is stored too, but because get then returns null the id is searched
        // again on the next call.
        View view = (View)this.viewCache.get(Integer.valueOf(viewId));
        if(view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }
}
