package com.sysalio.connected.core.car.hmi.model;

import com.sysalio.connected.ui.widget.CarListItemCell;

import java.io.ByteArrayInputStream;

/**
 * Extended CheckableCarListAdapter with support for various images and texts in the contained items.
 */
public class PlaylistItemAdapter extends CheckableCarListAdapter<PlaylistItem> {

    /**
     * These defaults apply until getItemCellTypes has seen at least one item; they are then
     * overwritten and kept between calls.
     */
    CarListItemCell.ItemCellType mImageCellTypeLeft =
            CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM;

    CarListItemCell.ItemCellType mImageCellTypeFirstRight =
            CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM;

    CarListItemCell.ItemCellType mImageCellTypeSecondRight =
            CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM;

    private final int mCheckIconId;

    public PlaylistItemAdapter(int checkIconId) {
        mCheckIconId = checkIconId;
    }

    /**
     * The cell types are taken from item 0 only, so every row must use the same image kinds
     * (Integer ID or byte array) in each slot as the first item.
     */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        // Without a checked item, derive the image cell types from the first item
        if ((size() > 0) && (getCheckedItemIndex() == -1)) {

            // While an item is checked, the types are not recomputed, so the left slot keeps
            // CELLTYPE_IMAGE_ID, which getLeftImageObject sets.
            PlaylistItem item = getItem(0);

            // Check the image type in the first field
            mImageCellTypeLeft = getImageCellType(item.leftImage);

            // Check the image type in the first right field
            mImageCellTypeFirstRight = getImageCellType(item.firstRightImage);

            // Check the image type in the second right field
            mImageCellTypeSecondRight = getImageCellType(item.secondRightImage);

        }

        // The order of the ten cells must match the array built in itemToArray exactly.
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_OBJECT, // CELLTYPE_OBJECT: boolean
                                                              // indicates wether the 1st right
                                                              // image is to be animated.
                mImageCellTypeLeft, // CELLTYPE_IMAGE_STREAM | CELLTYPE_IMAGE_ID
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, // text
                mImageCellTypeFirstRight, // CELLTYPE_IMAGE_STREAM | CELLTYPE_IMAGE_ID
                CarListItemCell.ItemCellType.CELLTYPE_OBJECT, // CELLTYPE_OBJECT: boolean indicates
                                                              // wether the 1st right icon is to be
                                                              // shown.
                mImageCellTypeSecondRight, // CELLTYPE_IMAGE_STREAM | CELLTYPE_IMAGE_ID
                CarListItemCell.ItemCellType.CELLTYPE_OBJECT, // CELLTYPE_OBJECT: boolean indicates
                                                              // wether the 2nd right icon is to be
                                                              // shown.
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, // text
                CarListItemCell.ItemCellType.CELLTYPE_OBJECT, // CELLTYPE_OBJECT: boolean indicates
                                                              // wether the 2nd line is to be shown.
                CarListItemCell.ItemCellType.CELLTYPE_OBJECT // CELLTYPE_OBJECT: boolean indicates
                                                             // wether the item is
                                                             // to be shown enabled
        };
    }

    /**
     * The first cell type is a boolean indicates wether the first right image is to be animated.
     * The second cell type is the image for the left image - the playlist artwork
     * The third cell type is the text - the playlist name
     * The fourth cell type is the image for the first right image cell - the context menu
     * The fifth cell type is a boolean indicates wether the first right image is to be shown
     * The sixth cell type is the image for the second right image cell - the duplicates
     * The seventh cell type is a boolean indicates wether the second right image is to be shown
     * The eighth cell type is the text - the Second line
     * The ninth cell type is a boolean indicates wether the second line is to be displayed.
     * The tenth cell type is a boolean indicates wether the whole item is to be displayed enabled.
     *
     * @param position
     *            Index of the requested item
     * @return Object array
     */
    @Override
    public Object[] itemToArray(int position) {

        // Throws if position is out of range; the index is not checked before this call.
        PlaylistItem item = getItem(position);

        // Refresh the image cell types
        getItemCellTypes();
        // Left side image
        Object leftImageObject = getLeftImageObject(position);

        // Converts byte[] type to an InputStream
        // 1st right image object
        Object convertFirstRightImage = null;
        if (item.firstRightImage != null) {
            convertFirstRightImage = convertImageCell(item.firstRightImage);
        }

        // Converts byte[] type to an InputStream
        // 2nd right image object
        Object convertSecondRightImage = null;
        if (item.secondRightImage != null) {
            convertSecondRightImage = convertImageCell(item.secondRightImage);
        }

        // A null image slot is sent as null; its visibility flag, computed from the same null
        // test, tells the car whether to show it.
        return new Object[] {
                item.isAnimationEnabled, // boolean: animation status
                leftImageObject, // image
                item.trackName, // text
                convertFirstRightImage, // image
                item.isFirstRightIconVisible, // boolean
                convertSecondRightImage, // image
                item.isSecondRightIconVisible, // boolean
                item.secondLineText, // text
                item.isSecondLineVisible, // boolean
                item.isItemEnabled // boolean
        };
    }

    /**
     * Get the left image object needed for the car adapter - either the returned castball (if selected) or the item
     * left image.
     *
     * @param position
     *            Index of the requested item
     * @return the check icon ID (or 0) in selection mode, otherwise the converted left image
     */
    private Object getLeftImageObject(int position) {
        PlaylistItem item = getItem(position);
        Object convertLeftImage = null;
        // Check whether a selected index was set
        if (getCheckedItemIndex() != -1) {
            // We are in selection mode - check wether the index fits the positin
            if (getCheckedItemIndex() == position) {
                // Assign the icon for the castball
                convertLeftImage = this.mCheckIconId;
            } else {
                convertLeftImage = 0;
            }
            // The cached type is switched to ID here so getItemCellTypes, which skips recomputing
            // while an item is checked, reports the matching type.
            mImageCellTypeLeft = CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID;
        } else {
            // No edit mode- attach the item left image
            if (item.leftImage != null) {
                convertLeftImage = convertImageCell(item.leftImage);
            }
        }
        return convertLeftImage;
    }

    /**
     * Get the cell type of an image object.
     *
     * @param image
     *            Image object
     * @return CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID or
     *         CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM
     */
    private CarListItemCell.ItemCellType getImageCellType(Object image) {
        CarListItemCell.ItemCellType imageCellType;

        // Check the image type in the first field
        if ((image != null) && (image instanceof Integer)) {
            imageCellType = CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID;
        } else {
            imageCellType = CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM;
        }

        return imageCellType;
    }

    /**
     * Convert the data stream into an input sream if needed.
     *
     * @param image
     *            Playlist image expected to by byte array or integer.
     * @return Input stream (if data is streamed) or integer of the image.
     */
    private Object convertImageCell(Object image) {
        Object convertImage = image;

        if (image instanceof byte[]) {
            convertImage = new ByteArrayInputStream((byte[]) image);
        }

        return convertImage;
    }

}
