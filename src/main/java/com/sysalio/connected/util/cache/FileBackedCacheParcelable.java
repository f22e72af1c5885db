/*
 * Stores Parcelable values by marshalling each one through an Android Parcel into a byte array,
 * written as the whole file, and reverses this on read; FileBackedCache calls these methods
 * through its file system access.
 */
package com.sysalio.connected.util.cache;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.util.util.Files;

import java.io.File;
import java.io.IOException;

/**
 * <p>
 * An implementation of {@link FileBackedCache} that uses {@link Parcel} marshalling to write files and read values from the file cache.
 * </p>
 * <p>
 * This type of cache can be used for objects of type {@link Parcelable} to be persisted on the filesystem.
 * </p>
 */
@Deprecated
public class FileBackedCacheParcelable extends FileBackedCache<Parcelable> {

    /**
     * Initializes the cache, with expirations of values.
     * 
     * @param context
     *            context of the application (see {@link Context})
     * @param name
     *            name of the cache
     * @param expirationInMinutes
     *            expiration time in minutes
     */
    public FileBackedCacheParcelable(Context context, String name, int expirationInMinutes) {
        super(context, name, expirationInMinutes);
    }

    /**
     * Initializes the cache, without expiration of values.
     * 
     * @param context
     *            context of the application (see {@link Context})
     * @param name
     *            name of the cache
     */
    public FileBackedCacheParcelable(Context context, String name) {
        super(context, name);
    }

    @Override
    public void write(File file, Parcelable parcelable) throws IOException {
        Parcel parcel = Parcel.obtain();
        // writeParcelable records the object's class name before its data, which readParcelable
        // later needs to locate the class.
        parcel.writeParcelable(parcelable, 0);
        byte[] bytes = parcel.marshall();
        Files.write(bytes, file);
    }

    @Override
    public Parcelable read(File file) throws IOException {
        byte[] bytes = Files.toByteArray(file);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data, so it must be reset to 0 or
        // readParcelable would find nothing.
        parcel.setDataPosition(0);
        // This class's loader resolves the stored class name; a Parcelable class it cannot load
        // cannot be read back.
        return parcel.readParcelable(getClass().getClassLoader());
    }
}
