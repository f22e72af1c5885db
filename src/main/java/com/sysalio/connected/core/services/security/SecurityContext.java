/*
 * Pairs a client package name with its native security context handle, which stays -1 until the
 * service stores the value from the native module.
 */
package com.sysalio.connected.core.services.security;

public class SecurityContext {

    private int mNativeHandle;

    private final String mPackageName;

    public int getmNativeHandle() {
        return mNativeHandle;
    }

    public void setmNativeHandle(int mNativeHandle) {
        this.mNativeHandle = mNativeHandle;
    }

    public SecurityContext(String packageName) {
        mPackageName = packageName;
        mNativeHandle = -1;
    }

    public String getPackageName() {
        return mPackageName;
    }

}
