/*
 * Forwards every click on a view to the onClick callback of the start-trip button item it was
 * built with, ignoring the clicked view.
 */
package de.torvatec.connected.lib.listitem;

import android.view.View;

import de.torvatec.connected.lib.listitem.ListItem.StartTripButton;

final class StartTripClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        startTripButton.getOnClick().invoke();
    }

    StartTripClickListener(StartTripButton button) {
        this.startTripButton = button;
    }

    final StartTripButton startTripButton;
}
