/*
 * Shows a confirm dialog for one trip and runs an injected TripAction when the user presses OK.
 * FACTORY.newInstance puts the trip and a "finish host activity" flag into the fragment arguments.
 * onCreate reads the trip back and asks the shared AppComponentHolder to build a trips injector
 * for it, which fills viewModel. onCreateDialog wires the buttons, and onDestroy clears that
 * injector again. The holder's trips injector is shared state: TripStopsView creates and clears it
 * through the same holder.
 */
package de.torvatec.connected.lib.trips.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.trips.actions.TripAction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TripDeleteDialogFragment extends DialogFragment {

    /**
     * Fragments are built through this holder's newInstance rather than by setting arguments by
     * hand, so both argument keys below are always written together.
     */
    public final static ProtectedTripDeleteDialogFragmentSingleton FACTORY = new ProtectedTripDeleteDialogFragmentSingleton(null);
    /**
     * newInstance writes the trip under this key and onCreate reads it back, so the two must
     * match.
     */
    private static String tripArgKey = "extraTrip";
    /**
     * newInstance writes the boolean under this key and the OK handler reads it back, defaulting
     * to false when absent.
     */
    private static String dismissArgKey = "extraShouldDismissActivityOnDelete";

    public static final String getDismissArgKey() {
        return dismissArgKey;
    }

    public static final String getTripArgKey() {
        return tripArgKey;
    }

    /**
     * Set by the members injector during onCreate; reading it through getViewModel before then
     * throws.
     */
    public TripAction viewModel;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException rather than returning null when
     * injection has not run.
     */
    public final TripAction getViewModel() {
        TripAction action = this.viewModel;
        if(this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return action;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        Trip trip;
        if(arguments != null) {
            // A missing arguments bundle and a missing trip entry both end in the exception below,
            // because both leave trip null.
            trip = (Trip)arguments.getParcelable(tripArgKey);
        } else {
            trip = null;
        }

        if(trip == null) {
            throw new IllegalArgumentException("Cannot open the dialog if trip is null");
        } else {
            // Injection must happen here, before the dialog can be shown, because the OK handler
            // calls getViewModel and would throw otherwise.
            AppComponentHolder.getInstance().createTripsInjector(trip).inject(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder((Context)this.getActivity());
        dialogBuilder.setTitle((CharSequence)this.getString(R.string.activity_screen_delete_trip));
        dialogBuilder.setMessage((CharSequence)this.getString(R.string.activity_screen_are_you_sure_you_want_to_delete_this_trip));
        // On OK the action runs first and the host activity finishes after it, so the action has
        // already been started when a detail screen closes.
        dialogBuilder.setPositiveButton((CharSequence)this.getString(R.string.ok), (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                TripDeleteDialogFragment.this.getViewModel().execute();
                Bundle arguments = TripDeleteDialogFragment.this.getArguments();
                boolean dismissActivity = false;
                if(arguments != null) {
                    // Example: newInstance(trip, true) stores true here, so after execute() the
                    // hosting activity is finished; newInstance(trip, false) leaves it open.
                    dismissActivity = arguments.getBoolean(TripDeleteDialogFragment.getDismissArgKey(), false);
                }

                if(dismissActivity) {
                    FragmentActivity activity = TripDeleteDialogFragment.this.getActivity();
                    // The fragment may already be detached, so getActivity can be null; in that
                    // case the finish step is skipped.
                    if(activity != null) {
                        activity.finish();
                    }
                }

            }
        }));
        // Cancel only closes the dialog; no action runs and the activity stays open.
        dialogBuilder.setNegativeButton((CharSequence)this.getString(R.string.cancel), (DialogInterface.OnClickListener)DismissClickListener.INSTANCE);
        AlertDialog dialog = dialogBuilder.create();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialogBuilder.create()");
        return (Dialog)dialog;
    }

    @Override
    public void onDestroy() {
        // Clears the trips injector that onCreate created through the same shared holder, so a
        // later dialog or view builds a fresh one for its own trip.
        AppComponentHolder.getInstance().clearTripsInjector();
        super.onDestroy();
    }

    /**
     * Nothing in this class writes to viewCache, so it stays null and this call does nothing.
     */
    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    private HashMap viewCache;

    public static final class ProtectedTripDeleteDialogFragmentSingleton {

        private ProtectedTripDeleteDialogFragmentSingleton() {
        }

        public ProtectedTripDeleteDialogFragmentSingleton(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the trip as a Parcelable and the dismiss flag into a new bundle and attaches it to
         * a fresh fragment. onCreate later rejects a fragment without a trip.
         */
        public final TripDeleteDialogFragment newInstance(Trip trip, boolean dismissActivityOnDelete) {
            Intrinsics.checkParameterIsNotNull(trip, "trip");
            Bundle arguments = new Bundle();
            arguments.putParcelable(TripDeleteDialogFragment.getTripArgKey(), (Parcelable)trip);
            arguments.putBoolean(TripDeleteDialogFragment.getDismissArgKey(), dismissActivityOnDelete);
            TripDeleteDialogFragment tripDeleteDialog = new TripDeleteDialogFragment();
            TripDeleteDialogFragment fragment = tripDeleteDialog;
            fragment.setArguments(arguments);
            return tripDeleteDialog;
        }
    }
}
