/*
 * Adapts image-and-text containers to a two-column car list, an image-id cell then a text-string
 * cell, in the same layout as BCODestinationsListAdapter.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringContainer;

public final class BCOShareLiveTripContactListAdapter extends CarListAdapter<BCOImageIdTextStringContainer> {
    public BCOShareLiveTripContactListAdapter() {
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[]{CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING};
    }

    @Override
    public Object[] itemToArray(int position) {
        BCOImageIdTextStringContainer item = this.getItem(position);
        // Order matters: the image id goes under CELLTYPE_IMAGE_ID and the text under
        // CELLTYPE_TEXT_STRING, matched by index.
        return new Object[]{item.getImageId(), item.getText()};
    }

    @Override
    public int getColumnCount() {
        return 2;
    }
}
