package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.io.IOException;

/**
 * CarListAdapter to map TextImagePairs to a CarList.
 */
public class TextImageCarListAdapter
        extends CarListAdapter<TextImageCarListAdapter.TextImagePair> {

    /**
     * Simple pair-class that holds an text and an image-path.
     */
    public static class TextImagePair {

        private final String mText;

        private final String mImagePath;

        /**
         * @param text to be used.
         * @param imagePath to be used.
         */
        public TextImagePair(String text, String imagePath) {
            mText = text;
            mImagePath = imagePath;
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
         * Returns the value for mImagePath.
         * 
         * @return mImagePath
         */
        public String getImagePath() {
            return mImagePath;
        }

    }

    private final Logger mLogger = Logger.getLogger(
            "connected.library.ui", getClass().getSimpleName());

    private final CarAssetManager mAssetManager;

    public TextImageCarListAdapter(CarAssetManager assetManager) {
        mAssetManager = assetManager;
    }

    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] {
                ItemCellType.CELLTYPE_TEXT_STRING, ItemCellType.CELLTYPE_IMAGE_STREAM
        };
    }

    /**
     * The text string comes first and the image stream second, matching the order declared in
     * getItemCellTypes.
     */
    @Override
    public Object[] itemToArray(int index) {
        // If opening the image fails, the empty array is returned, so the row carries neither the
        // text nor the image.
        Object[] obj = new Object[0];
        String imagePath = getItem(index).getImagePath();
        try {
            obj = new Object[] {
                    getItem(index).getText(), mAssetManager.open(imagePath)
            };
        } catch (IOException e) {
            // The failure is only logged at debug level and is not passed on to the caller.
            mLogger.d("Loading of image %s failed", imagePath);
        }
        return obj;
    }

}
