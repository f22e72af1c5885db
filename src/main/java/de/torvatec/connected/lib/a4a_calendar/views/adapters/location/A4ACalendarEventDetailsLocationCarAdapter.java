/*
 * Adapter that shows each A4ACalendarEventDetailsLocationItem as one text-string cell holding its
 * location.
 */
package de.torvatec.connected.lib.a4a_calendar.views.adapters.location;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

public class A4ACalendarEventDetailsLocationCarAdapter extends CarListAdapter<A4ACalendarEventDetailsLocationItem> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[]{CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING};
    }



    @Override
    public Object[] itemToArray(int position) {
        A4ACalendarEventDetailsLocationItem item = getItem(position);
        // The one-element array lines up with the single cell type from getItemCellTypes.
        return new Object[]{item.getLocation()};
    }
}
