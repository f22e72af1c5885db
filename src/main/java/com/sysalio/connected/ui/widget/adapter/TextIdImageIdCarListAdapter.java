package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * CarListAdapter to map TextIdImageIdPairs to a CarList.
 *
 */
public class TextIdImageIdCarListAdapter
        extends CarListAdapter<TextIdImageIdCarListAdapter.TextIdImageIdPair> {

    /**
     * Simple pair-class that holds an textId and an imageId.
     */
    public static class TextIdImageIdPair {

        private final int mTextId;

        private final int mImageId;

        /**
         * @param textId to be used.
         * @param imageId to be used.
         */
        public TextIdImageIdPair(int textId, int imageId) {
            mTextId = textId;
            mImageId = imageId;
        }

        /**
         * Returns the value for mTextId.
         * 
         * @return mTextId
         */
        public int getTextId() {
            return mTextId;
        }

        /**
         * Returns the value for mImageId.
         * 
         * @return mImageId
         */
        public int getImageId() {
            return mImageId;
        }

    }

    /**
     * The cell types returned here must line up one to one with the array built by itemToArray:
     * text id first, then image id.
     */
    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] {
                ItemCellType.CELLTYPE_TEXT_ID, ItemCellType.CELLTYPE_IMAGE_ID
        };
    }

    @Override
    public Object[] itemToArray(int index) {
        // Each item becomes one row; both ids are boxed into Integers in the order text id, image
        // id.
        TextIdImageIdPair item = getItem(index);
        return new Object[] {
                item.getTextId(), item.getImageId()
        };
    }

}
