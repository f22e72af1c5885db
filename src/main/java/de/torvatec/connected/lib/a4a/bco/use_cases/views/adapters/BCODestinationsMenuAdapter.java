/*
 * Supplies a two-column car list whose cells are declared as an image id and a text id, with each
 * row built from an item holding two integers.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextIdContainer;

public final class BCODestinationsMenuAdapter extends CarListAdapter<BCOImageIdTextIdContainer> {
    public BCODestinationsMenuAdapter() {
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[]{CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID, CarListItemCell.ItemCellType.CELLTYPE_TEXT_ID};
    }

    @Override
    public Object[] itemToArray(int position) {
        BCOImageIdTextIdContainer item = this.getItem(position);
        // component1 and component2 are the item's two int parts, read by position rather than by
        // named getters.
        int imageId = item.component1();
        int textId = item.component2();
        // the second component goes into the first column
        return new Object[]{textId, imageId};
    }

    @Override
    public int getColumnCount() {
        // Kept equal to the number of declared cell types.
        return 2;
    }
}
