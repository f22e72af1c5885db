/*
 * Contract for recycling bitmaps and compressing them; both compress methods also recycle the
 * bitmap they are given.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.helpers;

import android.graphics.Bitmap;

public interface IBCOBitmapHelper {

    void cleanUpBitmap(Bitmap bitmap);

    Bitmap compressAndRecycle(Bitmap originalBitmap, Bitmap.CompressFormat compressFormat, int quality);

    byte[] compressAsByteArrayAndRecycle(Bitmap originalBitmap, Bitmap.CompressFormat compressFormat, int quality);
}
