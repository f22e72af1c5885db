/*
 * Keeps string-keyed values twice: as one file per key in a per-cache directory, and as soft
 * references in memory, with optional expiry by age. Subclasses decide the byte format through
 * read and write. The constructor picks and scans the directory, filling mCacheFiles with the
 * files already there, and then removes expired ones. From then on, get, remove and
 * loadValueForKey consult mCacheFiles, not the disk, to know which keys have a file. Every public
 * operation normalizes the key first, and all file access goes through mFileSystemAccess, which
 * calls back into the subclass. The public methods are synchronized on the instance because they
 * share the file set and the in-memory map.
 */
package com.sysalio.connected.util.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.Preconditions;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * <b>Intentions:</b>
 * </p>
 * <p>
 * This cache implements a map of keys to objects. It takes care of the persistence of the objects such that they are retained after a restart of the
 * application and are kept until the objects are expired. Objects are kept in memory if possible and also persisted to disk.
 * </p>
 * <p>
 * <b>Key and data characteristics:</b>
 * </p>
 * <p>
 * Keys are normalized before use: every run of non-word characters is replaced by '+'.
 * </p>
 * <p>
 * The implementation assumes that each associated resource is small enough to be stored as a single file. The maximum total cache data size is not
 * restricted in the current implementation.
 * </p>
 * <p>
 * <b>Cache file location</b>
 * </p>
 * <ul>
 * <li>
 * The root cache directory is determined in this order:
 * <ol>
 * <li>If available, the default external on-device storage (see {@link Context#getExternalCacheDir()}).</li>
 * <li>If available, the default internal on-device storage (see {@link Context#getCacheDir()}).</li>
 * <li>The application's data directory.</li>
 * </ol>
 * </li>
 * <li>This implementation adds a sub-directory named after the cache (see {@link Cache#getName()}) with all whitespace removed.</li>
 * </ul>
 * <p>
 * <b>Cache file structure:</b>
 * </p>
 * <p>
 * Each object within the cache is a separate file itself. The file's names are the normalized values of the given keys.
 * </p>
 * <p>
 * <b>Value expiration:</b>
 * </p>
 * <div>
 * <p>
 * If the cache has been created with the belonging constructor, i.e. using {@link #FileBackedCache(Context, String, int)}, a maximum value age can be
 * specified which takes effect every time the cache is accessed (e.g. by calling {@link #get(String)}).
 * </p>
 * <p>
 * An expired value is deleted and null is returned, when the age of the cached object is equal to or greater than the age specified during construction.
 * </p>
 * <p>
 * Timestamps of values loaded from disk are based on the last modified date of the belonging files.
 * </p>
 * </div>
 * 
 * Note: In order to write files to the external storage, this cache implementation needs permission {@link android.Manifest.permission#WRITE_EXTERNAL_STORAGE
 * WRITE_EXTERNAL_STORAGE}. If not granted, the cache files will be written to internal storage instead.
 * 
 * @param <V>
 *            type specifying the value of the cache
 */
@Deprecated
public abstract class FileBackedCache<V> implements Cache<String, V>, FileReaderWriter<V> {

    /**
     * Default logger of this class.
     */
    private static final Logger sLogger = Logger.getLogger("connected.util.cache");

    /**
     * Special characters in keys.
     */
    public static final String SPECIAL_CHARACTERS = ".:/,%?&=";

    /**
     * The context of the Android application.
     */
    private final Context mContext;

    /**
     * The unique name of the cache.
     */
    private final String mName;

    /**
     * Flag whether this cache uses expiration.
     */
    private final boolean mUsesExpiration;

    /**
     * The expiration in minutes.
     */
    private final int mExpirationInMinutes;

    /**
     * Set of cache files that exist for this cache instance.
     */
    private final Set<File> mCacheFiles = new HashSet<File>();

    /**
     * The cache file root directory of this cache.
     */
    private File mCacheDirectory;

    /**
     * In-memory cache which contains the already parsed values. Soft-references assure that a value can be removed from this by the GC if not needed
     * anymore.
     */
    private Cache<String, TimestampedValue<V>> mInMemoryCache = new Cache<String, TimestampedValue<V>>() {

        // Holds soft references, so the garbage collector may clear a value while its key stays;
        // contains then still reports true while get yields null.
        private final Map<String, SoftReference<TimestampedValue<V>>> mCache =
                new HashMap<String, SoftReference<TimestampedValue<V>>>();

        @Override
        public boolean contains(String key) {
            return mCache.containsKey(key);
        }

        @Override
        public TimestampedValue<V> get(String key) {
            SoftReference<TimestampedValue<V>> valueReference = mCache.get(key);
            // A cleared reference and an absent key both give null here.
            return valueReference != null ? valueReference.get() : null;
        }

        @Override
        public void put(String key, TimestampedValue<V> value) {
            mCache.put(key, new SoftReference<TimestampedValue<V>>(value));
        }

        @Override
        public boolean remove(String key) {
            return mCache.remove(key) != null;
        }

        @Override
        public void clear() {
            mCache.clear();
        }

        @Override
        public String getName() {
            return "";
        }
    };

    /**
     * Implementation of file system access to make them mockable for unit testing.
     */
    private FileSystemAccess<V> mFileSystemAccess = new FileSystemAccess<V>() {

        @Override
        public void write(File file, V value) throws IOException {
            // Delegates to the subclass's write, which defines the file format;
            // setFileSystemAccessForTest can replace this whole object.
            FileBackedCache.this.write(file, value);
        }

        @Override
        public V read(File file) throws IOException {
            return FileBackedCache.this.read(file);
        }

        @Override
        public boolean delete(File file) {
            return file.delete();
        }

        @Override
        public boolean isExpired(File file) {
            // A file that no longer exists counts as expired, so it is never read. Otherwise age
            // comes from the file's last-modified time: with a 60-minute limit, a file written 90
            // minutes ago is expired.
            return (!file.exists()) || (FileBackedCache.this.isExpired(file.lastModified()));
        }
    };

    /**
     * Initializes the cache.
     * 
     * @param context
     *            context of the application (see {@link Context})
     * @param name
     *            name of the cache
     * @param usesExpiration
     *            whether values expire
     * @param expirationInMinutes
     *            expiration time in minutes
     */
    private FileBackedCache(Context context, String name, boolean usesExpiration, int expirationInMinutes) {

        // Both checks run before any field is set, so a null argument fails without touching the
        // disk.
        Preconditions.checkNotNull(context, "context may not be null.");
        Preconditions.checkNotNull(name, "name may not be null.");

        this.mContext = context;
        this.mName = name;
        // Expiration is enabled only for a positive limit; a zero or negative expirationInMinutes
        // behaves like the non-expiring constructor, so nothing ever expires.
        this.mUsesExpiration = usesExpiration && expirationInMinutes > 0;
        this.mExpirationInMinutes = expirationInMinutes;
        // Must run before sanitize, because sanitize only considers the files this scan put into
        // mCacheFiles. mFileSystemAccess is already set by its field initializer here, so the
        // default access decides expiry during construction.
        initCacheDirectory();

        if (!mCacheFiles.isEmpty()) {
            // sanitize itself does nothing when expiration is off, so this only deletes files for
            // expiring caches.
            sanitize();
        }
    }

    /**
     * Initializes the cache with expiration of values.
     * 
     * @param context
     *            context of the application (see {@link Context})
     * @param name
     *            name of the cache
     * @param expirationInMinutes
     *            expiration time in minutes
     */
    protected FileBackedCache(Context context, String name, int expirationInMinutes) {

        this(context, name, true, expirationInMinutes);
    }

    /**
     * Initializes the cache without expiration of values.
     * 
     * @param context
     *            context of the application (see {@link Context})
     * @param name
     *            name of the cache
     */
    protected FileBackedCache(Context context, String name) {

        this(context, name, false, 0);
    }

    @Override
    public String getName() {
        return mName;
    }

    /**
     * Default implementation of checking whether a value for the given key is contained in the cache.<br>
     * <b>WARNING:</b> If the value is not contained in the in-memory cache, it will be loaded to check if the cache contains the object. This can be very
     * time consuming for large data!
     * 
     * @param key
     *            key of the value
     * @return true, if the cache contains this value
     */
    @Override
    public synchronized boolean contains(String key) {
        // Goes through get, so an expired entry is deleted as a side effect and false is returned;
        // a value not in memory is read from its file just to answer.
        return get(key) != null;
    }

    @Override
    public synchronized V get(String key) {
        Preconditions.checkNotNull(key, "key may not be null.");

        V value = null;
        // The normalized key serves both as the in-memory key and as the file name.
        String normalizedKey = normalizeKey(key);
        // The first lookup chooses the branch and the second fetches the value; the inner null
        // branch is reached only if the soft reference is cleared between the two lookups.
        if (mInMemoryCache.get(normalizedKey) != null) {
            TimestampedValue<V> timestampedValue = mInMemoryCache.get(normalizedKey);
            if (timestampedValue != null) {
                // A put value's age is measured from the put time; a value loaded from disk keeps
                // its file's last-modified time. An expired value is removed from memory and disk,
                // and null is returned.
                if (mUsesExpiration && isExpired(timestampedValue)) {
                    sLogger.d("Value for normalized key '%s' is expired and therefore going to be deleted.",
                            normalizedKey);
                    mInMemoryCache.remove(normalizedKey);
                    deleteFile(getFileForKey(normalizedKey));
                } else {
                    sLogger.d("Found value for normalized key '%s' in in-memory cache.", normalizedKey);
                    value = timestampedValue.getValue();
                }
            } else {
                sLogger.d("Value for normalized key '%s' was contained in in-memory cache, but has been evicted to recover memory. Trying to load it from cache file.", normalizedKey);
                value = loadValueForKey(normalizedKey);
            }
        } else {
            sLogger.d("Value for normalized key '%s' was not contained in in-memory cache. Trying to load it from cache file.", normalizedKey);
            // On a successful read, loadValueForKey also puts the value back into memory, so the
            // next get for this key is served from there.
            value = loadValueForKey(normalizedKey);
        }
        return value;
    }

    @Override
    public synchronized void put(String key, V value) {
        Preconditions.checkNotNull(key, "key may not be null.");
        Preconditions.checkNotNull(value, "value may not be null.");

        String normalizedKey = normalizeKey(key);
        // Computed before the write so the same File object is tracked in mCacheFiles and can
        // later be matched by equality.
        File cacheFile = getFileForKey(normalizedKey);

        sLogger.d("Writing value for normalized key '%s' to cache file '%s'.", normalizedKey, cacheFile.getAbsolutePath());
        try {
            // The file is written first. Only after a successful write is the file tracked and the
            // value cached in memory. An IOException is only logged, so the caller cannot tell
            // that the value was not stored.
            mFileSystemAccess.write(cacheFile, value);
            mCacheFiles.add(cacheFile);
            // Uses the current time rather than the file's last-modified time, so the in-memory
            // and on-disk ages can differ by about as long as the write took.
            TimestampedValue<V> timestampedValue = new TimestampedValue<V>(value, System.currentTimeMillis());
            mInMemoryCache.put(normalizedKey, timestampedValue);
        } catch (IOException e) {
            sLogger.e(e, "Error writing value for normalized key '%s' to cache file '%s'.", normalizedKey, cacheFile.getAbsolutePath());
        }
    }

    @Override
    public synchronized boolean remove(String key) {
        Preconditions.checkNotNull(key, "key may not be null.");

        boolean removed = false;
        String normalizedKey = normalizeKey(key);
        File cacheFile = getFileForKey(normalizedKey);

        // Only tracked files count: for a key without a file in mCacheFiles, nothing is deleted,
        // not even an in-memory entry, and false is returned.
        if (mCacheFiles.contains(cacheFile)) {
            removed = deleteFile(cacheFile);
            // The in-memory removal runs even if the file delete failed; the result is true if
            // either removal succeeded.
            removed |= mInMemoryCache.remove(normalizedKey);
        }
        return removed;
    }

    @Override
    public synchronized void clear() {
        sLogger.d("Clearing cache '%s'.", mName);
        mInMemoryCache.clear();
        // Iterates over a copy because deleteFile removes each deleted file from mCacheFiles while
        // the loop runs; files that fail to delete stay tracked.
        Set<File> cacheFilesClone = new HashSet<File>(mCacheFiles);
        for (File file : cacheFilesClone) {
            deleteFile(file);
        }
    }

    /**
     * Removes any files which are expired.
     */
    public synchronized void sanitize() {

        // Without expiration this is a no-op, so it never deletes anything from a non-expiring
        // cache.
        if (mUsesExpiration) {
            sLogger.d("Deleting all expired values of cache '%s'.", mName);

            // Copied for the same reason as in clear: deleteFile changes mCacheFiles during the
            // loop.
            Set<File> cacheFilesClone = new HashSet<File>(mCacheFiles);
            for (File file : cacheFilesClone) {
                if (mFileSystemAccess.isExpired(file)) {
                    deleteFile(file);
                    // A file's name equals its normalized key, so this drops the matching
                    // in-memory entry; it runs even when the delete failed.
                    mInMemoryCache.remove(file.getName());
                }
            }
        }
    }

    /**
     * Set the file system access implementation to the one coming from parameter. Used for unit testing.<br>
     * <br>
     * <b>NOTE:</b> This method is only intended to be used for testing.
     * 
     * @param fileSystemAccess
     *            file system access to set
     */
    void setFileSystemAccessForTest(FileSystemAccess<V> fileSystemAccess) {
        mFileSystemAccess = fileSystemAccess;
    }

    /**
     * Set the in-memory cache to the one coming from parameter. Used for unit testing.<br>
     * <br>
     * <b>NOTE:</b> This method is only intended to be used for testing.
     * 
     * @param inMemoryCache
     *            in-memory cache to set
     */
    void setInMemoryCacheForTest(Cache<String, TimestampedValue<V>> inMemoryCache) {
        mInMemoryCache = inMemoryCache;
    }

    /**
     * Loads the value for the given key.
     * 
     * @param key
     *            key
     * @return value
     */
    private V loadValueForKey(String key) {
        // Expects an already normalized key; it is only called from get, which holds the instance
        // lock.
        V value = null;

        File cacheFile = getFileForKey(key);
        // Relies on mCacheFiles instead of the disk, so a file that appears in the directory after
        // construction is never read.
        if (mCacheFiles.contains(cacheFile)) {
            // Expiry here uses the file's last-modified time via mFileSystemAccess, which tests
            // can replace to simulate age.
            if (mUsesExpiration && mFileSystemAccess.isExpired(cacheFile)) {
                sLogger.d("Cache file for normalized key '%s' is expired and therefore going to be deleted.", key);
                deleteFile(cacheFile);
            } else {
                sLogger.d("Reading value for normalized key '%s' from cache file '%s'.", key, cacheFile.getAbsolutePath());
                try {
                    value = mFileSystemAccess.read(cacheFile);
                    // Keeps the file's last-modified time, so a reloaded value keeps its original
                    // age instead of restarting the expiry clock.
                    TimestampedValue<V> timestampedValue = new TimestampedValue<V>(value, cacheFile.lastModified());
                    mInMemoryCache.put(key, timestampedValue);
                } catch (IOException e) {
                    // On a read failure, null is returned and nothing is cached, so the next get
                    // tries the file again.
                    sLogger.e(e, "Error reading value for normalized key '%s' from cache file '%s'.", key, cacheFile.getAbsolutePath());
                }
            }
        } else {
            sLogger.d("Cache file for normalized key '%s' does not exist.", key);
        }
        return value;
    }

    /**
     * Returns the cache file for a given (normalized) key.
     * 
     * @param key
     *            key for which we like to return a cache file object
     * @return cache file
     */
    private File getFileForKey(String key) {
        // After normalization, the key holds only letters, digits, '_' and '+', so the file always
        // lies directly inside mCacheDirectory.
        return new File(mCacheDirectory + File.separator + key);
    }

    /**
     * Initializes the cache directory.
     */
    private void initCacheDirectory() {
        File cacheRootDirectory;

        sLogger.d("Initializing cache directory for cache '%s'.", mName);

        // Whitespace is stripped from the cache name, e.g. "My Cache" gives the subfolder
        // "/MyCache".
        String subfolder = File.separator + removeWhitespace(mName);

        File externalCacheDirectory = null;
        // External storage is chosen only when it is mounted, the permission is granted and
        // getExternalCacheDir returns a directory; otherwise the internal cache directory is tried
        // next.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            /*
             * We have a mounted externalCacheDirectory. However, we'll load the cache to externalCacheDirectory only if the WRITE_EXTERNAL_STORAGE
             * permission was granted.
             */
            if (isWriteExternalStoragePermissionGranted()) {
                try {
                    externalCacheDirectory = mContext.getExternalCacheDir();
                } catch (Exception e) {
                    sLogger.e("Failed to initialize cache root directory '%s' : '%s'.", mName, e.getMessage());
                    return;
                }
            } else {
                sLogger.w("External storage is mounted, but permission WRITE_EXTERNAL_STORAGE is not granted. "
                        + "Please declare this permission in your AndroidManifest.xml if you would like to write the cache files to the external storage.");
            }
        } else {
            sLogger.i("External storage is not mounted.");
        }

        if (externalCacheDirectory != null) {
            sLogger.d("Using external cache directory.");
            cacheRootDirectory = new File(externalCacheDirectory.getAbsolutePath() + subfolder);
        } else {
            // Second choice: the internal cache directory. If it is null, a private application
            // directory is used as the last fallback.
            File internalCacheDirectory = mContext.getCacheDir();
            if (internalCacheDirectory != null) {
                sLogger.d("Using internal cache directory.");
                cacheRootDirectory = new File(internalCacheDirectory.getAbsolutePath() + subfolder);
            } else {
                // Fall back to a "cache" folder in the application directory.
                File applicationDirectory = mContext.getDir("cache" + subfolder, Context.MODE_PRIVATE);
                if (applicationDirectory != null) {
                    sLogger.d("Using application directory.");
                    cacheRootDirectory = applicationDirectory;
                } else {
                    // Thrown from the constructor, so no cache instance is created when no
                    // directory is available.
                    throw new RuntimeException("Unable to access cache directory.");
                }
            }
        }

        mCacheDirectory = cacheRootDirectory;

        // Every file already in the directory is tracked, whatever wrote it, and is later treated
        // as a cache entry named by its file name.
        if (mCacheDirectory.exists() && mCacheDirectory.isDirectory()) {
            sLogger.d("Cache directory %s already exists.", mCacheDirectory);

            File[] cacheFiles = mCacheDirectory.listFiles();
            List<File> cacheFileList = Arrays.asList(cacheFiles);
            if (cacheFileList != null) {
                mCacheFiles.addAll(cacheFileList);
            }
            if (!mCacheFiles.isEmpty()) {
                sLogger.d("Found already existing cache files: %s", mCacheFiles);
            } else {
                sLogger.d("No existing cache files found.");
            }
        } else {
            sLogger.d("Cache directory %s does not exist. Creating it.", mCacheDirectory);
            // A directory that cannot be created makes the constructor fail with a
            // RuntimeException.
            if (!mCacheDirectory.mkdirs()) {
                throw new RuntimeException("Unable to create cache directory.");
            }
        }

        sLogger.d("Cache directory '%s' initialized.", mCacheDirectory);
    }

    /**
     * Checks whether the given timestamp is at least mExpirationInMinutes old.
     * 
     * @param creationTime
     *            timestamp to check in milliseconds
     * @return true, if the timestamp is at least mExpirationInMinutes old
     */
    private boolean isExpired(long creationTime) {

        // Integer division truncates to whole minutes. With a 2-minute limit, a value 119,999 ms
        // old has age 1 and is kept; at 120,000 ms its age is 2 and it expires. A future timestamp
        // gives a negative age, which never expires under a positive limit.
        final long ageInMinutes = (System.currentTimeMillis() - creationTime) / 60000;

        // keep the equal sign to be able to check exact timeout periods
        return ageInMinutes >= mExpirationInMinutes;
    }

    /**
     * Checks whether the given timestamped value is expired or not.
     * 
     * @param timestampedValue
     *            timestamped value to check for expiration
     * @return true, if the value is expired
     */
    private boolean isExpired(TimestampedValue<V> timestampedValue) {
        return isExpired(timestampedValue.getTimestamp());
    }

    /**
     * Deletes the cache file.
     * 
     * @param cacheFile
     *            file to delete
     * @return true, if successful
     */
    private boolean deleteFile(File cacheFile) {

        sLogger.d("Deleting cache file '%s'.", cacheFile.getAbsolutePath());
        boolean success = mFileSystemAccess.delete(cacheFile);
        // mCacheFiles changes only on success, so a file that could not be deleted stays tracked
        // and is tried again by later sanitize or clear calls.
        if (success) {
            mCacheFiles.remove(cacheFile);
        } else {
            sLogger.e("Error deleting cache file %s.", cacheFile.getAbsolutePath());
        }
        return success;
    }

    /**
     * Removes all <b>white spaces</b> from a given string.
     * 
     * @param string
     *            to remove whitespaces from
     * @return string without whitespaces
     */
    private String removeWhitespace(String string) {
        // For example, "Image Cache 1" becomes "ImageCache1".
        return string.replaceAll("\\s", "");
    }

    /**
     * Normalizes the given key such that it can be used as a file name.
     * 
     * @param key
     *            key to normalize
     * @return normalized key
     */
    private String normalizeKey(String key) {
        return key.replaceAll("\\W++", "+");
    }

    /**
     * Checks whether the WRITE_EXTERNAL_STORAGE permission is granted.
     * 
     * @return true, if the WRITE_EXTERNAL_STORAGE permission is granted
     */
    private boolean isWriteExternalStoragePermissionGranted() {
        // Checked only once, while the directory is chosen at construction; the choice is kept for
        // the lifetime of the instance.
        return mContext.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }
}
