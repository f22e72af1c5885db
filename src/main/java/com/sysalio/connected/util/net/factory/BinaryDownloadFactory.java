/*
 * Builds a new BinaryDownload on each call, from either the string or the URI form of the address,
 * and keeps no state between calls.
 */
package com.sysalio.connected.util.net.factory;

import android.content.Context;

import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.BinaryDownload;

import java.net.URI;

/**
 * Creates {@link BinaryDownload}s.
 */
public class BinaryDownloadFactory implements AsyncDownloadFactory<byte[]> {

    /**
     * The context argument is ignored, since BinaryDownload is built from only the address and the
     * handler.
     */
    @Override
    public AsyncDownload<byte[]> createAsyncDownload(Context context, String url, AsyncDownloadHandler<byte[]> handler) {
        return(new BinaryDownload(url, handler));
    }

    @Override
    public AsyncDownload<byte[]> createAsyncDownload(Context context, URI uri, AsyncDownloadHandler<byte[]> handler) {
        return(new BinaryDownload(uri, handler));
    }

}
