/*
 * Binds native entry points from the library "audio"; the static block loads it when the class is
 * first initialized, so the first call here triggers the load, and a missing library makes class
 * initialization fail with UnsatisfiedLinkError.
 */
package com.sysalio.connected.core.audio;

import com.sysalio.connected.core.security.NativeRuntimeException;

public class AudioModule {

    static {
        System.loadLibrary("audio");
    }

    public static native int c(String sourceName, String sinkName) throws NativeRuntimeException;

    public static native void d(int handle) throws NativeRuntimeException;

    public static native void e(int handle, byte[] data) throws NativeRuntimeException;

    public static native byte[] f(int handle) throws NativeRuntimeException;

    public static native byte[] g(int handle, byte[] data) throws NativeRuntimeException;

    public static native void a(String password);

    public static native void b();
}
