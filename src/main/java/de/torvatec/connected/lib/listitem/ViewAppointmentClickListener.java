package de.torvatec.connected.lib.listitem;

import android.view.View;

/**
 * Implementation of {@link View.OnClickListener} so that the {@link ListItem}'s onClick event can be triggered.
 */
final class ViewAppointmentClickListener implements View.OnClickListener {
    final ListItem.DealerAppointmentButton item;

    @Override
    public final void onClick(View view) {
        // Set only for the existing appointment state, and opens that appointment through the
        // item's callback.
        item.getOnClickViewAppointment().invoke();
    }

    ViewAppointmentClickListener(ListItem.DealerAppointmentButton item) {
        this.item = item;
    }
}
