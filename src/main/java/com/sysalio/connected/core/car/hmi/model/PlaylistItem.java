package com.sysalio.connected.core.car.hmi.model;

/**
 * A data model for a list item in a Playlist list. Cell types: CELLTYPE_IMAGE_STREAM, CELLTYPE_TEXT_STRING,
 * CELLTYPE_OBJECT, CELLTYPE_IMAGE_STREAM, CELLTYPE_OBJECT, CELLTYPE_IMAGE_STREAM
 */
public class PlaylistItem {

    /** Image to be displayed in the left side of the list item. */
    public Object leftImage;

    /** Track name. */
    public String trackName;

    /** Text to be displayed below the track name */
    public final String secondLineText;

    /** True if the second line is to be displayed. */
    public final boolean isSecondLineVisible;

    /** Image to be displayed in the 1st image cell a the right side of the list item. */
    public final Object firstRightImage;

    /** True if the first right image is to be displayed. */
    public final boolean isFirstRightIconVisible;

    /** Image to be displayed in the 2nd image cell a the right side of the list item. */
    public final Object secondRightImage;

    /** True if the second right image is to be displayed. */
    public final boolean isSecondRightIconVisible;

    public boolean isAnimationEnabled;

    public boolean isItemEnabled;

    /**
     * Constructs a full playlist item.
     *
     * @param leftImage
     *            Resource ID of an image, or byte array of this image (in a supported format).
     * @param trackName
     *            Track name.
     * @param secondLineText
     *            Second Line (non mandatory)
     * @param firstRightImage
     *            Resource ID of an image, or byte array of this image (in a supported format).
     * @param secondRightImage
     *            Resource ID of an image, or byte array of this image (in a supported format). (non mandotory).
     * @param isAnimationEnabled
     *            True if animation is enabled.
     * @param isItemEnabled
     *            True if item enabled.
     */
    public PlaylistItem(Object leftImage, String trackName, String secondLineText,
            Object firstRightImage, Object secondRightImage, boolean isAnimationEnabled,
            boolean isItemEnabled) {
        super();
        this.leftImage = leftImage;
        this.trackName = trackName;
        this.secondLineText = secondLineText;
        // A null or empty second line is treated the same way: the line is hidden.
        isSecondLineVisible = secondLineText != null && secondLineText.length() > 0;
        this.firstRightImage = firstRightImage;
        // Visibility depends only on null; an empty byte array still counts as visible.
        isFirstRightIconVisible = (firstRightImage != null) ? true : false;
        this.secondRightImage = secondRightImage;
        isSecondRightIconVisible = (secondRightImage != null) ? true : false;
        this.isAnimationEnabled = isAnimationEnabled;
        this.isItemEnabled = isItemEnabled;
    }

    /**
     * Constructs a playlist item.
     */
    public PlaylistItem() {
        leftImage = null;
        trackName = "";
        secondLineText = "";
        // With "" as secondLineText this always evaluates to false, as the other flags do here.
        isSecondLineVisible = secondLineText != null && secondLineText.length() > 0;
        firstRightImage = null;
        isFirstRightIconVisible = (firstRightImage != null) ? true : false;
        secondRightImage = null;
        isSecondRightIconVisible = (secondRightImage != null) ? true : false;
        // Boolean.FALSE is auto-unboxed into the primitive field.
        isAnimationEnabled = Boolean.FALSE;
        isItemEnabled = Boolean.FALSE;
    }

}
