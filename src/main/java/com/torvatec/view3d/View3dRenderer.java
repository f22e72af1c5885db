/*
 * Adapts a View3d scene to the GLSurfaceView.Renderer callbacks. The constructor builds the scene
 * from the camera video paths, onSurfaceCreated notifies the ViewInitListener, and onDrawFrame
 * renders the scene. The listener has to be set before the surface is created, because
 * onSurfaceCreated is the only place it is called, and a listener set later misses that event.
 */
package com.torvatec.view3d;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the renderer of the View3D native library (not rebuilt): the GLSurfaceView renderer
 * of a {@link View3d} scene. It takes the scene's inputs in the order of the renderer config,
 * draws the scene on each frame and tells the listener once the surface is ready.
 */
public class View3dRenderer implements GLSurfaceView.Renderer {

    /** Told when the view is initialized; called on the UI thread. */
    public interface ViewInitListener {
        void onViewInitialized();
    }

    private final View3d view3d;
    /**
     * This field is not final and may stay null; onSurfaceCreated checks for null before calling
     * it.
     */
    private ViewInitListener viewInitListener;

    /**
     * @param settingsPath      folder of the renderer settings
     * @param frontVideo        front camera video
     * @param rightVideo        right camera video
     * @param leftVideo         left camera video
     * @param rearVideo         rear camera video
     * @param calibrationFile   camera calibration file
     * @param calibrationMasks  folder of the calibration masks
     * @param carModelPath      folder of the car model
     * @param egoModelPath      folder of the ego model
     * @param bodyType          body type of the ego model
     */
    public View3dRenderer(String settingsPath, String frontVideo, String rightVideo, String leftVideo,
                          String rearVideo, String calibrationFile, String calibrationMasks,
                          String carModelPath, String egoModelPath, String bodyType) {
        // The videos are passed in the front, right, left, rear order that both constructors
        // declare. Swapping two arguments here would swap which camera reports an error.
        view3d = new View3d(frontVideo, rightVideo, leftVideo, rearVideo);
    }

    public void setViewInitListener(ViewInitListener listener) {
        viewInitListener = listener;
    }

    /**
     * Returns the same instance for the renderer's whole lifetime; callers query camera errors on
     * it.
     */
    public View3d getView3d() {
        return view3d;
    }

    /**
     * With View3dSurfaceView this runs when the view first gets a nonzero size, and gl and config
     * arrive as null, so this method must not dereference them.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (viewInitListener != null) {
            viewInitListener.onViewInitialized();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    /**
     * Called once per frame; View3dSurfaceView also calls it just before each screenshot is drawn.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        view3d.render();
    }
}
