/*
 * Lists the presenter's vehicles as cards and adds one add-new card after them whenever the list
 * is not empty. getItemViewType picks the card type for each position, onCreateViewHolder builds
 * the matching card, and onBindViewHolder fills it in. A card's selected look comes from comparing
 * its vehicle with presenter.getSelectedVehicle(). Click handling reads the editMode flag and the
 * listener from setListener, so the listener must be set before mapped cards are bound.
 */
package de.torvatec.connected.lib.vehicle_list.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;
import de.torvatec.connected.lib.vehicle_list.view_models.VehicleListPresenter;
import de.torvatec.connected.lib.vehicle_list.views.A4AConnectedVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.AddNewVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.MappedVehicleCard;

import java.util.List;

public class VehicleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the distinctness of these three values matters here: ADD_NEW_VEHICLE and
     * A4A_ERROR_VIEW_TYPE are tested explicitly, and any other value gets a mapped card.
     */
    private static final int A4A_ERROR_VIEW_TYPE = 75;
    private static final int VEHICLE_VIEW_TYPE = 50;
    private static final int ADD_NEW_VEHICLE = 100;

    private final List<Vehicle> vehicles;
    private final VehicleListPresenter presenter;
    private VehicleCardListener listener;
    private boolean editMode;


    public VehicleListAdapter(VehicleListPresenter presenter) {
        this.presenter = presenter;
        // This list is read on every count, view type and bind call, and the presenter is not
        // asked for it again. After the list changes, the adapter has to be notified.
        vehicles = presenter.getVehicles();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ADD_NEW_VEHICLE) {
            AddNewVehicleCard addNewVehicleCard = new AddNewVehicleCard(parent.getContext());
            return new AddNewVehicleViewHolder(addNewVehicleCard);
        } else if (viewType == A4A_ERROR_VIEW_TYPE) {
            A4AConnectedVehicleCard a4AConnectedVehicleCard =
                    new A4AConnectedVehicleCard(parent.getContext());
            return new A4AVehicleViewHolder(a4AConnectedVehicleCard);
        } else {
            // Covers VEHICLE_VIEW_TYPE and any unrecognized view type.
            MappedVehicleCard vehicleCard = new MappedVehicleCard(parent.getContext());
            return new MappedVehicleViewHolder(vehicleCard);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, not the view type. The add-new card gets a click
        // listener that asks the presenter to refresh.
        if (holder instanceof AddNewVehicleViewHolder) {
            ((AddNewVehicleViewHolder) holder).bind(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.refresh();
                }
            });
        } else if (holder instanceof A4AVehicleViewHolder) {
            ((A4AVehicleViewHolder) holder).bind(vehicles.get(position));
        } else if (holder instanceof MappedVehicleViewHolder) {
            ((MappedVehicleViewHolder) holder).bind(vehicles.get(position), listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The slot one past the last vehicle is the add-new card. Example: with 3 vehicles,
        // positions 0 to 2 are vehicle cards and position 3 is the add-new card. A null entry
        // falls through to VEHICLE_VIEW_TYPE.
        if (position == vehicles.size()) {
            return ADD_NEW_VEHICLE;
        } else if (vehicles.get(position) != null && vehicles.get(position)
                .getA4aStatus() == VehicleInfoImpl.A4aStatus.A4A_ONLY) {
            return A4A_ERROR_VIEW_TYPE;
        } else {
            return VEHICLE_VIEW_TYPE;
        }
    }

    /**
     * The listener is captured when each mapped card is bound, so a new listener only reaches
     * cards bound after this call.
     */
    public void setListener(VehicleCardListener listener) {
        this.listener = listener;
    }


    /**
     * Triggers no rebind; mapped cards read editMode when clicked, so cards already bound follow
     * the new value at once.
     */
    public void setEditMode(boolean mode) {
        editMode = mode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the add-new card; otherwise one extra slot is
        // added for that card.
        if (vehicles.size() == 0) {
            return 0;
        } else {
            return vehicles.size() + 1;
        }
    }

    private class A4AVehicleViewHolder extends RecyclerView.ViewHolder {
        private final A4AConnectedVehicleCard card;

        A4AVehicleViewHolder(final A4AConnectedVehicleCard card) {
            super(card);
            this.card = card;
        }

        public void bind(final Vehicle vehicle) {
            // vehicle is non-null here, because getItemViewType only picks this type after a null
            // check; null is passed as the third argument.
            card.bindVehicle(vehicle, vehicle.equals(presenter.getSelectedVehicle()), null);
        }
    }

    private static class AddNewVehicleViewHolder extends RecyclerView.ViewHolder {
        private final AddNewVehicleCard card;

        AddNewVehicleViewHolder(AddNewVehicleCard card) {
            super(card);
            this.card = card;
        }

        public void bind(View.OnClickListener labelClickListener) {
            card.setData(labelClickListener);
        }
    }

    private class MappedVehicleViewHolder extends RecyclerView.ViewHolder {
        private final MappedVehicleCard card;

        MappedVehicleViewHolder(final MappedVehicleCard card) {
            super(card);
            this.card = card;
        }

        public void bind(final Vehicle vehicle, final VehicleCardListener listener) {

            // editMode and getAdapterPosition are read at click time, so the reported position
            // follows moves made since binding, and a change to edit mode takes effect without
            // rebinding.
            View.OnClickListener onCardClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editMode) {
                        listener.onVehicleClick(vehicle, getAdapterPosition());
                    } else {
                        listener.onEditModeClick();
                    }
                }
            };

            View.OnClickListener onVehicleDetailsClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onVehicleDetailsClick(vehicle);
                }
            };

            // The selected flag is fixed at bind time, so a change of the presenter's selected
            // vehicle shows only after the card is rebound.
            card.bindVehicle(vehicle, vehicle.equals(presenter.getSelectedVehicle()),
                    onCardClickListener, onVehicleDetailsClickListener);
        }
    }
}
