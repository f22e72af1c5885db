/*
 * Provides one process-wide TwoLevelLruCache of Bitmap values, created on the first request with a
 * 20 MB disk limit, version 1 and a converter that encodes bitmaps as PNG and decodes them with
 * BitmapFactory. getInstance is the entry point; the protected constructor only forwards its
 * arguments and the shared converter to the superclass.
 */
package com.sysalio.connected.util.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Disk cache for images.
 *
 * @see TwoLevelLruCache
 * @see Cache
 *
 */
public class ImageDiskCache extends TwoLevelLruCache<Bitmap> {

    /**
     * Singleton instance of this class.
     */
    private static ImageDiskCache sInstance;

    /**
     * The maximum size of the disk cache. Currently set to 20MB.
     */
    private final static int MAX_DISK_CACHE_SIZE_IN_MB = 20;

    /**
     * The default cache name.
     */
    private static final String CACHE_NAME = "com.sysalio.connected.util.ImageDiskCache";

    /**
     * Converter to convert bitmaps to streams and the other way back.
     */
    private final static Converter<Bitmap> mConverter = new Converter<Bitmap>() {

        @Override
        public Bitmap fromStream(InputStream in) throws IOException {
            // BitmapFactory.decodeStream returns null for data it cannot decode instead of
            // throwing.
            return BitmapFactory.decodeStream(in);
        }

        @Override
        public void toStream(Bitmap object, OutputStream out)
                throws IOException {
            // PNG is lossless, so the quality value 100 does not change the output; the success
            // flag returned by compress is ignored.
            object.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    };

    /**
     * Gets the singleton instance of the ImageDiskCache class.
     *
     * @param context
     *            context of the application
     * @return singleton instance of this cache class
     */
    public synchronized static ImageDiskCache getInstance(final Context context) {
        // Only the first caller's context is used; later calls get the same instance whatever
        // context they pass, and synchronization ensures concurrent first calls create just one.
        if (sInstance == null) {
            // 20 * 1024 * 1024 = 20,971,520 bytes, which fits in an int and is widened to long for
            // the constructor.
            final int maxDiskCacheSizeInBytes = MAX_DISK_CACHE_SIZE_IN_MB * 1024 * 1024;
            sInstance = new ImageDiskCache(context, CACHE_NAME, 1, maxDiskCacheSizeInBytes);
        }
        return sInstance;
    }

    /**
     * Creates and initializes the disk cache.
     *
     * @param context
     *            context of the application
     * @param name
     *            unique name of the cache
     * @param version
     *            version of the cache, i.e. the format of the entries
     * @param maxSizeInByte
     *            max size of the on-disk cache
     */
    protected ImageDiskCache(final Context context, final String name,
            final int version, final long maxSizeInByte) {
        super(context, name, version, maxSizeInByte, mConverter);
    }

}
