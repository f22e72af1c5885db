/*
 * Supplies the web app event for viewing an already scheduled dealer appointment. Companion.create
 * packs a dealer id and a VIN into the argument Bundle, and getWebApp reads both back under the
 * same static keys to build a ConnectionEvent.DealerViewAppointment. onDestroyView clears the view
 * cache after the base class has torn down the view.
 */
package de.torvatec.connected.lib.points_of_interest.views;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * To view status of already scheduled dealer appointment
 *
 */
public final class DealerViewAppointmentFragment extends Humorbot50Fragment {
    public static final Companion Companion = new Companion(null);
    private static String dealerIdKey = "dealerId";
    /**
     * The VIN is stored under the string "engineType", the same key ViewDealerAppointmentIntentKt
     * and DealerViewAppointmentWebActivity use for it, so all three must change together.
     */
    private static String vinKey = "engineType";

    @Override
    public ConnectionEvent getWebApp() {
        Bundle arguments = getArguments();
        // Missing arguments or a missing value become the text "null" through String.valueOf
        // rather than a null reference.
        String dealerId = String.valueOf(arguments != null ? arguments.getString(dealerIdKey) : null);
        Bundle arguments1 = getArguments();
        String vin = String.valueOf(arguments1 != null ? arguments1.getString(vinKey) : null);
        return new ConnectionEvent.DealerViewAppointment(dealerId, vin);
    }

    @Override
    public void clearViewCache() {
        // Skipped while the cache field is still null.
        if (viewCache71 != null) {
            viewCache71.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /*
     ***********************************************************************************************
     * STATIC
     ***********************************************************************************************
     */

    private HashMap viewCache71;

    public static final class Companion {
        @NonNull
        public final DealerViewAppointmentFragment create(@NonNull String dealerId, @NonNull String vin) {
            // A null dealer id or VIN is rejected before the Bundle is built.
            Intrinsics.checkParameterIsNotNull(dealerId, "dealerId");
            Intrinsics.checkParameterIsNotNull(vin, "vin");
            Bundle bundle = new Bundle();
            bundle.putString(getDealerIdKey(), dealerId);
            bundle.putString(getVinKey(), vin);
            DealerViewAppointmentFragment fragment = new DealerViewAppointmentFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static String getDealerIdKey() {
        return dealerIdKey;
    }

    public static String getVinKey() {
        return vinKey;
    }
}
