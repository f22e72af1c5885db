package com.torvatec.view3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the surface view of the View3D native library (not rebuilt): a GLES 2 surface that
 * draws a {@link View3dRenderer} and can hand out a screenshot of the next drawn frame.
 */
public class View3dSurfaceView extends GLSurfaceView {

    /** Receives a screenshot; called on the GL thread. */
    public interface ScreenshotCallback {
        void onScreenshot(Bitmap bitmap);
    }

    private final List<ScreenshotCallback> pendingScreenshots = new ArrayList<>();

    public View3dSurfaceView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
    }

    /** Draws the given renderer; after each frame the waiting screenshots are taken. */
    @Override
    public void setRenderer(final Renderer renderer) {
        super.setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                renderer.onSurfaceCreated(gl, config);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                renderer.onSurfaceChanged(gl, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                renderer.onDrawFrame(gl);
                deliverScreenshots();
            }
        });
    }

    /** Hands the next drawn frame to the callback, as a bitmap the size of this view. */
    public void takeScreenshot(ScreenshotCallback callback) {
        synchronized (pendingScreenshots) {
            pendingScreenshots.add(callback);
        }
        requestRender();
    }

    private void deliverScreenshots() {
        List<ScreenshotCallback> callbacks;
        synchronized (pendingScreenshots) {
            if (pendingScreenshots.isEmpty()) {
                return;
            }
            callbacks = new ArrayList<>(pendingScreenshots);
            pendingScreenshots.clear();
        }
        int width = getWidth();
        int height = getHeight();
        IntBuffer buffer = IntBuffer.allocate(width * height);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        int[] rgba = buffer.array();
        int[] argb = new int[width * height];
        // GL rows start at the bottom and its bytes are RGBA: flip the rows and swap red and blue
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = rgba[y * width + x];
                argb[(height - 1 - y) * width + x] =
                        (pixel & 0xFF00FF00) | ((pixel << 16) & 0x00FF0000) | ((pixel >> 16) & 0xFF);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        for (ScreenshotCallback callback : callbacks) {
            callback.onScreenshot(bitmap);
        }
    }
}
