/*
 * Renders image-and-text containers as two-column car list rows: an image-id cell followed by a
 * text-string cell, filled from each item's image id and text in that order.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringContainer;

public final class BCODestinationsListAdapter extends CarListAdapter<BCOImageIdTextStringContainer> {

    public BCODestinationsListAdapter() {
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[]{CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING};
    }

    @Override
    public Object[] itemToArray(int position) {
        BCOImageIdTextStringContainer item = this.getItem(position);
        return new Object[]{item.getImageId(), item.getText()};
    }

    @Override
    public int getColumnCount() {
        // Matches the two entries returned by getItemCellTypes and itemToArray, so adding a column
        // means changing all three methods together.
        return 2;
    }
}
