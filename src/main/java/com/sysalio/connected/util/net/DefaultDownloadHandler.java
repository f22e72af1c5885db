package com.sysalio.connected.util.net;

import java.io.IOException;

/**
 * Adapter for {@link AsyncDownloadHandler}. Extend this adapter if you do not want to implement all
 * callback methods yourself.
 * 
 * 
 * @param <T>
 *            the type of data
 */
public abstract class DefaultDownloadHandler<T> implements AsyncDownloadHandler<T> {

    /**
     * Every callback is a no-op, so a subclass overrides only the outcomes it cares about, and the
     * rest are silently dropped.
     */
    @Override
    public void onDownloadSucceeded(T data) {
        // does nothing
    }

    @Override
    public void onDownloadFailed(int statusCode) {
        // does nothing
    }

    @Override
    public void onDownloadCancelled() {
        // does nothing
    }

    @Override
    public void onExceptionOccurred(IOException e) {
        // does nothing
    }
}
