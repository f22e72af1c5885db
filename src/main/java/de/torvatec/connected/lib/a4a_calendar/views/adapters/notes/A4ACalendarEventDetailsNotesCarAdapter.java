/*
 * Adapter that shows each A4ACalendarEventDetailsNotesItem as one text-string cell holding its
 * notes.
 */
package de.torvatec.connected.lib.a4a_calendar.views.adapters.notes;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

public class A4ACalendarEventDetailsNotesCarAdapter extends CarListAdapter<A4ACalendarEventDetailsNotesItem> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[]{CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING};
    }

    @Override
    public Object[] itemToArray(int position) {
        A4ACalendarEventDetailsNotesItem item = getItem(position);
        // A single entry to match the single cell type; a null notes value is passed on as it is.
        return new Object[]{item.getNotes()};
    }
}
