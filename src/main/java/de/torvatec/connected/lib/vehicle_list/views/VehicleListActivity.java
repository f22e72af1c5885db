/*
 * Shows the vehicle list in a RecyclerView whose adapter reads straight from the presenter.
 * onCreate injects the presenter, builds the adapter on it, subscribes to four presenter streams
 * and only then calls init; onDestroy drops those subscriptions before deinit. Card taps reach
 * this activity through VehicleCardListener and go back to the presenter, with a dialog asking for
 * confirmation before a vehicle is removed or set as the selected one.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.VinScreenAction;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle_list.adapter.VehicleCardListener;
import de.torvatec.connected.lib.vehicle_list.adapter.VehicleListAdapter;
import de.torvatec.connected.lib.vehicle_list.view_models.VehicleListPresenter;
import de.torvatec.connected.lib.vehicle_list.view_models.VehicleListState;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The user's vehicles: selecting one makes it the active vehicle and closes the list, the card's
 * delete action removes one, and the last card adds a vehicle through vehicle mapping.
 */
public class VehicleListActivity extends LoginAwareActivity implements VehicleCardListener {
    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Public so the members injector can assign it; it is null until the inject call in onCreate.
     */
    public VehicleListPresenter viewModel;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private VehicleListAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, VehicleListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the adapter is built, because the adapter is constructed on
        // viewModel.
        AppComponentHolder.getInstance().getVehicleListInjector().inject(this);
        setContentView(R.layout.activity_vehicle_list);
        adapter = new VehicleListAdapter(viewModel);
        adapter.setListener(this);
        RecyclerView list = findViewById(R.id.vehicle_list_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The list stream and the refresh stream both end in onListState, so a refresh is handled
        // exactly like a fresh list.
        disposables.add(viewModel.getListState().subscribe(this::onListState,
                e -> logger.error("Unable to show vehicle list", e)));
        disposables.add(viewModel.getRefreshState().subscribe(this::onListState,
                e -> logger.error("Unable to delete vehicle", e)));
        disposables.add(viewModel.getDeleteResult().subscribe(this::onScreenAction,
                e -> logger.error("Unable to handle vehicle list action", e)));
        disposables.add(viewModel.getVehicleSelection().subscribe(this::confirmSelection,
                e -> logger.error("Unable to select vehicle", e)));
        // init runs only after all four subscriptions are in place, so values the streams emit
        // during init already find their subscribers.
        viewModel.init();
    }

    @Override
    protected void onDestroy() {
        // The subscriptions are dropped before deinit, so nothing emitted while the presenter
        // shuts down reaches a destroyed activity.
        disposables.clear();
        viewModel.deinit();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A pending delete is cancelled before the default back handling closes the screen.
        viewModel.cancelDelete();
        super.onBackPressed();
    }

    @Override
    public void onVehicleClick(Vehicle vehicle, int adapterPosition) {
        // adapterPosition is not used; only the tapped vehicle is handed to the presenter.
        viewModel.addVehicle(vehicle);
    }

    @Override
    public void onVehicleDetailsClick(Vehicle vehicle) {
        // The vehicle is removed only on OK; Cancel has no listener and just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.vehicle_list_delete_vehicle)
                .setPositiveButton(R.string.ok, (dialog, which) -> viewModel.removeVehicle(vehicle))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onEditModeClick() {
        adapter.setEditMode(false);
    }

    /**
     * Success redraws the whole list from the presenter's data, Deleted asks the presenter to
     * carry out deleteVehicle, and every other state, including any further subclass, shows the
     * retry toast.
     */
    private void onListState(VehicleListState state) {
        if (state instanceof VehicleListState.Success) {
            adapter.notifyDataSetChanged();
        } else if (state instanceof VehicleListState.Deleted) {
            viewModel.deleteVehicle();
        } else {
            Toast.makeText(this, R.string.something_went_wrong_please_try_again, Toast.LENGTH_LONG).show();
        }
    }

    private void onScreenAction(VinScreenAction action) {
        // Any other action is ignored.
        if (action == VinScreenAction.CLOSE_SCREEN) {
            finish();
        } else if (action == VinScreenAction.ENTER_VIN_SCREEN) {
            startActivity(VehicleMappingActivity.createIntent(this));
        }
    }

    /**
     * The vehicle becomes the selected one only if the user confirms with OK.
     */
    private void confirmSelection(Vehicle vehicle) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.vehicle_list_select_without_car_cloud)
                .setPositiveButton(R.string.ok, (dialog, which) -> viewModel.setSelectedVehicle(vehicle))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
