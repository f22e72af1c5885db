/*
 * Holds JPEG as the default Remote 360 picture format, in a class that cannot be instantiated.
 */
package de.torvatec.connected.lib.remote360.model;

import android.graphics.Bitmap;

/**
 * How Remote 360 pictures are stored.
 */
public final class ImageConfig {

    public static final Bitmap.CompressFormat DEFAULT_FORMAT = Bitmap.CompressFormat.JPEG;

    private ImageConfig() {
    }
}
