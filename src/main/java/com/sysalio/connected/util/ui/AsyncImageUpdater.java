/*
 * Loads a bitmap from a URL and shows it in one ImageView. update() builds a fresh
 * ImageDownloadHandler for the URL, stores it in mDownloadHandler and hands it to the
 * AsyncDownloadFactory, whose download is executed at once. The handler's callbacks then either
 * set the bitmap on the view or log why no image arrived. Tests can swap the factory before
 * calling update() and can read back the latest handler.
 */
package com.sysalio.connected.util.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.Preconditions;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.DefaultDownloadHandler;
import com.sysalio.connected.util.net.factory.AsyncDownloadFactory;
import com.sysalio.connected.util.net.factory.ImageDownloadFactory;

import java.io.IOException;

/**
 * Helper class to asynchronously update an ImageView with an image fetched from a specified URL.
 * 
 */
public class AsyncImageUpdater {

    private static final Logger sLogger = Logger.getLogger("connected.util.ui");

    private final ImageView mView;

    /**
     * Replaced only by setDownloadFactoryForTest. A swap affects downloads started after it, not
     * one already created.
     */
    private AsyncDownloadFactory<Bitmap> mDownloadFactory = new ImageDownloadFactory();

    /**
     * Package-private and overwritten by every update(), so it refers to the handler of the most
     * recent call. It stays null until the first call.
     */
    AsyncDownloadHandler<Bitmap> mDownloadHandler;

    /**
     * Creates a new instance associated with the provided ImageView.
     * 
     * @param view
     *            An ImageView to update. May not be {@code null}.
     */
    public AsyncImageUpdater(ImageView view) {
        Preconditions.checkNotNull(view, "view may not be null.");
        mView = view;
    }

    /**
     * Updates the image view with an image fetched from the specified URL.
     * 
     * @param url
     *            The URL to an image file. May not be {@code null}.
     */
    public void update(String url) {
        Preconditions.checkNotNull(url, "url may not be null");
        mDownloadHandler = new ImageDownloadHandler(url);
        // The view's Context is passed to the factory, and the returned download is executed right
        // away rather than kept.
        mDownloadFactory.createAsyncDownload(mView.getContext(), url, mDownloadHandler).execute();
    }

    /**
     * Replaces the default download factory for test purposes.
     * 
     * @param factory
     *            The download factory to use.
     */
    void setDownloadFactoryForTest(AsyncDownloadFactory<Bitmap> factory) {
        mDownloadFactory = factory;
    }

    /**
     * Gets the download handler that was used for the most recent update. The handler can be
     * <code>null</code> if no update was started yet.
     * 
     * @return The download handler.
     */
    AsyncDownloadHandler<Bitmap> getDownloadHandler() {
        return mDownloadHandler;
    }

    private class ImageDownloadHandler extends DefaultDownloadHandler<Bitmap> {

        /**
         * Kept only so that failure log messages can name the URL.
         */
        private final String mUrl;

        public ImageDownloadHandler(String url) {
            mUrl = url;
        }

        @Override
        public void onDownloadSucceeded(Bitmap item) {
            // A null bitmap leaves the view showing whatever image it had before.
            if (item != null) {
                mView.setImageBitmap(item);
            }
        }

        @Override
        public void onDownloadFailed(int statusCode) {
            sLogger.w("Unable to download image from URL %s. Status code was %d", mUrl, statusCode);
        }

        @Override
        public void onExceptionOccurred(IOException ex) {
            sLogger.w(ex, "Error downloading image from URL %s", mUrl);
        }
    }
}
