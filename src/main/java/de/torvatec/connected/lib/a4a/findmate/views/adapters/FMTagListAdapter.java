/*
 * Turns each tag container into a three-column list row of left image id, text string and right
 * image id, with cell types, row values and column count kept in the same order and size.
 */
package de.torvatec.connected.lib.a4a.findmate.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.a4a.findmate.models.FMImageIdTextStringImageIdContainer;

/**
 * List adapter for the tag list view.
 */
public class FMTagListAdapter extends CarListAdapter<FMImageIdTextStringImageIdContainer> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        // Listed in the same order as the values that itemToArray returns.
        return new CarListItemCell.ItemCellType[]{CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID};
    }

    @Override
    public Object[] itemToArray(int i) {
        FMImageIdTextStringImageIdContainer fmImageIdTextStringImageIdContainer = getItem(i);

        // Index 1 holds the text, matching CELLTYPE_TEXT_STRING at index 1 above.
        return new Object[]{fmImageIdTextStringImageIdContainer.getLeftImageId(),
                fmImageIdTextStringImageIdContainer.getText(),
                fmImageIdTextStringImageIdContainer.getRightImageId()};
    }

    @Override
    public int getColumnCount() {
        // Equals the length of both arrays above.
        return 3;
    }
}
