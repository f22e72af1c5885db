/*
 * Hosts a GLSurfaceView.Renderer inside an ordinary View. onSizeChanged drives the renderer's
 * surface callbacks. takeScreenshot queues callbacks, and deliverScreenshots serves them all at
 * once: it calls onDrawFrame, draws the view into one bitmap and hands that bitmap to every
 * waiting callback. Screenshots wait until a renderer is set and the view has a nonzero size;
 * after that, either onSizeChanged or the delivery posted by takeScreenshot flushes them. The
 * pending list is locked on itself so that takeScreenshot can be called from another thread.
 */
package com.torvatec.view3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the surface view of the View3D native library (not rebuilt): a plain view that shows
 * the plain frame of a {@link View3dRenderer} and can hand out a screenshot of it. It has no GL thread
 * or EGL surface (a GLSurfaceView's GL thread waits for a surface the platform creates, and draws
 * through the device's EGL): the renderer is told of the surface and draws on the UI thread, once the
 * view has its size, and the frame is the view's plain background.
 */
public class View3dSurfaceView extends View {

    /** Receives a screenshot; called on the UI thread. */
    public interface ScreenshotCallback {
        void onScreenshot(Bitmap bitmap);
    }

    /**
     * These callbacks are waiting for a frame. The list is guarded by its own monitor because
     * entries are added from the caller's thread while delivery runs on the UI thread.
     */
    private final List<ScreenshotCallback> pendingScreenshots = new ArrayList<>();
    private GLSurfaceView.Renderer renderer;

    public View3dSurfaceView(Context context) {
        super(context);
        // This background color is the whole frame, so it is also what every screenshot bitmap
        // shows.
        setBackgroundColor(0xFF333333);
    }

    /** Draws the given renderer; after each frame the waiting screenshots are taken. */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        // Call this before the view is laid out. onSurfaceCreated fires only on a size change that
        // starts from 0x0, so a renderer set after the first layout never receives it.
        this.renderer = renderer;
    }

    /** Runs the event on the UI thread, where the renderer draws. */
    public void queueEvent(Runnable event) {
        // View.post runs the event later on the UI thread, in order with the screenshot deliveries
        // that takeScreenshot posts.
        post(event);
    }

    /** The surface has its size: the renderer is told of it and the waiting screenshots are taken. */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Only a change from 0x0 counts as creation. For example, the first layout to 1080x720
        // reaches onSurfaceCreated, while a later resize to 720x1080 reaches only
        // onSurfaceChanged.
        if (renderer != null && oldWidth == 0 && oldHeight == 0) {
            renderer.onSurfaceCreated(null, null);
        }
        if (renderer != null) {
            renderer.onSurfaceChanged(null, width, height);
        }
        // Flushes screenshots that were queued before the view had a size, which an earlier
        // deliverScreenshots call had skipped.
        deliverScreenshots();
    }

    /** Hands the next drawn frame to the callback, as a bitmap the size of this view. */
    public void takeScreenshot(ScreenshotCallback callback) {
        synchronized (pendingScreenshots) {
            pendingScreenshots.add(callback);
        }
        // Delivery is posted rather than run here so that the drawing happens on the UI thread. If
        // the view has no size yet, the callback stays queued until onSizeChanged.
        post(this::deliverScreenshots);
    }

    private void deliverScreenshots() {
        List<ScreenshotCallback> callbacks;
        synchronized (pendingScreenshots) {
            // When nothing can be drawn, this returns with the callbacks still queued, so they are
            // not lost.
            if (pendingScreenshots.isEmpty() || renderer == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            // The list is copied and cleared under the lock. Callbacks added while drawing wait
            // for the next delivery instead of being run twice or dropped.
            callbacks = new ArrayList<>(pendingScreenshots);
            pendingScreenshots.clear();
        }
        // Drawing runs outside the lock, so threads queuing screenshots are not held up. The frame
        // is rendered before draw() so that the bitmap reflects it.
        renderer.onDrawFrame(null);
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        for (ScreenshotCallback callback : callbacks) {
            // Every waiting callback receives the same Bitmap instance. For example, if two
            // callbacks are queued, both get one bitmap, so recycling it in one affects the other.
            callback.onScreenshot(bitmap);
        }
    }
}
