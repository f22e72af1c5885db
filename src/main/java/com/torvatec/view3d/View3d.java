/*
 * Keeps the four camera video paths of a surround-view scene in an array indexed by
 * PhysicalCameraId ordinal and answers per-camera error checks from it. The constructor is
 * package-private, so a scene is obtained through View3dRenderer, which builds it and calls
 * render() on every frame. The door, trunk and mirror queries are constants and do not depend on
 * the paths.
 */
package com.torvatec.view3d;

import com.torvatec.view3d.camera.PhysicalCameraId;

import java.io.File;

/**
 * Stand-in for the 3D surround view of the View3D native renderer (the engine itself, which lays
 * the four camera videos over a bowl around the vehicle model, is not rebuilt). It keeps the
 * scene's inputs, leaves the plain background of its surface view as the frame on render() and
 * reports a camera error for each camera whose video is missing. It has no vehicle state to read,
 * so no door, trunk or mirror alert is ever raised.
 */
public final class View3d {
    /**
     * The array is sized by the number of PhysicalCameraId values, so every id's ordinal is a
     * valid index. Any slot the constructor does not set stays null and reads as an error.
     */
    private final String[] cameraVideos = new String[PhysicalCameraId.values().length];

    View3d(String frontVideo, String rightVideo, String leftVideo, String rearVideo) {
        cameraVideos[PhysicalCameraId.PhysicalCameraIdFront.ordinal()] = frontVideo;
        cameraVideos[PhysicalCameraId.PhysicalCameraIdRight.ordinal()] = rightVideo;
        cameraVideos[PhysicalCameraId.PhysicalCameraIdLeft.ordinal()] = leftVideo;
        cameraVideos[PhysicalCameraId.PhysicalCameraIdBack.ordinal()] = rearVideo;
    }

    /** Draws one frame: the plain frame is its surface view's background, so there is nothing to add. */
    public void render() {
    }

    /** True when the camera's video was not given or is not on disk. */
    public boolean hasCameraError(PhysicalCameraId cameraId) {
        // A path counts only if it names a regular file. For example, a path to a folder gives
        // true, because isFile is false for directories.
        String video = cameraVideos[cameraId.ordinal()];
        return video == null || !new File(video).isFile();
    }

    public boolean isFirstDoorOpen() {
        return false;
    }

    public boolean isSecondDoorOpen() {
        return false;
    }

    public boolean isThirdDoorOpen() {
        return false;
    }

    public boolean isFourthDoorOpen() {
        return false;
    }

    public boolean hasTrunkAlert() {
        return false;
    }

    public boolean hasMirrorError() {
        return false;
    }
}
