package com.sysalio.connected.car.widget;

/**
 * RawImage interface for a widget where you can choose the displayed image.
 * 
 */
public interface RawImage extends Image {
    /**
     * Sets an image for an action.
     *
     * @param image the image data as byte array.
     */
    public void setImage(byte[] image);

}
