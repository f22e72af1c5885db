/*
 * Turns IconTextItem rows into three car-list cells: a checkmark image ID, an icon stream and the
 * text. The checkmark depends on the checked index kept by CheckableCarListAdapter, so only the
 * row at that index gets the drawable ID and every other row gets 0. The version string selects
 * the resource set the checkmark is looked up in.
 */
package com.sysalio.connected.core.car.hmi.model;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.io.ByteArrayInputStream;

public class IconTextItemAdapter extends CheckableCarListAdapter<IconTextItem> {

    private static final Logger sLogger = Logger.getLogger("connected.car.core");

    private final String mVersion;

    public IconTextItemAdapter(String version) {
        mVersion = version;
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        // The order here must match the order of values returned by itemToArray.
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] itemToArray(int position) {
        // get the checkmark ID for showing the selection
        int checkIconId = 0;
        // With no checked item the index is -1, which never equals a valid position.
        if (getCheckedItemIndex() == position) {
            checkIconId = CarResourceProvider.getVersion(mVersion).getDrawable(
                    "PLAYERSCREEN_ICON_CHECKMARK_65X51");
        }
        IconTextItem item = getItem(position);
        sLogger.d("itemToArray(%d) checkIconId=%d", position, checkIconId);
        // mIcon is wrapped in a new stream on every call; a row without an icon gets an empty one.
        return new Object[] { checkIconId,
                new ByteArrayInputStream(item.mIcon != null ? item.mIcon : new byte[0]), item.mText };
    }
}
