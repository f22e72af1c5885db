package de.torvatec.connected.lib.remote360.logic;

import android.graphics.Bitmap;

import com.torvatec.view3d.camera.PhysicalCameraId;
import com.torvatec.view3d.util.TextureLoader;

import io.a.p;
import io.a.r;
import io.a.s;

/**
 * Wrapper for View3d TextureLoader
 */
public class View3dBitmapLoader implements BitmapLoader {

    @Override
    public p<Bitmap> loadBitmap(final String path, final PhysicalCameraId physicalId) {

        // Each subscription starts a new TextureLoader, so loading runs once per subscriber.
        return p.create(new s<Bitmap>() {
            @Override
            public void subscribe(final r<Bitmap> emitter) throws Exception {
                new TextureLoader(physicalId, new TextureLoader.TextureLoadCallback() {
                    @Override
                    public void onTextureLoaded(TextureLoader textureLoader, Bitmap bitmap) {
                        // Emits the one bitmap and then completes; no error is emitted, so if the
                        // callback never runs the stream never ends.
                        emitter.a(bitmap);
                        emitter.a();
                    }
                }).load(path);
            }
        });
    }
}
