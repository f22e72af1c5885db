package com.sysalio.connected.core.car.hmi.model;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Extended CheckableCarListAdapter for CarListItems with an checkable icon at first.
 */
public class TextItemAdapter extends CheckableCarListAdapter<String> {

    private final String mVersion;

    public TextItemAdapter(String version) {
        mVersion = version;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sysalio.connected.ui.widget.CarListAdapter#getItemCellTypes()
     */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        // Image with ID for ChecKmark, String for empty textfield and String for item text
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sysalio.connected.ui.widget.CarListAdapter#itemToArray(int)
     */
    @Override
    public Object[] itemToArray(int position) {
        // 0 is sent for unchecked rows, so no checkmark is shown on them.
        int checkIconId = 0;
        if (getCheckedItemIndex() == position) {
            // Look up the checkmark icon image from the resource file
            checkIconId = CarResourceProvider.getVersion(mVersion).getDrawable(
                    "PLAYERSCREEN_ICON_CHECKMARK_65X51");
        }
        // The item string itself goes in the third cell; a null item is passed through unchanged.
        return new Object[] { checkIconId, "", getItem(position) };
    }

}
