package de.torvatec.connected.lib.a4a.findmate.models;

/**
 * A container class wrapping together the id of the left image, right image and its text.
 */
public class FMImageIdTextStringImageIdContainer {
    /**
     * May be null; getText hides that from callers.
     */
    private String text;

    private int leftImageId;

    private int rightImageId;

    /**
     * The left image id comes first, unlike the field order.
     */
    public FMImageIdTextStringImageIdContainer(int leftImageId, int rightImageId, String text) {
        this.text = text;
        this.leftImageId = leftImageId;
        this.rightImageId = rightImageId;
    }

    /**
     * Returns the text, or an empty string if none is set
     * @return the text
     */
    public String getText() {
        // A null text is returned as "", so callers never receive null.
        return text == null ? "" : text;
    }

    /**
     * Returns the id of the image which should be displayed on the left in corresponding list item
     * @return id of left image
     */
    public int getLeftImageId() {
        return leftImageId;
    }

    /**
     * Returns the id of the image which should be displayed on the right in corresponding list item
     * @return id of right image
     */
    public int getRightImageId() {
        return rightImageId;
    }
}
