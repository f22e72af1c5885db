package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.io.IOException;

/**
 * CarListAdapter to map TextIdImagePairs to a CarList.
 *
 */
public class TextIdImageCarListAdapter
        extends CarListAdapter<TextIdImageCarListAdapter.TextIdImagePair> {

    /**
     * Simple pair-class that holds an id of a string and an image-path.
     */
    public static class TextIdImagePair {

        private final int mTextId;

        private final String mImagePath;

        /**
         * @param textId to be used.
         * @param imagePath to be used.
         */
        public TextIdImagePair(int textId, String imagePath) {
            mTextId = textId;
            mImagePath = imagePath;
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

    public TextIdImageCarListAdapter(CarAssetManager assetManager) {
        mAssetManager = assetManager;
    }

    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] {
                ItemCellType.CELLTYPE_TEXT_ID, ItemCellType.CELLTYPE_IMAGE_STREAM
        };
    }

    /**
     * The text id comes first and the image stream second, matching the order declared in
     * getItemCellTypes.
     */
    @Override
    public Object[] itemToArray(int index) {
        // If opening the image fails, the empty array is returned, so the row carries neither the
        // text id nor the image.
        Object[] obj = new Object[0];
        String imagePath = getItem(index).getImagePath();
        try {
            obj = new Object[] {
                    getItem(index).getTextId(), mAssetManager.open(imagePath)
            };
        } catch (IOException e) {
            // The failure is only logged at debug level and is not passed on to the caller.
            mLogger.d("Loading of image %s failed", imagePath);
        }
        return obj;
    }

}
