package de.torvatec.connected.lib.listitem;

import android.view.View;

/**
 * Implementation of {@link View.OnClickListener} so that the {@link ListItem}'s onClick event can be triggered.
 */
final class PlanTripClickListener implements View.OnClickListener {
    final ListItem.PlanTripButton item;

    @Override
    public final void onClick(View view) {
        // Runs the plan trip callback of the item bound at the time the listener was created.
        item.getOnClick().invoke();
    }

    PlanTripClickListener(ListItem.PlanTripButton item) {
        this.item = item;
    }
}
