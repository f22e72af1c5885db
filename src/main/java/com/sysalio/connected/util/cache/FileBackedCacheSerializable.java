/*
 * Stores Serializable values with standard Java object serialization, one object per file, through
 * buffered file streams; FileBackedCache reaches write and read through its file system access,
 * and errors other than a missing class reach it as IOException.
 */
package com.sysalio.connected.util.cache;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <p>
 * An implementation of {@link FileBackedCache} that uses "standard" Java-serialization to write files and read values from the file cache.
 * </p>
 * <p>
 * This type of cache can be used for objects of type {@link Serializable} to be persisted on the filesystem.
 * </p>
 */
@Deprecated
public class FileBackedCacheSerializable extends FileBackedCache<Serializable> {

    /**
     * Default logger of this class.
     */
    private static final Logger sLogger = Logger.getLogger("connected.util.cache");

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
    public FileBackedCacheSerializable(Context context, String name, int expirationInMinutes) {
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
    public FileBackedCacheSerializable(Context context, String name) {
        super(context, name);
    }

    @Override
    public void write(File file, Serializable value) throws IOException {

        // FileOutputStream truncates an existing file, so writing an existing key replaces its old
        // content completely.
        ObjectOutput objectOut =
                new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
        try {
            objectOut.writeObject(value);
        } finally {
            // Closing in finally flushes the buffered bytes into the file and releases the handle
            // even if writeObject throws; without it, data still held in the buffer would never
            // reach the file.
            objectOut.close();
        }
    }

    @Override
    public Serializable read(File file) throws IOException {

        Serializable serializable = null;
        ObjectInput objectIn =
                new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)));

        try {
            // A class that cannot be found is only logged, and null is returned without an
            // IOException, so FileBackedCache reads it as a successful null value.
            serializable = (Serializable) objectIn.readObject();
        } catch (ClassNotFoundException e) {
            sLogger.e(e, "Class for read value not found.");
        } finally {
            objectIn.close();
        }
        return serializable;
    }
}
