package com.sysalio.connected.sdk.util;

/**
 * Creates the threads that the SDK starts.
 */
public class ThreadProvider {

    /**
     * Returns the thread unstarted; the caller must call start.
     */
    public Thread createThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
