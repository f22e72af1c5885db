/*
 * Builds a new ImageDownload on each call, from either the string or the URI form of the address,
 * and keeps no state between calls.
 */
package com.sysalio.connected.util.net.factory;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.ImageDownload;

import java.net.URI;

/**
 * Creates {@link ImageDownload}s.
 */
public class ImageDownloadFactory implements AsyncDownloadFactory<Bitmap> {

    /**
     * The context is passed on because ImageDownload needs it to obtain its image disk cache,
     * which is checked before any network request.
     */
    @Override
    public AsyncDownload<Bitmap> createAsyncDownload(Context context, String url, AsyncDownloadHandler<Bitmap> handler) {
        return(new ImageDownload(context, url, handler));
    }

    @Override
    public AsyncDownload<Bitmap> createAsyncDownload(Context context, URI uri, AsyncDownloadHandler<Bitmap> handler) {
        return(new ImageDownload(context, uri, handler));
    }

}
