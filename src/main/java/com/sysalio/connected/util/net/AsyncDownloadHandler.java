package com.sysalio.connected.util.net;

import java.io.IOException;

/**
 * Callback for {@link AsyncDownload} instances.
 * 
 * 
 * @param <T>
 *            the type of the deserialized HTTP response content
 */
public interface AsyncDownloadHandler<T> {

    /**
     * Called when the download has succeeded, i.e. for a success HTTP status code.
     * 
     * @param data
     *            the downloaded content
     */
    void onDownloadSucceeded(T data);

    /**
     * Called when the download has failed, i.e. when the HTTP status code is not a success code.
     * 
     * @param statusCode
     *            the HTTP status code
     */
    void onDownloadFailed(int statusCode);

    /**
     * Called when the download was cancelled.
     */
    void onDownloadCancelled();

    /**
     * Called when the download failed with an IOException, e.g. because of network problems.
     * 
     * @param e
     *            the exception that occurred
     */
    void onExceptionOccurred(IOException e);
}
