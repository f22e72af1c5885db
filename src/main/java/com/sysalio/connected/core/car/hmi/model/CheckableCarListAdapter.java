package com.sysalio.connected.core.car.hmi.model;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarListAdapter;

/**
 * Extended CarListAdapter with support for a check in a Car list.
 */
public abstract class CheckableCarListAdapter<T> extends CarListAdapter<T> {

    private static final Logger sLogger = Logger.getLogger("connected.car.core");

    /**
     * -1 means no checked item; an index that was valid when set can fall out of range if the list
     * shrinks, so every use rechecks it against size().
     */
    private int mCheckedIndex = -1;

    /**
     * Sets the checked item. Set to -1 to indicate no checked item.
     */
    public void checkItem(int itemIndex) {
        // remember the current item.
        int prevCheckItem = mCheckedIndex;

        // An out-of-range index is ignored and the old check is kept, but both old and new rows
        // are still redrawn below.
        if (itemIndex >= -1 && itemIndex < size()) {
            mCheckedIndex = itemIndex;
        }

        // update tne previous item, if any
        if (prevCheckItem > -1 && prevCheckItem < size()) {
            // The previously checked row is redrawn first so its checkmark is cleared; when
            // itemIndex equals the old index, the same row is updated twice.
            T item = getItem(prevCheckItem);
            sLogger.d("checkItem(%d)", prevCheckItem);
            updateItem(prevCheckItem, item);
        }
        // update the new checked item, if any
        if (mCheckedIndex > -1 && mCheckedIndex < size()) {
            T item = getItem(mCheckedIndex);
            sLogger.d("checkItem(%d)", mCheckedIndex);
            updateItem(mCheckedIndex, item);
        }

    }

    /**
     * @return the index of the checked item, or -1 if none
     */
    public int getCheckedItemIndex() {
        return mCheckedIndex;
    }

}
