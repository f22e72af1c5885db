/*
 * Binding for MappedVehicleCard. It looks up each @BindView target in the inflated view, assigns
 * it to the card's fields and wires the options button to onVehicleOptionsClicked. The required
 * lookups fail if a view is missing or has another type. unbind clears the fields and detaches the
 * click listener.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.ResourceIds;

public class MappedVehicleCard_ViewBinding implements Unbinder {
    private MappedVehicleCard target;
    /**
     * Kept so that unbind can remove the click listener from the same view it was attached to.
     */
    private View vehicleOptionsView;

    public MappedVehicleCard_ViewBinding(final MappedVehicleCard target, View source) {
        this.target = target;
        target.carImageContainer = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.vehicle_image_container, "field 'carImageContainer'", FrameLayout.class);
        target.vehicleType = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.vehicle_type_text_view, "field 'vehicleType'", TextView.class);
        // The options view is fetched untyped first because it serves twice: it is cast to
        // ImageButton for the field, and it is used as the click source for the handler.
        View view = Utils.findRequiredView(source, ResourceIds.IdResources.vehicle_options, "field 'vehicleOptions' and method 'onVehicleOptionsClicked'");
        target.vehicleOptions = Utils.castView(view, ResourceIds.IdResources.vehicle_options, "field 'vehicleOptions'", ImageButton.class);
        this.vehicleOptionsView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap calls the handler once.
        InstrumentationCallbacks.setOnClickListenerCalled(this.vehicleOptionsView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onVehicleOptionsClicked(clicked);
            }
        });
        target.vehicleImage = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.vehicle_image_view, "field 'vehicleImage'", ImageView.class);
        target.featureList = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.feature_list, "field 'featureList'", RecyclerView.class);
        target.selectVehicleButton = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.select_vehicle_button, "field 'selectVehicleButton'", Button.class);
        target.carCloudFeatureList = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.car_cloud_feature_list, "field 'carCloudFeatureList'", RecyclerView.class);
        target.carCloudFeatureLayout = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.car_cloud_feature_layout, "field 'carCloudFeatureLayout'", LinearLayout.class);
    }

  @Override
  public void unbind() {
    MappedVehicleCard target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carImageContainer = null;
    target.vehicleType = null;
    target.vehicleOptions = null;
    target.vehicleImage = null;
    target.featureList = null;
    target.selectVehicleButton = null;
    target.carCloudFeatureList = null;
    target.carCloudFeatureLayout = null;

    // Clearing the listener drops the anonymous handler, which captured target, so the view no
    // longer refers to the card through it.
    vehicleOptionsView.setOnClickListener(null);
    vehicleOptionsView = null;
  }
}
