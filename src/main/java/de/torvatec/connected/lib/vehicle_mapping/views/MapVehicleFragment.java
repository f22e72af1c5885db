/*
 * One vehicle-mapping step shown inside VehicleMappingActivity. On attach, the loading flag from
 * the arguments selects the injector that fills viewModel and subscriptions. onViewCreated creates
 * the dialogs, subscribes every view to a view-model stream, wires view events into the view-model
 * relays and then starts the view model; onDestroyView reverses this. The next step is chosen by
 * the view model and passed to the host through getListener().onNextFragment.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.error.ErrorDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingViewModel2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * The vehicle mapping step that picks the user's role for the vehicle. Inputs go into the view model's relays; the view model's streams
 * drive visibility, the continue button, dialogs and the next step.
 */
public class MapVehicleFragment extends VehicleMappingBaseFragment {
    private static final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Key under which newInstance stores the loading flag, so the flag survives the fragment being
     * recreated from its arguments.
     */
    private static final String ARG_LOADING_REQUIRED = "argLoadingRequired";

    /**
     * Both fields are public so the injector can assign them; they are set in onAttach and are
     * null before that.
     */
    public VehicleMappingViewModel2 viewModel;
    public CompositeSubscription subscriptions;

    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;

    public static MapVehicleFragment newInstance(boolean loadingRequired) {
        MapVehicleFragment fragment = new MapVehicleFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_LOADING_REQUIRED, loadingRequired);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Missing arguments or a missing key both count as false.
        boolean loadingRequired = getArguments() != null && getArguments().getBoolean(ARG_LOADING_REQUIRED, false);
        // VehicleMappingActivity clears this injector in onDestroy only when it is finishing.
        AppComponentHolder.getInstance().createMapVehicleInjector(loadingRequired).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_vehicle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialogs must exist before bindViewModel, because the screen-state subscriber calls
        // show and dismiss on them.
        loadingDialog = new LoadingDialog(getContext(), getString(R.string.loading));
        errorDialog = new ErrorDialog(getContext());
        // Outputs are bound before inputs and before init, so whatever the view model emits during
        // init or loadVehicleImage is already shown, and any echo from the views reaches relays
        // that are already wired.
        bindViewModel(view);
        bindInputs(view);
        viewModel.init();
        viewModel.loadVehicleImage();
    }

    @Override
    public void onDestroyView() {
        // clear, unlike unsubscribe, leaves the container usable; the fragment instance and its
        // injected fields outlive the view, so a later onViewCreated can add to it again.
        subscriptions.clear();
        viewModel.deinit();
        super.onDestroyView();
    }

    private void bindViewModel(View view) {
        final Button continueButton = view.findViewById(R.id.map_vehicle_continue_button);
        bindVisibility(viewModel.isOwnerSectionVisible(), view.findViewById(R.id.map_vehicle_owner_section));
        bindVisibility(viewModel.isVehicleRoleVisible(), view.findViewById(R.id.map_vehicle_role_group));
        bindVisibility(viewModel.isPrimaryRoleVisible(), view.findViewById(R.id.map_vehicle_primary_role));
        bindVisibility(viewModel.isSecondaryRoleVisible(), view.findViewById(R.id.map_vehicle_secondary_role));
        bindEnabled(viewModel.isContinueEnabled(), continueButton);
        bindEnabled(viewModel.isPrimaryDriverEnabled(), view.findViewById(R.id.map_vehicle_primary_driver_check));
        bindEnabled(viewModel.isSecondaryDriverEnabled(), view.findViewById(R.id.map_vehicle_secondary_driver_check));
        final CheckBox primaryDriver = view.findViewById(R.id.map_vehicle_primary_driver_check);
        final CheckBox secondaryDriver = view.findViewById(R.id.map_vehicle_secondary_driver_check);
        // A value pushed here fires the listener set in bindInputs, which sends it back into
        // getPrimaryDriverChecks; a CheckBox calls that listener only when its state actually
        // changes, so an equal value is not echoed.
        subscriptions.add(viewModel.isPrimaryDriverChecked().subscribe(primaryDriver::setChecked,
                e -> logger.error("Unable to show primary driver state", e)));
        subscriptions.add(viewModel.isSecondaryDriverChecked().subscribe(secondaryDriver::setChecked,
                e -> logger.error("Unable to show secondary driver state", e)));
        // The two fields carry the vehicle's model and its short VIN, filled by the view model.
        final TextView modelText = view.findViewById(R.id.map_vehicle_model_text);
        final TextView vinText = view.findViewById(R.id.map_vehicle_vin_text);
        subscriptions.add(viewModel.getVehicleModelField().subscribe(modelText::setText,
                e -> logger.error("Unable to show vehicle model", e)));
        subscriptions.add(viewModel.getShortVinField().subscribe(vinText::setText,
                e -> logger.error("Unable to show vehicle VIN", e)));
        final ImageView vehicleImage = view.findViewById(R.id.map_vehicle_image_view);
        // Every emitted file starts a new image load into the same ImageView.
        subscriptions.add(viewModel.getVehicleImage().subscribe(
                file -> Picasso.with(getContext()).load(file).into(vehicleImage),
                e -> logger.error("Unable to show vehicle image", e)));
        // INIT_LOADING shows the loading dialog; the error-with-message state hides it and shows
        // the text from getErrorMessage; every other state only hides it.
        subscriptions.add(viewModel.getScreenState().subscribe(state -> {
            switch (state) {
                case INIT_LOADING:
                    loadingDialog.show();
                    break;
                case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                    loadingDialog.dismiss();
                    errorDialog.showMessage(viewModel.getErrorMessage());
                    break;
                default:
                    loadingDialog.dismiss();
                    break;
            }
        }, e -> logger.error("Unable to show screen state", e)));
        // The target goes to the host activity, which replaces this fragment with the step it
        // names.
        subscriptions.add(viewModel.getNavigationTarget().subscribe(
                target -> getListener().onNextFragment(target),
                e -> logger.error("Unable to get next vehicle mapping fragment", e)));
        // The emitted value is ignored; each signal opens another market-change dialog.
        subscriptions.add(viewModel.getRetrySignal().subscribe(
                ignored -> showMarketChangeDialog(),
                e -> logger.error("Unable to show market change warning", e)));
        subscriptions.add(viewModel.getRoleInfoRequests().subscribe(
                ignored -> new AlertDialog.Builder(requireContext())
                        .setMessage(R.string.map_vehicle_role_info)
                        .setPositiveButton(R.string.ok, null)
                        .show(),
                e -> logger.error("Unable to show role information", e)));
    }

    private void bindInputs(View view) {
        // The click relays carry no payload, so null is sent for each click.
        view.findViewById(R.id.map_vehicle_continue_button).setOnClickListener(v -> viewModel.getContinueClicks().call(null));
        view.findViewById(R.id.map_vehicle_role_info_button).setOnClickListener(v -> viewModel.getRoleInfoClicks().call(null));
        final RadioGroup roles = view.findViewById(R.id.map_vehicle_role_group);
        // The relay takes the index of the checked button, -1 for none.
        roles.setOnCheckedChangeListener((group, checkedId) ->
                viewModel.getRoleSelections().call(checkedId == View.NO_ID ? -1 : group.indexOfChild(group.findViewById(checkedId))));
        ((CheckBox) view.findViewById(R.id.map_vehicle_primary_driver_check)).setOnCheckedChangeListener(
                (button, checked) -> viewModel.getPrimaryDriverChecks().call(checked));
        ((CheckBox) view.findViewById(R.id.map_vehicle_secondary_driver_check)).setOnCheckedChangeListener(
                (button, checked) -> viewModel.getSecondaryDriverChecks().call(checked));
    }

    /**
     * OK reports acceptance and Cancel reports cancellation; closing the dialog with back or a
     * touch outside reports neither.
     */
    private void showMarketChangeDialog() {
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.map_vehicle_market_change_warning)
                .setPositiveButton(R.string.ok, (dialog, which) -> viewModel.onMarketChangeAccepted())
                .setNegativeButton(R.string.cancel, (dialog, which) -> viewModel.onMarketChangeCancelled())
                .show();
    }

    private void bindVisibility(Observable<Boolean> visible, View target) {
        // false means GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        subscriptions.add(visible.subscribe(isVisible -> target.setVisibility(isVisible ? View.VISIBLE : View.GONE),
                e -> logger.error("Unable to change visibility", e)));
    }

    private void bindEnabled(Observable<Boolean> enabled, View target) {
        // Errors are only logged, so after a failed stream the view keeps its last enabled state.
        subscriptions.add(enabled.subscribe(target::setEnabled, e -> logger.error("Unable to enable view", e)));
    }
}
