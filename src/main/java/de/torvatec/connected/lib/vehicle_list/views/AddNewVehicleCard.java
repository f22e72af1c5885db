/*
 * Shows a card with one button that starts adding a vehicle; the caller supplies that action
 * through setData.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.ResourceIds;

public class AddNewVehicleCard extends BaseVehicleCard {
    @BindView(ResourceIds.IdResources.add_vehicle_card_button)
    Button addVehicle;

    public AddNewVehicleCard(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        inflate(this.getContext(), ResourceIds.layout.card_add_vehicle, this);
        ButterKnife.bind(this);
    }

    public void setData(View.OnClickListener addVehicleAction) {
        // addVehicle is assigned only by ButterKnife.bind in init, so setData needs init to have
        // run. The listener is attached through the instrumentation callback.
        InstrumentationCallbacks.setOnClickListenerCalled(this.addVehicle, addVehicleAction);
    }
}
