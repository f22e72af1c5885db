package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.io.IOException;

/**
 * CarListAdapter to map ImageTextPairs to a CarList.
 */
public class ImageTextCarListAdapter
        extends CarListAdapter<ImageTextCarListAdapter.ImageTextPair> {

    /**
     * Simple pair-class that holds an image-path and a string
     */
    public static class ImageTextPair {

        private final String mImagePath;

        private final String mText;

        /**
         * @param imagePath to be used.
         * @param text to be used.
         */
        public ImageTextPair(String imagePath, String text) {
            mImagePath = imagePath;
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
         * Returns the value for mImagePath.
         * 
         * @return mImagePath
         */
        public String getImagePath() {
            return mImagePath;
        }

    }

    /**
     * Log output goes to the library ui tag, named after the concrete class.
     */
    private final Logger mLogger = Logger.getLogger(
            "connected.library.ui", getClass().getSimpleName());

    private final CarAssetManager mAssetManager;

    public ImageTextCarListAdapter(CarAssetManager assetManager) {
        mAssetManager = assetManager;
    }

    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] {
                ItemCellType.CELLTYPE_IMAGE_STREAM, ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    /**
     * The image is sent as a stream opened from the asset manager, so it matches the image stream
     * cell type declared above.
     */
    @Override
    public Object[] itemToArray(int index) {
        // If opening the image fails, the empty array is returned, so the row carries neither the
        // image nor the text.
        Object[] obj = new Object[0];
        String imagePath = getItem(index).getImagePath();
        // The text is only added once the image stream has opened; an IOException skips the whole
        // row content.
        try {
            obj = new Object[] {
                    mAssetManager.open(imagePath), getItem(index).getText()
            };
        } catch (IOException e) {
            // The failure is only logged at debug level and is not passed on to the caller.
            mLogger.d("Loading of image %s failed", imagePath);
        }
        return obj;
    }

}
