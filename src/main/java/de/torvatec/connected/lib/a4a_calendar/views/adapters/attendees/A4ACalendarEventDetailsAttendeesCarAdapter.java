/*
 * Adapter that shows each A4ACalendarEventDetailsAttendeesItem as one text-string cell holding its
 * attendee.
 */
package de.torvatec.connected.lib.a4a_calendar.views.adapters.attendees;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * CarList adapter class for {@link A4ACalendarEventDetailsAttendeesItem}
 */
public class A4ACalendarEventDetailsAttendeesCarAdapter extends CarListAdapter<A4ACalendarEventDetailsAttendeesItem> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[]{CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING};
    }

    @Override
    public Object[] itemToArray(int position) {
        A4ACalendarEventDetailsAttendeesItem item = getItem(position);
        // The array must match getItemCellTypes in length and order: one entry, the attendee
        // string.
        return new Object[]{item.getAttendee()};
    }
}
