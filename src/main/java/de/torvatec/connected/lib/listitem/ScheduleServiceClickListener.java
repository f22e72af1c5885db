package de.torvatec.connected.lib.listitem;

import android.view.View;

/**
 * Implementation of {@link View.OnClickListener} so that the {@link ListItem}'s onClick event can be triggered.
 */
final class ScheduleServiceClickListener implements View.OnClickListener {
    final ListItem.DealerAppointmentButton item;

    @Override
    public final void onClick(View view) {
        // Set only for the no appointment and no mapped vehicle states, and triggers scheduling a
        // new appointment.
        item.getOnClickScheduleAppointment().invoke();
    }

    ScheduleServiceClickListener(ListItem.DealerAppointmentButton item) {
        this.item = item;
    }
}
