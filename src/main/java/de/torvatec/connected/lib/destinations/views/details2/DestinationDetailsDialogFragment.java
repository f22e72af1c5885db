/*
 * Shows a confirmation dialog for deleting one destination. The companion's newInstance stores the
 * destination as a Parcelable in the fragment arguments; onCreate reads it back and has
 * AppComponentHolder build a destination-specific injector that sets viewModel. onCreateDialog
 * then fills an AlertDialog from the view model's content, where OK confirms the delete and
 * finishes the host activity, and Cancel only dismisses. onDestroy releases that injector, so the
 * onCreate and onDestroy calls to AppComponentHolder must stay paired.
 */
package de.torvatec.connected.lib.destinations.views.details2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.destinations.delete.DeleteDestinationViewModel;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.journey_management.model.Destination;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DestinationDetailsDialogFragment extends DialogFragment {
    public DeleteDestinationViewModel viewModel;
    private HashMap cache;

    private static String argumentKey = "argsDestination";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The Destination must be Parcelable at runtime, or the cast below throws
         * ClassCastException. Keeping it in the arguments Bundle rather than in a field lets
         * onCreate recover it after the system recreates the fragment.
         */
        public final DestinationDetailsDialogFragment newInstance(Destination destination) {
            Intrinsics.checkParameterIsNotNull(destination, "destination");
            Bundle bundle = new Bundle();
            bundle.putParcelable(DestinationDetailsDialogFragment.getArgumentKey(), (Parcelable) destination);
            DestinationDetailsDialogFragment detailsDialog = new DestinationDetailsDialogFragment();
            detailsDialog.setArguments(bundle);
            return detailsDialog;
        }
    }

    public static final Companion Companion;

    static {
        Companion = new Companion(null);
        argumentKey = "argsDestination";
    }

    public static final String getArgumentKey() {
        return argumentKey;
    }

    /**
     * Throws the uninitialized-property exception when called before injection has set viewModel.
     */
    public final DeleteDestinationViewModel getViewModel() {
        DeleteDestinationViewModel deleteDestinationViewModel = this.viewModel;
        if (deleteDestinationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return deleteDestinationViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Destination destination;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null) {
            destination = (Destination) arguments.getParcelable(argumentKey);
        } else {
            destination = null;
        }
        // Missing arguments, or arguments with no value under argumentKey, stop creation here
        // before any injector is built.
        if (destination == null) {
            throw new IllegalArgumentException("Cannot open details if destination is null".toString());
        }
        // This must run before onCreateDialog, which reads viewModel; Android calls onCreate
        // first.
        AppComponentHolder.getInstance().createDestinationsInjector(destination).inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DeleteDestinationViewModel deleteDestinationViewModel = this.viewModel;
        if (deleteDestinationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        DeleteDestinationViewModel.DialogContent dialogContent = deleteDestinationViewModel.getDialogContent();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(dialogContent.getTitle());
        builder.setMessage(dialogContent.getMessage());
        builder.setPositiveButton((CharSequence) getString(ResourceIds.StringResources.ok), (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The delete is confirmed before the activity finishes, and finishing is skipped
                // if the fragment is no longer attached.
                getViewModel().onDeleteConfirmed();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        builder.setNegativeButton((CharSequence) getString(ResourceIds.StringResources.cancel), (DialogInterface.OnClickListener) DismissClickListener.INSTANCE);
        AlertDialog dialog = builder.create();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialogBuilder.create()");
        return (Dialog) dialog;
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so the injector built in onCreate does not outlive this
        // fragment.
        AppComponentHolder.getInstance().clearDestinationsInjector();
        super.onDestroy();
    }

    /**
     * Does nothing while no map has been assigned.
     */
    public void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }
}
