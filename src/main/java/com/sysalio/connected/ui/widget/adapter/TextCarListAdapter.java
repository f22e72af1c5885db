/*
 * Shows each string item as one text cell in a car list row, with the string itself as that cell's
 * value.
 */
package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * CarListAdapter to map Strings to a CarList.
 */
public class TextCarListAdapter extends CarListAdapter<String> {

    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] {
                ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] itemToArray(int index) {
        // One element, in step with the single cell type declared above.
        return new Object[] {
                getItem(index)
        };
    }

}
