/*
 * Assigns AddNewVehicleCard's addVehicle button from the inflated view and clears it again on
 * unbind.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;

public class AddNewVehicleCard_ViewBinding implements Unbinder {
    private AddNewVehicleCard target;

    public AddNewVehicleCard_ViewBinding(AddNewVehicleCard target, View source) {
        this.target = target;
        target.addVehicle = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.add_vehicle_card_button, "field 'addVehicle'", Button.class);
    }

  @Override
  public void unbind() {
    AddNewVehicleCard target = this.target;
    // Guards against unbinding twice: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addVehicle = null;
  }
}
