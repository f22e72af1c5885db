package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * CarListAdapter to map ImageIdTextPairs to a CarList.
 */
public class ImageIdTextCarListAdapter
        extends CarListAdapter<ImageIdTextCarListAdapter.ImageIdTextPair> {

    /**
     * Simple pair-class that holds an imageId and a string
     */
    public static class ImageIdTextPair {

        private final int mImageId;

        private final String mText;

        /**
         * @param imageId to be used.
         * @param text to be used.
         */
        public ImageIdTextPair(int imageId, String text) {
            mImageId = imageId;
            mText = text;
        }

        /**
         * Returns the value for mText.
         * 
         * @return mText
         */
        public String getText() {
            return mText;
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
     * image id first, then the text string.
     */
    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] {
                ItemCellType.CELLTYPE_IMAGE_ID, ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] itemToArray(int index) {
        // Each item becomes one row; the image id is boxed into an Integer so both cells fit in
        // one Object array.
        ImageIdTextPair item = getItem(index);
        return new Object[] {
                item.getImageId(), item.getText()
        };
    }

}
