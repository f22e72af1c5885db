/*
 * Forwards each click on a view to the onClick callback of the walk-to-destination button item it
 * was created with. The clicked view itself is not used.
 */
package de.torvatec.connected.lib.listitem;

import android.view.View;

import de.torvatec.connected.lib.listitem.ListItem.WalkToDestinationButton;

final class WalkToDestinationClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        walkToDestinationButton.getOnClick().invoke();
    }

    WalkToDestinationClickListener(WalkToDestinationButton button) {
        this.walkToDestinationButton = button;
    }

    final WalkToDestinationButton walkToDestinationButton;
}
