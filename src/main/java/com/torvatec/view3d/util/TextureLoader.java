/*
 * Turns a file path into a Bitmap in one synchronous call. It first asks a fresh
 * MediaMetadataRetriever for a frame at time zero, and falls back to BitmapFactory when that
 * throws or yields nothing. The retriever is released on every path, and the callback fires
 * exactly once per load() call.
 */
package com.torvatec.view3d.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.torvatec.view3d.camera.PhysicalCameraId;

/**
 * Loads the picture of one physical camera from its file: the first frame of a camera video, or
 * the image itself for a picture file. The result, null when the file can't be read, goes to the
 * callback on the calling thread.
 */
public class TextureLoader {

    public interface TextureLoadCallback {
        void onTextureLoaded(TextureLoader textureLoader, Bitmap bitmap);
    }

    private final TextureLoadCallback callback;

    /**
     * @param cameraId the camera the picture belongs to; the file alone tells what to load
     * @param callback receives the loaded picture
     */
    public TextureLoader(PhysicalCameraId cameraId, TextureLoadCallback callback) {
        this.callback = callback;
    }

    public void load(String path) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // getFrameAtTime can return null without throwing, and the null check below covers
            // that case as well.
            bitmap = retriever.getFrameAtTime(0);
        } catch (RuntimeException notAVideo) {
            // not a video: read it as a picture below
        } finally {
            // release() has its own try so that a failure there cannot skip the picture fallback
            // or the callback.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
        // Reached both after an exception and after a null frame. decodeFile also returns null for
        // a file it cannot decode.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        // Passing this lets one callback tell apart several loaders that share it.
        callback.onTextureLoaded(this, bitmap);
    }
}
