/*
 * Identifies the four physical cameras: back, left, front and right.
 */
package com.torvatec.view3d.camera;

public enum PhysicalCameraId {
    PhysicalCameraIdBack,
    PhysicalCameraIdLeft,
    PhysicalCameraIdFront,
    PhysicalCameraIdRight,
}
