/*
 * Fills a three-column car list row from an item holding an image id and two strings: the image-id
 * cell comes first, then two text-string cells.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringTextStringContainer;

public final class BCODestinationsWithDistanceListAdapter extends CarListAdapter<BCOImageIdTextStringTextStringContainer> {
    public BCODestinationsWithDistanceListAdapter() {
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[]{
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] itemToArray(int position) {
        BCOImageIdTextStringTextStringContainer item = this.getItem(position);
        // The three components are unpacked in order so the row array matches the declared cell
        // types by index: an int image id, then two strings.
        int imgId = item.component1();
        String text = item.component2();
        String distance = item.component3();
        return new Object[]{imgId, text, distance};
    }

    @Override
    public int getColumnCount() {
        // Must match the three declared cell types.
        return 3;
    }
}
