/*
 * Feeds a car list with one text-string cell per row, taken from each item's text.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.a4a.bco.models.BCOTextStringContainer;

public final class BCOCallParticipantsListAdapter extends CarListAdapter<BCOTextStringContainer> {
    public BCOCallParticipantsListAdapter() {
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[]{CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING};
    }

    @Override
    public Object[] itemToArray(int position) {
        // getItem is inherited from CarListAdapter; the returned array must line up by index with
        // getItemCellTypes, one entry per cell type.
        BCOTextStringContainer item = this.getItem(position);
        return new Object[]{item.getText()};
    }

    @Override
    public int getColumnCount() {
        // Must equal the length of the cell-type array and of each row array.
        return 1;
    }
}
