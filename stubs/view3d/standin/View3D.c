/*
 * Replacement for the native library "View3D" that com.torvatec.view3d.util.View3dCompatibilityCheck loads
 * (not to be had here). Its one native method tells whether the renderer can run on the device's OpenGL: the
 * renderer here is the stand-in in com.torvatec.view3d (View3d*.java), which draws a plain frame
 * and needs no OpenGL extension, so it is always compatible. Built by the pom with gcc into target/native.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL Java_com_torvatec_view3d_util_View3dCompatibilityCheck_isOpenGLExtCompatible(JNIEnv *env, jclass type) {
    return JNI_TRUE;
}
