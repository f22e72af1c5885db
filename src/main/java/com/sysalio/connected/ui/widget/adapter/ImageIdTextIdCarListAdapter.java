package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * CarListAdapter to map ImageIdTextIdPairs to a CarList.
 */
public class ImageIdTextIdCarListAdapter
        extends CarListAdapter<ImageIdTextIdCarListAdapter.ImageIdTextIdPair> {

    /**
     * Simple pair-class that holds an imageId and an id of a string.
     */
    public static class ImageIdTextIdPair {

        private final int mImageId;

        private final int mTextId;

        /**
         * @param imageId to be used.
         * @param textId to be used.
         */
        public ImageIdTextIdPair(int imageId, int textId) {
            mImageId = imageId;
            mTextId = textId;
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
     * image id first, then the text id.
     */
    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] {
                ItemCellType.CELLTYPE_IMAGE_ID, ItemCellType.CELLTYPE_TEXT_ID
        };
    }

    @Override
    public Object[] itemToArray(int index) {
        // Each item becomes one row; both ids are boxed into Integers, so the text is sent as an
        // id rather than as a string.
        ImageIdTextIdPair item = getItem(index);
        return new Object[] {
                item.getImageId(), item.getTextId()
        };
    }

}
