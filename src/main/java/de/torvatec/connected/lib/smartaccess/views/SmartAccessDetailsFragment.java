/*
 * Shows the details of one vehicle or one shared key, selected by an id and a slot type that the
 * Companion stores in the fragment arguments. onCreate reads those arguments and injects the
 * dependencies for that id. onResume binds the views and subscribes to the controller's route
 * stream on the main thread. Each route either updates views, starts another activity, shows an
 * error or opens a confirmation dialog, whose answer goes back to the controller. onPause clears
 * the subscription, so routes are handled only while the fragment is resumed.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessController;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SharedSlotAdapter;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Smart access details of one vehicle (the owner's view) or of one shared key.
 */
public final class SmartAccessDetailsFragment extends Fragment {

    /**
     * Static holder for the factory methods; its private constructor leaves this as the only
     * instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Shares the logger name "smart_access" with the settings fragment.
     */
    private static final Logger logger = LoggerFactory.getLogger("smart_access");
    /**
     * create writes both keys and onCreate reads them, so the two must stay identical.
     */
    private static final String EXTRA_ID = "EXTRA_SMART_ACCESS_DETAILS_ID";
    private static final String EXTRA_SLOT_TYPE = "EXTRA_SMART_ACCESS_DETAILS_SLOT_TYPE";

    /**
     * No code here assigns these fields, yet onResume uses them, so they must be set by the
     * injection in onCreate before onResume runs.
     */
    public PreconditionHandler preconditionHandler;
    public SmartAccessService smartAccessService;
    public IntentFactory externalRouter;
    public SmartAccessController viewModel;
    /**
     * Cleared in onPause and refilled on each onResume.
     */
    public CompositeDisposable disposables;
    public SmartAccessStringProvider smartAccessStringProvider;
    public AlertDialogConfigFactory alertDialogInformationFactory;
    public SmartAccessFeatureToggleManager smartAccessFeatureToggleManager;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The slot type is stored as a Serializable enum. A null id is accepted here but rejected
         * in onCreate.
         */
        private SmartAccessDetailsFragment create(String id, UserSlot.SlotType slotType) {
            SmartAccessDetailsFragment fragment = new SmartAccessDetailsFragment();
            Bundle arguments = new Bundle();
            arguments.putString(EXTRA_ID, id);
            arguments.putSerializable(EXTRA_SLOT_TYPE, slotType);
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * Details of the vehicle with the owner's key.
         */
        public SmartAccessDetailsFragment newVehicleDetailsInstance(String vin) {
            // For the owner's view, the VIN serves as the id.
            return create(vin, UserSlot.SlotType.MASTER);
        }

        /**
         * Details of a key shared with the user.
         */
        public SmartAccessDetailsFragment newUserSlotDetailsInstance(String userSlotId) {
            return create(userSlotId, UserSlot.SlotType.SLAVE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        String id = arguments != null ? arguments.getString(EXTRA_ID) : null;
        // This is reached both when there are no arguments and when the id key is absent.
        if (id == null) {
            throw new IllegalArgumentException("Smart access details need a VIN or a user slot id");
        }
        // A separate injector is built for this id and slot type. The slot type is read without a
        // check and passed on as it is.
        AppComponentHolder.getInstance()
                .createSmartAccessInjector(id, (UserSlot.SlotType) arguments.getSerializable(EXTRA_SLOT_TYPE), false)
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_smart_access_details, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views, click listeners and the adapter are looked up or created again on every resume,
        // so the list is rebuilt only from the routes that arrive afterwards.
        View root = getView();
        final View progress = root.findViewById(R.id.smart_access_details_progress);
        final TextView details = root.findViewById(R.id.smart_access_details_text);
        final TextView error = root.findViewById(R.id.smart_access_details_error);
        final Button shareKey = root.findViewById(R.id.smart_access_details_share_key_button);
        // Only the click is wired here; visibility and enabled state come from
        // InviteFriendButtonControlRoute.
        shareKey.setOnClickListener(button -> viewModel.onShareKeyClicked());
        final Button removeKey = root.findViewById(R.id.smart_access_details_remove_key_button);
        // The adapter receives the controller as the target for its clicks.
        final SharedSlotAdapter sharedSlots = new SharedSlotAdapter(viewModel, smartAccessStringProvider);
        ((RecyclerView) root.findViewById(R.id.smart_access_details_shared_slots)).setAdapter(sharedSlots);
        // The routes are observed on the main thread because the handlers touch views. Adding the
        // subscription to disposables lets onPause end it.
        disposables.add(viewModel.routes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // The loading indicator toggles only the progress view and leaves the error
                    // view untouched.
                    if (state instanceof SmartAccessRoute.ShowDetailsLoadingIndicatorRoute) {
                        progress.setVisibility(((SmartAccessRoute.ShowDetailsLoadingIndicatorRoute) state).isVisible()
                                ? View.VISIBLE : View.GONE);
                    } else if (state instanceof SmartAccessRoute.ShowVehicleDetailsRoute) {
                        // A successful load hides any error shown before.
                        error.setVisibility(View.GONE);
                        SmartAccessVehicle vehicle = ((SmartAccessRoute.ShowVehicleDetailsRoute) state).getVehicle();
                        details.setText(vehicle.getModel());
                        sharedSlots.setMasterSlot(vehicle.getMasterSlot());
                        // Shown only when a master slot exists and has a current device. Each
                        // details route replaces the click listener with one bound to that
                        // vehicle's master slot.
                        removeKey.setVisibility(vehicle.getMasterSlot() != null && vehicle.getMasterSlot().getCurrentDevice() != null ? View.VISIBLE : View.GONE);
                        removeKey.setOnClickListener(button -> viewModel.onUserSlotClicked(vehicle.getMasterSlot()));
                        // Safe sharing is offered only when both the feature toggle and the
                        // vehicle allow it.
                        sharedSlots.setSharedSlots(vehicle.getSharedSlots(),
                                smartAccessFeatureToggleManager.isSafeShareKeyEnabled() && vehicle.isSafeShareKeyCapable());
                    } else if (state instanceof SmartAccessRoute.SlaveSlotDeactivationSuccessRoute) {
                        // Removes the single slot by its id instead of reloading all details.
                        sharedSlots.removeSlot(((SmartAccessRoute.SlaveSlotDeactivationSuccessRoute) state).getUserSlotId());
                    } else if (state instanceof SmartAccessRoute.InviteFriendButtonControlRoute) {
                        SmartAccessRoute.InviteFriendButtonControlRoute control = (SmartAccessRoute.InviteFriendButtonControlRoute) state;
                        // GONE collapses the button in the layout. The enabled flag is set
                        // independently, so a hidden button can still be enabled.
                        shareKey.setVisibility(control.isVisible() ? View.VISIBLE : View.GONE);
                        shareKey.setEnabled(control.isEnabled());
                    } else if (state instanceof SmartAccessRoute.InviteFriendScreenRoute) {
                        // The VIN from the route selects the vehicle to share; 678 and 682
                        // likewise pass on the user slot id, or the VIN with its slot type.
                        startActivity(SmartAccessShareAKeyIntentKt.smartAccessShareAKeyActivityIntent(requireContext(),
                                ((SmartAccessRoute.InviteFriendScreenRoute) state).getVin()));
                    } else if (state instanceof SmartAccessRoute.OpenSendTanScreenRoute) {
                        startActivity(SendTanActivityIntentKt.smartAccessSendTanActivityIntent(requireContext(),
                                ((SmartAccessRoute.OpenSendTanScreenRoute) state).getUserSlotId()));
                    } else if (state instanceof SmartAccessRoute.ShowEmergencyPeriodScreenRoute) {
                        SmartAccessRoute.ShowEmergencyPeriodScreenRoute route = (SmartAccessRoute.ShowEmergencyPeriodScreenRoute) state;
                        startActivity(EmergencyPeriodInformationIntentKt.emergencyPeriodInformationActivityIntent(requireContext(),
                                route.getVin(), route.getUserSlotType()));
                    } else if (state instanceof SmartAccessRoute.SmartAccessDetailsDataLoadingErrorRoute) {
                        // Only the error view is shown, while the current details stay visible;
                        // the cause goes to the log.
                        error.setVisibility(View.VISIBLE);
                        logger.error("Smart access details could not be loaded",
                                ((SmartAccessRoute.SmartAccessDetailsDataLoadingErrorRoute) state).getError());
                    } else if (state instanceof SmartAccessRoute.SmartAccessError) {
                        error.setVisibility(View.VISIBLE);
                        logger.error("Smart access request failed", ((SmartAccessRoute.SmartAccessError) state).getError());
                    } else if (state instanceof SmartAccessState.SmartAccessErrorState) {
                        error.setVisibility(View.VISIBLE);
                        logger.error("Smart access request failed", ((SmartAccessState.SmartAccessErrorState) state).getError());
                    } else if (state instanceof SmartAccessRoute.ShowDeactivateOwnMasterSlotConfirmationDialog
                            || state instanceof SmartAccessRoute.ShowDeactivateOwnSlaveSlotConfirmationDialog
                            || state instanceof SmartAccessRoute.ShowDeactivateSlaveSlotConfirmationDialog
                            || state instanceof SmartAccessRoute.ShowRevokeInvitationConfirmationDialog) {
                        // The four dialog routes share one dialog; any route not listed in this
                        // chain is ignored.
                        showConfirmation(state);
                    }
                }, throwable -> logger.error("Unable to show the smart access details", throwable)));
    }

