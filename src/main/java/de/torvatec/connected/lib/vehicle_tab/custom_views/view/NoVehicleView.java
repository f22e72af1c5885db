/*
 * Shows either an add-vehicle button or a connection prompt, chosen by the constructor flag. A tap
 * on the button puts the view model into ADD_VEHICLE list mode. initView only inflates the layout,
 * while visibility and the click listener are applied in onAttachedToWindow, so both are applied
 * again on every attach.
 */
package de.torvatec.connected.lib.vehicle_tab.custom_views.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.model.types.VehicleListMode;

import java.util.HashMap;

public final class NoVehicleView extends BaseVehicleTabView {

    // Views looked up by id, cached after the first lookup.
    private HashMap<Integer, View> viewCache;

    private final boolean showAddButton;

    public NoVehicleView(Context context, boolean showAddButton) {
        super(context);
        this.showAddButton = showAddButton;
    }

    @Override
    protected void initView() {
        inflate(getContext(), R.layout.view_vehicle_tab_no_vehicle, this);
    }

    @Override
    protected void onAttachedToWindow() {
        // Setup runs after the superclass attach logic and repeats on each attach, not once per
        // instance.
        super.onAttachedToWindow();
        setupView(showAddButton);
    }

    /**
     * Motion state has no effect on this view.
     */
    @Override
    public void setVehicleInMotion(boolean vehicleInMotion) {
        //empty body
    }

    private void setupView(boolean showAddVehicleButton) {

        Button addVehicleButton = (Button) findCachedView(R.id.add_vehicle_button);
        // The button and the prompt get opposite visibility, so exactly one of them is shown.
        addVehicleButton.setVisibility(showAddVehicleButton ? VISIBLE : GONE);

        TextView promptVehicleConnection = (TextView) findCachedView(R.id.prompt_vehicle_connection);
        promptVehicleConnection.setVisibility(
                showAddVehicleButton ? GONE : VISIBLE);

        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(((Button) findCachedView(R.id.add_vehicle_button)), new OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The view model is fetched at tap time, not when the listener is set.
                getViewModel().setVehicleListMode(VehicleListMode.ADD_VEHICLE);
            }
        });
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
