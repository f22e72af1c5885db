package com.sysalio.connected.util.concurrent;

import com.sysalio.connected.internal.util.Logger;

/**
 * This class inherits from Thread and ensures that no unhandled exceptions
 * occur.
 */
@SuppressWarnings("UtilityClass")
public abstract class BaseThread extends Thread {

    private static final Logger sLogger = Logger.getLogger("connected.library.util");

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings({"TypeMayBeWeakened"})
    @Override
    public void run() {
        try {
            // Only Exception is caught; an Error such as OutOfMemoryError still ends the thread as
            // unhandled.
            super.run();
        } catch (Exception e) {
            // There is nothing we can do, so output some message, then proceed.
            sLogger.e(e, "BaseThread: caught Exception during run");

            // onError runs on this thread, not the thread that called start().
            onError(e);
        }
    }

    /**
     * Override this method to be notified while run() throws an exception.
     * @param throwable
     *            throws exception from run
     */
    protected abstract void onError(Exception throwable);

}
