/*
 * Hosts the dealer appointment web fragment. The base activity asks createWebAppFragment for its
 * fragment, which reads the dealerId and engineType extras from the launching intent and hands
 * them to DealerAppointmentFragment.Companion.create. When the web app reports a host action, the
 * activity sets its result code and finishes only on a Declined result.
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

/**
 * Dealer appointment web activity.
 * Contains DealerAppointmentFragment.
 *
 */
public final class DealerAppointmentWebActivity extends Humorbot50Activity {

    private HashMap viewCache;

    @NonNull
    private final Logger logger = LoggerFactory.getLogger("app");

    @Override
    public Humorbot50Fragment createWebAppFragment() {
        return createFragment();
    }

    @NonNull
    public DealerAppointmentFragment createFragment() {
        // These key strings must match the ones DealerAppointmentIntentKt puts into the intent; a
        // missing extra gives null, which create rejects.
        String dealerId = getIntent().getStringExtra(DEALER_ID);
        String engineType = getIntent().getStringExtra(ENGINE_TYPE);
        return DealerAppointmentFragment.Companion.create(dealerId, engineType);
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onHostAction(@NonNull ConditionResult hostAction) {
        // The result is set before the type check, so even an unsupported action leaves this
        // result code in place while the activity stays open.
        setResult(DEALER_APPOINTMENT_CANCELLED);

        if (hostAction instanceof ConditionResult.Declined) {
            finish();
        } else {
            logger.error("Received an exit function with a parameter not supported by DealerAppointmentWebActivity: " + hostAction);
        }
    }

    // Caches views looked up by id.
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null from findViewById is stored too, but a null entry looks like a miss, so such ids
        // are looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /*
     ***********************************************************************************************
     * STATIC
     ***********************************************************************************************
     */

    private static final String DEALER_ID = "dealerId";
    private static final String ENGINE_TYPE = "engineType";
    private static final int DEALER_APPOINTMENT_CANCELLED = 4558;
}
