/*
 * Shows each Integer item as one text-id cell in a car list row, handing the number itself over as
 * the id.
 */
package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * CarListAdapter to map Integers to a CarList.
 */
public class TextIdCarListAdapter
        extends CarListAdapter<Integer> {

    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] {
                ItemCellType.CELLTYPE_TEXT_ID
        };
    }

    @Override
    public Object[] itemToArray(int index) {
        // Passes the boxed Integer as is, in one element matching the single cell type above.
        return new Object[] {
                getItem(index)
        };
    }

}
