package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * CarListAdapter to map TextImageIdPairs to a CarList.
 */
public class TextImageIdCarListAdapter
        extends CarListAdapter<TextImageIdCarListAdapter.TextImageIdPair> {

    /**
     * Simple pair-class that holds an text and an image-Id.
     */
    public static class TextImageIdPair {

        private final String mText;

        private final int mImageId;


        /**
         * @param text to be used.
         * @param imageId to be used.
         */
        public TextImageIdPair(String text, int imageId) {
            mText = text;
            mImageId = imageId;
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
     * text string first, then image id.
     */
    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] {
                ItemCellType.CELLTYPE_TEXT_STRING, ItemCellType.CELLTYPE_IMAGE_ID
        };
    }

    @Override
    public Object[] itemToArray(int index) {
        // Each item becomes one row; the image id is boxed into an Integer so both cells fit in
        // one Object array.
        TextImageIdPair item = getItem(index);
        return new Object[] {
                item.getText(), item.getImageId()
        };
    }

}
