/*
 * Adapter that shows each A4ACalendarEventDetailsDateItem as a row of two text-string cells.
 */
package de.torvatec.connected.lib.a4a_calendar.views.adapters.dates;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

public class A4ACalendarEventDetailsDatesCarAdapter extends CarListAdapter<A4ACalendarEventDetailsDateItem> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[]{CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING};
    }

    @Override
    public Object[] itemToArray(int position) {
        A4ACalendarEventDetailsDateItem item = getItem(position);
        // Order must match the two cell types: first the duration description, then the duration.
        return new Object[]{item.getDurationDescription(), item.getDuration()};
    }
}
