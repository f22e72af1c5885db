package com.sysalio.connected.car.widget;

/**
 * StaticImage interface for a widget where you can choose the displayed image
 * from a local set via its resource id.
 * 
 */
public interface StaticImage extends Image {

    /**
     * Set the image for an action.
     *
     * @param resourceId Resource id for the image
     */
    public void setImage(int resourceId);

}
