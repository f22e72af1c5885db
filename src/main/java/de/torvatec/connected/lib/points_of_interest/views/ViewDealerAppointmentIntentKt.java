package de.torvatec.connected.lib.points_of_interest.views;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helper function for creating a viewDealerAppointmentIntent with the required params
 */
public final class ViewDealerAppointmentIntentKt {
    /**
     * Creates an explicit intent for opening the {@link DealerViewAppointmentWebActivity}
     * @param dealerId id of a dealer
     * @param vin VIN of the vehicle
     */
    public static Intent createViewIntent(@NonNull Context viewDealerAppointmentIntent, @NonNull String dealerId, @NonNull String vin) {
        // The receiver's check name keeps Kotlin's "$this$viewDealerAppointmentIntent" form.
        Intrinsics.checkParameterIsNotNull(viewDealerAppointmentIntent, "$this$viewDealerAppointmentIntent");
        Intrinsics.checkParameterIsNotNull(dealerId, "dealerId");
        Intrinsics.checkParameterIsNotNull(vin, "vin");

        Intent intent = new Intent(viewDealerAppointmentIntent, DealerViewAppointmentWebActivity.class);
        intent.putExtra(DEALER_ID, dealerId);
        // The VIN is stored under the "engineType" key, which is where
        // DealerViewAppointmentWebActivity reads it.
        intent.putExtra(ENGINE_TYPE, vin);
        return intent;
    }

    /*
     ***********************************************************************************************
     * PRIVATE
     ***********************************************************************************************
     */
    @NonNull private static final String DEALER_ID = "dealerId";
    @NonNull private static final String ENGINE_TYPE = "engineType";
}
