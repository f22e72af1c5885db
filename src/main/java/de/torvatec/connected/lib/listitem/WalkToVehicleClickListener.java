/*
 * Forwards each click on a view to the onClick callback of the walk-to-vehicle button item given
 * at construction, ignoring the clicked view.
 */
package de.torvatec.connected.lib.listitem;

import android.view.View;

import de.torvatec.connected.lib.listitem.ListItem.WalkToVehicleButton;

final class WalkToVehicleClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        walkToVehicleButton.getOnClick().invoke();
    }

    WalkToVehicleClickListener(WalkToVehicleButton button) {
        this.walkToVehicleButton = button;
    }

    final WalkToVehicleButton walkToVehicleButton;
}
