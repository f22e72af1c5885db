/*
 * Answers isSupported by delegating to the library's OpenGL extension compatibility check, with no
 * caching or extra conditions.
 */
package de.torvatec.connected.lib.remote360.logic;

import com.torvatec.view3d.util.View3dCompatibilityCheck;

/**
 * Wrapper for compatibility check with View3d
 */
public class View3dCompatibility implements CompatibilityCheck {

    @Override
    public boolean isSupported() {
        return View3dCompatibilityCheck.isOpenGLExtCompatible();
    }
}
