package com.sysalio.connected.ui.preview;

import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Preview class for IS.
 */
public class EntertainmentDetailsExtendedPreview implements Preview {

    private final String mText1;
    private final String mText2;
    private final String mText3;
    /**
     * A visibility flag travels beside its text, so a false flag still sends the text along.
     */
    private final boolean mText1Visibility;
    private final boolean mText2Visibility;
    private final boolean mText3Visibility;
    private final int mImageId;

    private PreviewAdapter mAdapter;

    /**
     * Constructor for {@link EntertainmentDetailsExtendedPreview}.
     * 
     * @param text1
     *            the first preview line.
     * @param v1
     *            the visibility of the first preview line.
     * @param text2
     *            the second preview line.
     * @param v2
     *            the visibility of the second preview line.
     * @param text3
     *            the third preview line.
     * @param v3
     *            the visibility of the third preview line.
     * @param imageId
     *            the image to show.
     */
    public EntertainmentDetailsExtendedPreview(String text1, boolean v1, String text2, boolean v2,
            String text3, boolean v3, int imageId) {
        this.mText1 = text1;
        this.mText1Visibility = v1;
        this.mText2 = text2;
        this.mText2Visibility = v2;
        this.mText3 = text3;
        this.mText3Visibility = v3;
        this.mImageId = imageId;

    }

    @Override
    public PreviewAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new PreviewAdapter() {

                @Override
                public CarListItemCell.ItemCellType[] getItemCellTypes() {
                    // Nine cell types: the type name and an object cell, then three pairs of text
                    // and object for the lines and their visibility flags, then the image id. Any
                    // change must be matched in itemToArray.
                    return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                            CarListItemCell.ItemCellType.CELLTYPE_OBJECT, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                            CarListItemCell.ItemCellType.CELLTYPE_OBJECT, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                            CarListItemCell.ItemCellType.CELLTYPE_OBJECT, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                            CarListItemCell.ItemCellType.CELLTYPE_OBJECT, CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID };
                }

                @Override
                public Object[] itemToArray(int index) {
                    // Each visibility boolean fills the object cell that follows its text, so
                    // keeping this order lines the values up with getItemCellTypes.
                    return new Object[] { PREVIEW_TYPE_ENTERTAINMENT_DETAILS_EXTENDED, -1, mText1,
                            mText1Visibility, mText2, mText2Visibility, mText3, mText3Visibility,
                            mImageId };
                }

            };
            // A copy of this preview is inserted once, when the adapter is created, so calling
            // getAdapter again adds no entry.
            mAdapter.insertItem(0,
                    new EntertainmentDetailsExtendedPreview(mText1,
                            mText1Visibility, mText2, mText2Visibility, mText3, mText3Visibility,
                            mImageId));
        }

        return mAdapter;
    }
}
