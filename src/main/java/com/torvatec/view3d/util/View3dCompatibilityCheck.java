package com.torvatec.view3d.util;

/**
 * View3dCompatibilityCheck provides check to verify whether current rendering support required extensions.
 */
public final class View3dCompatibilityCheck {

    /**
     * Backed by the View3D native library loaded in the static block below.
     */
    native
    static public boolean isOpenGLExtCompatible();

    static {
        // Runs on first use of the class; if the library is missing, class initialization fails.
        System.loadLibrary("View3D");
    }
}
