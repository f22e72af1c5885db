/*
 * Pairs a captured bitmap with the vehicle side it shows; both are fixed at construction, and only
 * the title can change afterwards.
 */
package de.torvatec.connected.lib.remote360.model;

import android.graphics.Bitmap;

import de.torvatec.connected.lib.remote360.storage.CameraDirection;

/**
 * One camera picture of an execution; the title is the path of its saved file.
 */
public final class Photo {

    private final Bitmap bitmap;
    private final CameraDirection location;
    /**
     * Not final and not set by the constructor, so getTitle returns null until setTitle has been
     * called.
     */
    private String title;

    public Photo(Bitmap bitmap, CameraDirection location) {
        this.bitmap = bitmap;
        this.location = location;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * @return the side of the vehicle the picture shows
     */
    public CameraDirection getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
