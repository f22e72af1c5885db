/*
 * Supplies the web app event for scheduling a dealer appointment. Companion.create stores a dealer
 * id and an engine type in the fragment's argument Bundle under the static keys. getWebApp later
 * reads them back under the same keys to build a ConnectionEvent.DealerAppointment, so changing a
 * key on one side breaks the other. onDestroyView clears the view cache after the base class has
 * torn down the view.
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
 * To schedule dealer appointment
 *
 */
public final class DealerAppointmentFragment extends Humorbot50Fragment {

    @Override
    public ConnectionEvent getWebApp() {
        Bundle arguments = getArguments();
        // If there are no arguments or no stored value, String.valueOf turns the null into the
        // text "null", so the event never receives a null id.
        String dealerId = String.valueOf(arguments != null ? arguments.getString(dealerIdKey) : null);
        Bundle arguments1 = getArguments();
        String engineType = String.valueOf(arguments1 != null ? arguments1.getString(engineTypeKey) : null);
        return new ConnectionEvent.DealerAppointment(dealerId, engineType);
    }

    @Override
    public void clearViewCache() {
        // The field can still be null here, so clearing is skipped instead of throwing.
        if (viewCache65 != null) {
            viewCache65.clear();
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

    public static final Companion Companion = new Companion(null);
    private static String dealerIdKey = "dealerId";
    private static String engineTypeKey = "engineType";
    private HashMap viewCache65;

    public static final class Companion {
        @NonNull
        public final DealerAppointmentFragment create(@NonNull String dealerId, @NonNull String engineType) {
            // Both values are rejected when null, before any Bundle is built.
            Intrinsics.checkParameterIsNotNull(dealerId, "dealerId");
            Intrinsics.checkParameterIsNotNull(engineType, "engineType");
            Bundle bundle = new Bundle();
            bundle.putString(getDealerIdKey(), dealerId);
            bundle.putString(getEngineTypeKey(), engineType);
            DealerAppointmentFragment fragment = new DealerAppointmentFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor so the
         * static Companion field can be created.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static String getDealerIdKey() {
        return dealerIdKey;
    }

    public static String getEngineTypeKey() {
        return engineTypeKey;
    }
}
