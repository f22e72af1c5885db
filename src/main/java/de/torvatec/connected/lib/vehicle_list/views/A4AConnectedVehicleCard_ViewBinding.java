/*
 * Looks up the three views that A4AConnectedVehicleCard marks with @BindView and assigns them to
 * its fields, failing if any view is missing or has another type. target is held only until
 * unbind, which clears those fields again.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;

public class A4AConnectedVehicleCard_ViewBinding implements Unbinder {
    private A4AConnectedVehicleCard target;
    public A4AConnectedVehicleCard_ViewBinding(A4AConnectedVehicleCard target, View source) {
        this.target = target;
        target.vehicleType = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.vehicle_type_text_view, "field 'vehicleType'", TextView.class);
        target.vehicleImage = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.vehicle_image_view, "field 'vehicleImage'", ImageView.class);
        target.selectVehicleButton = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.select_vehicle_button, "field 'selectVehicleButton'", Button.class);
    }

  @Override
  public void unbind() {
    A4AConnectedVehicleCard target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleType = null;
    target.vehicleImage = null;
    target.selectVehicleButton = null;
  }
}
