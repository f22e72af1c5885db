package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiObject;
import com.sysalio.connected.internal.util.ByteArrayHelper;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;

import java.io.IOException;
import java.io.InputStream;

/**
 * Represents a cell of a CarListItem.
 * 
 */
public class CarListItemCell implements RhmiObject {

    /**
     * Enumeration for the different types of cells
     */
    public enum ItemCellType {
        /**
         * Image by inputstream
         */
        CELLTYPE_IMAGE_STREAM,
        /**
         * image by id
         */
        CELLTYPE_IMAGE_ID,
        /**
         * Text by string
         */
        CELLTYPE_TEXT_STRING,
        /**
         * Text by id.
         */
        CELLTYPE_TEXT_ID,
        /**
         * Preinstalled image by id.
         */
        CELLTYPE_PREINSTALLED_IMAGE_ID,
        /**
         * Preinstalled text by id.
         */
        CELLTYPE_PREINSTALLED_TEXT_ID,
        /**
         * A object that gets added to the adapter
         */
        CELLTYPE_OBJECT
    }

    private static final Logger mLogger = Logger
            .getLogger("connected.library.ui");

    /**
     * Which of image id, text id, stream and text is set depends on the constructor. The others
     * stay 0 or null.
     */
    private final int mId;
    private final int mImageId;
    private final int mTextId;
    private final String mText;
    private final InputStream mImage;
    private final ItemCellType mType;

    /**
     * Bytes read from mImage, cached because a stream can be read only once. freeMemory drops the
     * cache where the stream can be rewound.
     */
    private byte[] mImageBytes;

    /**
     * Create a cell with UID and text
     * 
     * @param id
     *            UID
     * @param text
     *            text
     */
    public CarListItemCell(int id, String text) {
        mId = id;
        mText = text;
        mTextId = 0;
        mImageId = 0;
        mImage = null;
        mType = ItemCellType.CELLTYPE_TEXT_STRING;
    }

    /**
     * Create a new CarListItemCell with an empty UID
     * 
     * @param text
     *            The text of the cell
     */
    public CarListItemCell(String text) {
        this(0, text);
    }

    /**
     * Create a new CarListItemCell with an ID and the id referencing a
     * graphic or text.
     * 
     * @param id
     *            The UID
     * @param resourceId
     *            id of a graphic or text
     * @param type
     *            Type of the cell
     */
    public CarListItemCell(int id, int resourceId, ItemCellType type) {
        mId = id;
        // The resource id goes to mTextId or mImageId according to type. Other types passed here
        // keep neither id.
        if (ItemCellType.CELLTYPE_TEXT_ID == type
                || ItemCellType.CELLTYPE_PREINSTALLED_TEXT_ID == type) {
            mTextId = resourceId;
            mImageId = 0;
        } else if (ItemCellType.CELLTYPE_IMAGE_ID == type
                || ItemCellType.CELLTYPE_PREINSTALLED_IMAGE_ID == type) {
            mTextId = 0;
            mImageId = resourceId;
        } else {
            mTextId = 0;
            mImageId = 0;
        }
        mText = null;
        mImage = null;
        mType = type;
    }

    /**
     * @param item
     *            id of a text or image
     * @param type
     *            of the item
     */
    public CarListItemCell(int item, ItemCellType type) {
        this(0, item, type);
    }

    /**
     * Create a new CarListItemCell with an ID and an InputStream pointing to
     * the image.
     *
     * @param id
     *      The UID
     * @param image
     *      The image
     */
    public CarListItemCell(int id, InputStream image) throws IllegalArgumentException {
        mId = id;
        // A null stream is rejected here, so a stream cell always has a stream.
        if (image != null) {
            mImage = image;
        } else {
            throw new IllegalArgumentException("Image is null");
        }
        mText = null;
        mTextId = 0;
        mImageId = 0;
        mType = ItemCellType.CELLTYPE_IMAGE_STREAM;
    }

    /**
     * Create a new CarListItemCell with an InputStream for an Image.
     * 
     * @param image The image
     * @exception IllegalArgumentException No image was provided.
     */
    public CarListItemCell(InputStream image) throws IllegalArgumentException{
        this(0, image);
    }

    /**
     * Creates a new CarListItemCell from an other CarListItemCell, taking over
     * its id, text, resource ids, image and type.
     * 
     * @param other
     *            The CarListItemCell to create a copy from.
     */
    public CarListItemCell(CarListItemCell other) {
        // The copy shares the same stream and cached bytes as the original.
        mId = other.getId();
        mText = other.mText;
        mTextId = other.mTextId;
        mImageId = other.mImageId;
        mImage = other.mImage;
        if (other.mImage != null && other.mImageBytes == null) {
            other.toRhmiObject();
        }
        mImageBytes = other.mImageBytes;
        mType = other.getType();
    }

    @Override
    public int getId() {
        return mId;
    }

    /**
     * @return The type of the CarListItemCell.
     */
    public ItemCellType getType() {
        return mType;
    }

    /**
     * Precedence: image id, then stream, then text id, then plain text. Ids count only when > 0,
     * so id 0 falls through to the next case.
     */
    public Object toRhmiObject() {
        Object rhmiObj;
        if (mImageId > 0) {
            if (getType() == ItemCellType.CELLTYPE_IMAGE_ID) {
                rhmiObj = new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.IMAGEID,
                        mImageId);
            } else {
                rhmiObj = new BMWRemoting.RHMIResourceIdentifier(
                        BMWRemoting.RHMIResourceType.PREINSTIMAGEID, mImageId);
            }

        } else if (mImage != null) {
            try {
                // The stream is converted once, and later calls reuse the bytes.
                if (mImageBytes == null) {
                    mImageBytes = ByteArrayHelper.toByteArray(mImage);
                }
                rhmiObj = new BMWRemoting.RHMIResourceData(BMWRemoting.RHMIResourceType.IMAGEDATA,
                        mImageBytes);
            } catch (IOException e) {
                // A failed read yields null for this cell instead of throwing.
                rhmiObj = null;
                mLogger.w(e.getCause(), "Image can't be converted.");
            }
        } else if (mTextId > 0) {
            if (getType() == ItemCellType.CELLTYPE_TEXT_ID) {
                rhmiObj = new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.TEXTID,
                        mTextId);
            } else {
                rhmiObj = new BMWRemoting.RHMIResourceIdentifier(
                        BMWRemoting.RHMIResourceType.PREINSTTEXTID, mTextId);
            }
        } else {
            // Plain text path. An empty string becomes a new empty String.
            rhmiObj = (mText != null && mText.length() > 0) ? mText : new String(""); //$NON-NLS-1$
        }

        return rhmiObj;
    }

    /**
     * @return String representation of the CarListItemCell for debugging
     *         purposes
     */
    public String toDebugString() {

        String className = " " + getClass().getSimpleName();

        className += "  * id = " + getId() + "\n";
        className += "  * text = " + mText + "\n";
        className += "  * textId = " + mTextId + "\n";
        className += "  * imageId = " + mImageId + "\n";

        return className;
    }

    /**
     * Drops the cached bytes where mImage can be rewound, so that the next toRhmiObject call reads
     * it again from its start. A stream that can't be rewound keeps its bytes, the only copy.
     */
    void freeMemory() {
        if (mImage != null) {
            try {
                mImage.reset();
            } catch (IOException e) {
                return;
            }
        }
        mImageBytes = null;
    }
}
