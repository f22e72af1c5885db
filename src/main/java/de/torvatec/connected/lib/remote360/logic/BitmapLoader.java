package de.torvatec.connected.lib.remote360.logic;

import android.graphics.Bitmap;

import com.torvatec.view3d.camera.PhysicalCameraId;

import io.reactivex.Observable;

/**
 * Loads camera images as bitmaps, keyed by physical camera.
 */
public interface BitmapLoader {

    /**
     * Loads bitmap from a file and emits it a single item to subscriber
     * @param path path to a file to be loaded
     * @param physicalId identifier of physical camera @see PhysicalCameraId
     * @return observable emitting bitmap item
     */
    Observable<Bitmap> loadBitmap(final String path, final PhysicalCameraId physicalId);
}
