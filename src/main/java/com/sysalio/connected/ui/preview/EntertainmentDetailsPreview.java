package com.sysalio.connected.ui.preview;

import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Preview class for CD.
 */
public class EntertainmentDetailsPreview implements Preview {
    private final String mText;
    private int mImageId;
    private PreviewAdapter mAdapter;

    /**
     * Constructor for {@link EntertainmentDetailsPreview}.
     * 
     * @param text
     *            the preview text to show
     * @param imageId
     *            the preview image to show
     */
    public EntertainmentDetailsPreview(String text, int imageId) {
        this.mText = text;
        this.mImageId = imageId;

    }

    @Override
    public PreviewAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new PreviewAdapter() {

                @Override
                public CarListItemCell.ItemCellType[] getItemCellTypes() {
                    // Four cells, the same layout as a content preview, told apart only by the
                    // type name in the first value.
                    return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                            CarListItemCell.ItemCellType.CELLTYPE_OBJECT, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                            CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID };
                }

                @Override
                public Object[] itemToArray(int index) {
                    // The type name comes first and -1 fills the object cell, in the order that
                    // getItemCellTypes sets.
                    return new Object[] { PREVIEW_TYPE_ENTERTAINMENT_DETAILS, -1, mText, mImageId };
                }

            };
            // A copy of this preview is added once, when the adapter is created, so repeated
            // calls return the same single entry.
            mAdapter.insertItem(0, new EntertainmentDetailsPreview(mText, mImageId));
        }

        return mAdapter;
    }
}
