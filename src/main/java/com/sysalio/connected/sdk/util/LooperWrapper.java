/*
 * prepare must run once on the current thread before loop, which then blocks, dispatching messages
 * until the Looper quits.
 */
package com.sysalio.connected.sdk.util;

import android.os.Looper;

/**
 * Wraps the static {@link Looper} calls of a thread that runs its own message loop.
 */
public class LooperWrapper {

    public void prepare() {
        Looper.prepare();
    }

    public void loop() {
        Looper.loop();
    }
}
