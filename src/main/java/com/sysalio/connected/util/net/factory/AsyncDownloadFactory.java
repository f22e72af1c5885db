package com.sysalio.connected.util.net.factory;

import android.content.Context;

import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;

import java.net.URI;

/**
 * Factory to create {@link AsyncDownload}s.
 */
public interface AsyncDownloadFactory<T> {

    /**
     * @param context Can be needed.
     * @param url The URL that should be downloaded.
     * @param handler The download handler that will receive the callbacks.
     * @return An {@link AsyncDownload}.
     */
    public AsyncDownload<T> createAsyncDownload(Context context, String url, AsyncDownloadHandler<T> handler);

    /**
     * @param context Can be needed.
     * @param uri The URI that should be downloaded.
     * @param handler The download handler that will receive the callbacks.
     * @return An {@link AsyncDownload}.
     */
    public AsyncDownload<T> createAsyncDownload(Context context, URI uri, AsyncDownloadHandler<T> handler);

}
