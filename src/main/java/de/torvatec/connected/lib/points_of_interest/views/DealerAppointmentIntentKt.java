package de.torvatec.connected.lib.points_of_interest.views;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

import de.torvatec.connected.lib.poi.Dealer;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper function for creating a scheduleServiceIntent with the required params
 */
public final class DealerAppointmentIntentKt {
    /**
     * Creates an explicit intent for opening the {@link DealerAppointmentWebActivity}
     * </br> Accepts an {@link Dealer.BookingEngine} as the {@value ENGINE_TYPE} parameter
     *
     * @param dealerId      id of a dealer
     * @param bookingEngine the {@link Dealer.BookingEngine} of the dealer
     */
    @NotNull
    public static Intent createIntentWithBookingEngine(@NotNull Context context, @NotNull String dealerId, @NotNull Dealer.BookingEngine bookingEngine) {
        // Each null check names the parameter as Kotlin declared it, so the receiver appears as
        // "$this$scheduleServiceIntent".
        Intrinsics.checkParameterIsNotNull(context, "$this$scheduleServiceIntent");
        Intrinsics.checkParameterIsNotNull(dealerId, "dealerId");
        Intrinsics.checkParameterIsNotNull(bookingEngine, "bookingEngine");
        Intent intent = new Intent(context, DealerAppointmentWebActivity.class);
        // The extra keys must match the ones DealerAppointmentWebActivity reads.
        intent.putExtra(DEALER_ID, dealerId);
        // The booking engine is not stored directly; it is mapped to a ProviderType name, so both
        // factory methods put the same kind of string under "engineType".
        intent.putExtra(ENGINE_TYPE, engineTypeName(bookingEngine));
        return intent;
    }

    /**
     * Creates an explicit intent for opening the {@link DealerAppointmentWebActivity}
     * </br> Accepts a {@link PointOfInterest.ProviderType} as the {@value ENGINE_TYPE} param
     *
     * @param dealerId   Id of a dealer
     * @param engineType The {@link PointOfInterest.ProviderType} of the dealer
     */
    @NotNull
    public static Intent createIntentWithEngineType(@NotNull Context context, @NotNull String dealerId, @NotNull PointOfInterest.ProviderType engineType) {
        Intrinsics.checkParameterIsNotNull(context, "$this$scheduleServiceIntent");
        Intrinsics.checkParameterIsNotNull(dealerId, "dealerId");
        Intrinsics.checkParameterIsNotNull(engineType, "engineType");
        Intent intent = new Intent(context, DealerAppointmentWebActivity.class);
        intent.putExtra(DEALER_ID, dealerId);
        // The enum constant name, for example "EMAIL", is the value that DealerAppointmentFragment
        // later forwards to the web app.
        intent.putExtra(ENGINE_TYPE, engineType.name());
        return intent;
    }

    /*
     ***********************************************************************************************
     * PRIVATE
     ***********************************************************************************************
     */

    @NotNull
    private static final String DEALER_ID = "dealerId";
    @NotNull
    private static final String ENGINE_TYPE = "engineType";

    /**
     * Maps each BookingEngine subtype to one fixed ProviderType and returns its name; Online, for
     * example, gives "EMAIL".
     */
    private static final String engineTypeName(Dealer.BookingEngine bookingEngine) {
        final PointOfInterest.ProviderType providerType;
        if (bookingEngine instanceof Dealer.BookingEngine.Direct) {
            providerType = PointOfInterest.ProviderType.CDK_UK;
        } else if (bookingEngine instanceof Dealer.BookingEngine.Online) {
            providerType = PointOfInterest.ProviderType.EMAIL;
        } else if (bookingEngine instanceof Dealer.BookingEngine.Phone) {
            providerType = PointOfInterest.ProviderType.OAS;
        } else if (bookingEngine instanceof Dealer.BookingEngine.ThirdParty) {
            providerType = PointOfInterest.ProviderType.THIRDPARTY;
        } else if (bookingEngine instanceof Dealer.BookingEngine.Unknown) {
            providerType = PointOfInterest.ProviderType.XTIME;
        } else {
            // Reached only by a BookingEngine subtype that is not listed above.
            throw new NoWhenBranchMatchedException();
        }

        return providerType.name();
    }
}
