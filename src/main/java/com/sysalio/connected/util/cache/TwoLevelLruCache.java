/*
 * get looks in memory, then in the key's file, and promotes a value read from disk into memory.
 * put writes to both levels at once and then trims the disk level, and remove and clear act on
 * both. The methods that touch the two levels are synchronized on the cache, so the memory map and
 * the files stay in step. The Converter alone decides the file format.
 */
package com.sysalio.connected.util.cache;

import android.content.Context;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A cache on two levels: the most recently used values in memory, all values in files in the
 * cache directory of the application (cacheDir/[name]/[version]/), whose total size is kept below
 * a maximum by deleting the least recently used files. A new version starts with an empty disk
 * level.
 *
 * @param <V> the type of the values
 */
public class TwoLevelLruCache<V> implements Cache<String, V> {

    /** Writes a value to a stream and reads it back. */
    public interface Converter<V> {
        V fromStream(InputStream in) throws IOException;

        void toStream(V object, OutputStream out) throws IOException;
    }

    /**
     * An entry count, not bytes: Android's LruCache counts each value as 1 unless sizeOf is
     * overridden, and it is not overridden here.
     */
    private static final int DEFAULT_MEMORY_ENTRIES = 16;

    private final String mName;

    private final File mDirectory;

    private final long mMaxSizeInByte;

    private final Converter<V> mConverter;

    private final LruCache<String, V> mMemory;

    protected TwoLevelLruCache(Context context, String name, int version, long maxSizeInByte,
            Converter<V> converter) {
        this(context, name, version, DEFAULT_MEMORY_ENTRIES, maxSizeInByte, converter);
    }

    protected TwoLevelLruCache(Context context, String name, int version, int memoryEntries,
            long maxSizeInByte, Converter<V> converter) {
        mName = name;
        mDirectory = new File(new File(context.getCacheDir(), name), String.valueOf(version));
        mDirectory.mkdirs();
        mMaxSizeInByte = maxSizeInByte;
        mConverter = converter;
        // LruCache rejects a maximum of 0 or less, so a requested 0 memory entries becomes 1.
        mMemory = new LruCache<String, V>(Math.max(memoryEntries, 1));
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    @Deprecated
    public synchronized boolean contains(String key) {
        return mMemory.get(key) != null || fileOf(key).exists();
    }

    @Override
    public synchronized V get(String key) {
        V value = mMemory.get(key);
        if (value == null) {
            File file = fileOf(key);
            if (file.exists()) {
                InputStream in = null;
                try {
                    in = new FileInputStream(file);
                    value = mConverter.fromStream(in);
                    // Touching the file makes trimToSize treat it as recently used, since eviction
                    // orders files by modification time.
                    file.setLastModified(System.currentTimeMillis());
                } catch (IOException e) {
                    // An unreadable file acts as a miss and is left on disk.
                    value = null;
                } finally {
                    close(in);
                }
                // A converter that returns null is also treated as a miss, and nothing goes into
                // memory.
                if (value != null) {
                    mMemory.put(key, value);
                }
            }
        }
        return value;
    }

    @Override
    public synchronized void put(String key, V value) {
        // Storing null is a removal, since LruCache does not accept null values.
        if (value == null) {
            remove(key);
            return;
        }
        mMemory.put(key, value);
        OutputStream out = null;
        try {
            mDirectory.mkdirs();
            out = new FileOutputStream(fileOf(key));
            mConverter.toStream(value, out);
        } catch (IOException e) {
            // A failed write deletes the partial file, but the value stays in memory.
            fileOf(key).delete();
        } finally {
            close(out);
        }
        trimToSize();
    }

    @Override
    public synchronized boolean remove(String key) {
        boolean inMemory = mMemory.remove(key) != null;
        // delete is always called first, so the file goes even when the memory entry was absent;
        // the result is true if either level held the key.
        return fileOf(key).delete() || inMemory;
    }

    @Override
    public synchronized void clear() {
        mMemory.evictAll();
        // Only the current version's directory is emptied.
        File[] files = mDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Nothing to do: every put is written to its file at once. */
    public void flush() {
    }

    private void trimToSize() {
        File[] files = mDirectory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        // Oldest modification time first, so the file just written by put is deleted last.
        // Example: with a 100-byte maximum and files of 40 (oldest), 50 and 30 bytes, deleting the
        // first drops the total from 120 to 80 and the loop stops.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && size > mMaxSizeInByte; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    private File fileOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            // %032x keeps leading zeros, so every name is 32 hex digits; BigInteger(1, ...) makes
            // the digest positive.
            return new File(mDirectory, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException | IOException e) {
            // Every Java platform must support MD5 and UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
