/*
 * Builds a new TextDownload on each call, from either the string or the URI form of the address,
 * and keeps no state between calls.
 */
package com.sysalio.connected.util.net.factory;

import android.content.Context;

import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.TextDownload;

import java.net.URI;

/**
 * Creates {@link TextDownload}s.
 */
public class TextDownloadFactory implements AsyncDownloadFactory<String> {

    /**
     * The context is ignored; TextDownload needs only the address and handler, and picks its
     * character set from the response's Content-Type.
     */
    @Override
    public AsyncDownload<String> createAsyncDownload(Context context, String url, AsyncDownloadHandler<String> handler) {
        return(new TextDownload(url, handler));
    }

    @Override
    public AsyncDownload<String> createAsyncDownload(Context context, URI uri, AsyncDownloadHandler<String> handler) {
        return(new TextDownload(uri, handler));
    }

}
