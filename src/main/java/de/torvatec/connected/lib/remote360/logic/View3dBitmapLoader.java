/*
 * Wraps a texture loader in an Observable. Each subscription creates a new TextureLoader for the
 * given camera, starts loading the path, and emits the loaded bitmap once before completing.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.graphics.Bitmap;

import com.torvatec.view3d.camera.PhysicalCameraId;
import com.torvatec.view3d.util.TextureLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Wrapper for View3d TextureLoader
 */
public class View3dBitmapLoader implements BitmapLoader {

    @Override
    public Observable<Bitmap> loadBitmap(final String path, final PhysicalCameraId physicalId) {

        // Observable.create defers the work, so nothing loads until someone subscribes, and each
        // new subscription loads the file again.
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final ObservableEmitter<Bitmap> emitter) throws Exception {
                new TextureLoader(physicalId, new TextureLoader.TextureLoadCallback() {
                    @Override
                    public void onTextureLoaded(TextureLoader textureLoader, Bitmap bitmap) {
                        // Downstream receives the bitmap on whatever thread the loader calls back
                        // on, unless the chain switches schedulers.
                        emitter.onNext(bitmap);
                        emitter.onComplete();
                    }
                }).load(path);
            }
        });
    }
}
