/*
 * Lazily creates one started HandlerThread and a Handler on its Looper, so everything posted
 * through getBackgroundHandler runs in order on that one thread.
 */
package com.sysalio.connected.sdk.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread with a message loop, shared by the SDK for delayed work.
 */
public final class BackgroundHandler {

    private static BackgroundHandler sInstance;

    private final Handler mHandler;

    private BackgroundHandler() {
        HandlerThread thread = new HandlerThread("SdkBackgroundHandler");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    /**
     * Synchronized so that two first callers cannot start two threads.
     */
    public static synchronized BackgroundHandler getInstance() {
        if (sInstance == null) {
            sInstance = new BackgroundHandler();
        }
        return sInstance;
    }

    public Handler getBackgroundHandler() {
        return mHandler;
    }
}