    /**
     * Own key removal, shared key removal and invitation revocation each confirm through their
     * own controller call.
     */
    private void showConfirmation(SmartAccessState dialogRoute) {
        // ownKey covers both the master and the slave slot of the user, and only the shared slot
        // dialog falls through to the else branches.
        final boolean ownKey = dialogRoute instanceof SmartAccessRoute.ShowDeactivateOwnMasterSlotConfirmationDialog
                || dialogRoute instanceof SmartAccessRoute.ShowDeactivateOwnSlaveSlotConfirmationDialog;
        final boolean revoke = dialogRoute instanceof SmartAccessRoute.ShowRevokeInvitationConfirmationDialog;
        // All four dialog kinds show the same message; only the callbacks differ.
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.smart_access_details_confirm_deactivation)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Confirming calls onRemoveOwnKeyClicked for an own key,
                    // onRevokeInvitationCanceled for a revocation, and onRemoveSharedKeyClicked
                    // otherwise.
                    if (ownKey) {
                        viewModel.onRemoveOwnKeyClicked();
                    } else if (revoke) {
                        viewModel.onRevokeInvitationCanceled();
                    } else {
                        viewModel.onRemoveSharedKeyClicked();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Cancelling a revocation makes no controller call, and the dialog just
                    // closes.
                    if (ownKey) {
                        viewModel.onRemoveOwnKeyCanceled();
                    } else if (!revoke) {
                        viewModel.onRemoveSharedKeyCanceled();
                    }
                })
                .show();
    }

    @Override
    public void onPause() {
        // clear, unlike dispose, keeps the composite usable, so the next onResume can add a new
        // subscription to it.
        disposables.clear();
        super.onPause();
    }
}
