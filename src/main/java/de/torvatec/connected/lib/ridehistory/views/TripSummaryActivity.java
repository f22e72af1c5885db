/*
 * Hosts a trip summary fragment for one trip id taken from the launching Intent. onCreate injects
 * tripIdAdapter, then uses an explicit TRIP_SUMMARY_TRIP_ID extra if present and otherwise
 * extracts the id from the TRIP_SUMMARY_ACTION_URL extra. With an id it places TripSummaryFragment
 * in the container; without one it logs a warning and finishes. onDestroy clears the injector
 * obtained in onCreate.
 */
package de.torvatec.connected.lib.ridehistory.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.ridehistory.util.RideHistoryUriParser;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TripSummaryActivity extends LoginAwareActivity {

    public static final Companion Companion = new Companion(null);
    public RideHistoryUriParser tripIdAdapter;
    private HashMap viewCache;
    private final Logger logger = LoggerFactory.getLogger("app");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String tripId = null;
        super.onCreate(savedInstanceState);
        // Injection comes first because the fallback branch below reads tripIdAdapter.
        AppComponentHolder.getInstance().getRideSummaryInjector().inject(this);
        this.setContentView(ResourceIds.layout.activity_trip_summary);
        // hasExtra is true only when createIntent was given a non-null tripId; for example,
        // createIntent(context, null, url) stores just the URL and sends onCreate to
        // extractTripId.
        if (this.getIntent().hasExtra("TRIP_SUMMARY_TRIP_ID")) {
            tripId = this.getIntent().getStringExtra("TRIP_SUMMARY_TRIP_ID");
        } else {
            RideHistoryUriParser idAdapter = this.tripIdAdapter;
            if (idAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tripIdAdapter");
            }
            tripId = idAdapter.extractTripId(this.getIntent().getStringExtra("TRIP_SUMMARY_ACTION_URL"));
        }
        if (tripId != null) {
            // replace swaps out any fragment already in trip_summary_container, so the container
            // holds a single summary fragment.
            this.getSupportFragmentManager().beginTransaction().replace(ResourceIds.IdResources.trip_summary_container, TripSummaryFragment.Companion.newInstance(tripId)).commit();
        } else {
            this.logger.warn("TripId extracted or parsed from Intent bundle was null!");
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppComponentHolder.getInstance().clearRideSummaryInjector();
    }

    /**
     * Same lazy id-to-view cache as in DrivingSummaryActivity; a null lookup is stored and retried
     * on the next call.
     */
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Adds each extra only when it is non-null, so a missing argument leaves its key out
         * entirely instead of storing null; context must be non-null.
         */
        public final Intent createIntent(Context context, String tripId, String actionUrl) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, TripSummaryActivity.class);
            if (actionUrl != null) {
                intent.putExtra("TRIP_SUMMARY_ACTION_URL", actionUrl);
            }
            if (tripId != null) {
                intent.putExtra("TRIP_SUMMARY_TRIP_ID", tripId);
            }
            return intent;
        }

        // Default-argument variant: bit 2 drops the trip id, bit 4 drops the action url
        public static Intent createIntent$default(Companion companion, Context context, String tripId, String actionUrl, int mask, Object marker) {
            if ((mask & 2) != 0) {
                tripId = null;
            }
            if ((mask & 4) != 0) {
                actionUrl = null;
            }
            return companion.createIntent(context, tripId, actionUrl);
        }
    }

}
