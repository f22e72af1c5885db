/*
 * List row for a schedule-service alert: it uses the schedule-service layout and, on each bind,
 * attaches a fresh click listener to the row's button that passes clicks to the item's callback.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.widget.Button;

import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.ViewHolder;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.alerts.items.AlertItem;
import kotlin.jvm.functions.Function0;

public final class ScheduleServiceItemBinder extends Item {

    private final AlertItem.ScheduleServiceItem item;

    public ScheduleServiceItemBinder(AlertItem.ScheduleServiceItem item) {
		super();
        this.item = item;
	}

	@Override
	public int getLayout() {
		return ResourceIds.layout.item_info_schedule_service;
	}

	@Override
	public void bind(ViewHolder viewHolder, int position) {
        // The callback is read on every bind, so a reused row always calls the callback of the
        // item currently bound; a null callback leaves the button inert.
        Function0 onScheduleServiceClick = item.getOnScheduleServiceClick();
		((Button) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.schedule_service_button)).setOnClickListener(
				new ScheduleServiceClickListener(onScheduleServiceClick, viewHolder));
	}
}
