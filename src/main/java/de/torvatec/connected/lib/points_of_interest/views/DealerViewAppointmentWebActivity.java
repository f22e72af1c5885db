/*
 * Hosts the view-appointment web fragment. createWebAppFragment builds it from the dealerId and
 * VIN extras of the launching intent, and onHostAction sets the result code and finishes only when
 * the web app reports Declined.
 */
package de.torvatec.connected.lib.points_of_interest.views;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.humorbot50.Humorbot50Activity;
import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

public final class DealerViewAppointmentWebActivity extends Humorbot50Activity {

    @Override
    public Humorbot50Fragment createWebAppFragment() {
        return createFragment();
    }

    @NonNull
    public DealerViewAppointmentFragment createFragment() {
        String dealerId = getIntent().getStringExtra(DEALER_ID);
        // The VIN is read under the "engineType" key, matching where ViewDealerAppointmentIntentKt
        // puts it; a missing extra gives null, which create rejects.
        String vin = getIntent().getStringExtra(ENGINE_TYPE);
        return DealerViewAppointmentFragment.Companion.create(dealerId, vin);
    }

    @Override
    public void onHostAction(@NonNull ConditionResult hostAction) {
        // Set before the check, so an unsupported action still leaves this result code while the
        // activity stays open.
        setResult(DEALER_APPOINTMENT_CANCELLED);

        if (hostAction instanceof ConditionResult.Declined) {
            finish();
        } else {
            logger.error("Received an exit function with a parameter not supported by DealerViewAppointmentWebActivity: " + hostAction);
        }
    }

    // Caches views looked up by id.
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // Null lookups are cached as null and are therefore repeated on later calls.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    private HashMap viewCache;
    @NonNull
    private final Logger logger = LoggerFactory.getLogger("app");
    private static final String DEALER_ID = "dealerId";
    private static final String ENGINE_TYPE = "engineType";
    private static final int DEALER_APPOINTMENT_CANCELLED = 4559;
}
