package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.io.IOException;

/**
 * CarListAdapter to map ImageTextIdPairs to a CarList.
 */
public class ImageTextIdCarListAdapter
        extends CarListAdapter<ImageTextIdCarListAdapter.ImageTextIdPair> {

    /**
     * Simple pair-class that holds an image-path and an id of a string.
     */
    public static class ImageTextIdPair {

        private final String mImagePath;

        private final int mTextId;

        /**
         * @param imagePath to be used.
         * @param textId to be used.
         */
        public ImageTextIdPair(String imagePath, int textId) {
            mImagePath = imagePath;
            mTextId = textId;
        }

        /**
         * Returns the value for mTextId.
         */
        public int getTextId() {
            return mTextId;
        }

        /**
         * Returns the value for mImagePath.
         */
        public String getImagePath() {
            return mImagePath;
        }

    }

    private final Logger mLogger = Logger.getLogger(
            "connected.library.ui", getClass().getSimpleName());

    private final CarAssetManager mAssetManager;

    public ImageTextIdCarListAdapter(CarAssetManager assetManager) {
        mAssetManager = assetManager;
    }

    @Override
    public ItemCellType[] getItemCellTypes() {
        return new ItemCellType[] {
                ItemCellType.CELLTYPE_IMAGE_STREAM, ItemCellType.CELLTYPE_TEXT_ID
        };
    }

    /**
     * The image is sent as a stream opened from the asset manager, followed by the text id, as
     * declared in getItemCellTypes.
     */
    @Override
    public Object[] itemToArray(int index) {
        // If opening the image fails, the empty array is returned, so the row carries neither the
        // image nor the text id.
        Object[] obj = new Object[0];
        String imagePath = getItem(index).getImagePath();
        // The text id is only added once the image stream has opened; an IOException skips the
        // whole row content.
        try {
            obj = new Object[] {
                    mAssetManager.open(imagePath), getItem(index).getTextId()
            };
        } catch (IOException e) {
            // The failure is only logged at debug level and is not passed on to the caller.
            mLogger.d("Loading of image %s failed", imagePath);
        }
        return obj;
    }

}
