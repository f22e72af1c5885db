/*
 * Describes a content preview as a text and an image id, and exposes it through a PreviewAdapter
 * built lazily on first request. The adapter's four cell types line up, in order, with the four
 * values itemToArray returns: the type tag, an object cell, the text and the image id.
 */
package com.sysalio.connected.ui.preview;

import com.sysalio.connected.ui.widget.CarListItemCell;

public class ContentPreview implements Preview {

    private final String mText;
    private final int mImageId;

    /**
     * Stays null until the first getAdapter call, then holds the same adapter for every later
     * call.
     */
    private PreviewAdapter mAdapter;

    public ContentPreview(String text, int imageId) {
        this.mText = text;
        this.mImageId = imageId;

    }

    @Override
    public PreviewAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new PreviewAdapter() {

                @Override
                public CarListItemCell.ItemCellType[] getItemCellTypes() {
                    return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                            CarListItemCell.ItemCellType.CELLTYPE_OBJECT, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                            CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID };
                }

                @Override
                public Object[] itemToArray(int index) {
                    // The index is ignored, so every row yields these same values; the -1 fills
                    // the object cell.
                    return new Object[] { PREVIEW_TYPE_CONTENT_PREVIEW, -1, mText, mImageId };
                }

            };
            // The preview is inserted once, when the adapter is created, so calling getAdapter
            // again returns the same single entry.
            mAdapter.insertItem(0, new ContentPreview(mText, mImageId));
        }

        return mAdapter;
    }
}
