/*
 * Identifies virtual cameras; only a top view is defined.
 */
package com.torvatec.view3d.camera;

public enum VirtualCameraId {
    VirtualCameraIdTopView,
}
