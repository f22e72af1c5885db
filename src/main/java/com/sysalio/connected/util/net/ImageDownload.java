package com.sysalio.connected.util.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.cache.ImageDiskCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * Extends {@link AsyncDownload} to handle images instead of simply strings. It also adds a disk caching mechanism to the base class.
 */
public class ImageDownload extends AsyncDownload<Bitmap> {

    private static final Logger sLogger = Logger.getLogger("connected.util.net");
    private final ImageDiskCache mImageCache;

    /**
     * Constructor calls {@link AsyncDownload#AsyncDownload(String, AsyncDownloadHandler)} and instantiates the image disk cache.
     *
     * @param context Needed to instantiate the disk cache.
     * @param url The URL that should be downloaded.
     * @param handler The download handler that will receive the callbacks.
     */
    public ImageDownload(Context context, String url, AsyncDownloadHandler<Bitmap> handler) {
        super(url, handler);
        mImageCache = ImageDiskCache.getInstance(context);
    }

    /**
     * Constructor calls {@link AsyncDownload#AsyncDownload(URI, AsyncDownloadHandler)} and instantiates the image disk cache.
     *
     * @param context Needed to instantiate the disk cache.
     * @param uri The URI that should be downloaded.
     * @param handler The download handler that will receive the callbacks.
     */
    public ImageDownload(Context context, URI uri, AsyncDownloadHandler<Bitmap> handler) {
        super(uri, handler);
        mImageCache = ImageDiskCache.getInstance(context);
    }

    @Override
    public void execute() {
        sLogger.v("execute()");
        // The cache key is the full URL string, so two spellings of the same address are cached
        // separately.
        final Bitmap image = mImageCache.get(mUrl.toString());
        if (image!= null) {
            sLogger.d("Image for URL %s retrieved from image disk cache.", mUrl);
            // A cache hit still delivers through the main looper, so the handler sees the same
            // thread as after a network download.
            final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    mHandler.onDownloadSucceeded(image);
                }
            });
        } else {
            sLogger.d("Image for URL %s not contained in image disk cache. Downloading it...", mUrl);
            // The wrapper is installed only on a cache miss, so only network results get written
            // to the cache. Calling execute again on a miss wraps the handler once more.
            mHandler = new AsyncDownloadHandlerWrapper(mHandler);
            super.execute();
        }
    }

    /**
     * Uses {@link BitmapFactory#decodeStream(InputStream)} to get the content from the input stream.
     */
    @Override
    protected Bitmap getContent(InputStream inputStream, String contentType) throws IOException {
        // decodeStream returns null for data it cannot decode. That null is passed to
        // onDownloadSucceeded, and the wrapper skips caching it.
        return(BitmapFactory.decodeStream(inputStream));
    }

    /**
     * Simple implementation of the wrapper design pattern.
     */
    private class AsyncDownloadHandlerWrapper implements AsyncDownloadHandler<Bitmap> {

        private final AsyncDownloadHandler<Bitmap> mWrappedHandler;

        AsyncDownloadHandlerWrapper(AsyncDownloadHandler<Bitmap> handler) {
            mWrappedHandler = handler;
        }

        @Override
        public void onExceptionOccurred(IOException exception) {
            sLogger.v("AsyncDownloadHandlerWrapper.onExceptionOccurred()");
            mWrappedHandler.onExceptionOccurred(exception);
        }

        @Override
        public void onDownloadSucceeded(Bitmap image) {
            sLogger.v("AsyncDownloadHandlerWrapper.onDownloadSucceeded()");
            // A null image is not cached, so a failed decode is retried from the network on the
            // next request.
            if (image != null && mImageCache != null) {
                sLogger.d("Writing image for URL %s to image disk cache for subsequent requests.", mUrl);
                mImageCache.put(mUrl.toString(), image);
            }
            // The cache write happens before the wrapped handler runs, so a later request made
            // from inside the callback already finds the image.
            mWrappedHandler.onDownloadSucceeded(image);
        }

        @Override
        public void onDownloadFailed(int responseCode) {
            sLogger.v("AsyncDownloadHandlerWrapper.onDownloadFailed()");
            mWrappedHandler.onDownloadFailed(responseCode);
        }

        @Override
        public void onDownloadCancelled() {
            sLogger.v("AsyncDownloadHandlerWrapper.onDownloadCancelled()");
            mWrappedHandler.onDownloadCancelled();
        }

    }

}
