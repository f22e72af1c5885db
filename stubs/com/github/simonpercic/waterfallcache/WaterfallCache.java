// Replacement for WaterfallCache (com.github.simonpercic.waterfallcache, not served by Maven Central):
// a key-value cache of objects kept as JSON, in memory and in files of the app's cache folder.
package com.github.simonpercic.waterfallcache;

import android.content.Context;

import com.github.simonpercic.waterfallcache.cache.RxCache;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;

/**
 * Reads look in memory first, then on disk (the value is then kept in memory too); writes go to
 * both. Values are stored as JSON; a missing key reads as null.
 */
public final class WaterfallCache implements RxCache {
    private static final int MEMORY_ENTRIES = 64;

    private final Gson gson = new Gson();
    private final File directory;
    private final long maxDiskBytes;
    private final Map<String, String> memory = new LinkedHashMap<String, String>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > MEMORY_ENTRIES;
        }
    };

    WaterfallCache(File directory, long maxDiskBytes) {
        this.directory = directory;
        this.maxDiskBytes = maxDiskBytes;
    }

    public static Builder builder() {
        return new Builder();
    }

    private File fileOf(String key) {
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            name.append(String.format("%02x", b));
        }
        return new File(directory, name.toString());
    }

    private synchronized String read(String key) throws IOException {
        String json = memory.get(key);
        if (json == null && directory != null) {
            File file = fileOf(key);
            if (file.exists()) {
                json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                memory.put(key, json);
            }
        }
        return json;
    }

    private synchronized void write(String key, String json) throws IOException {
        memory.put(key, json);
        if (directory != null) {
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            if (bytes.length <= maxDiskBytes) {
                directory.mkdirs();
                Files.write(fileOf(key).toPath(), bytes);
            }
        }
    }

    @Override
    public <T> Observable<T> get(final String key, final Type typeOfT) {
        return Observable.fromCallable(() -> {
            String json = read(key);
            return json == null ? null : gson.<T>fromJson(json, typeOfT);
        });
    }

    @Override
    public Observable<Boolean> put(final String key, final Object object) {
        return Observable.fromCallable(() -> {
            write(key, gson.toJson(object));
            return true;
        });
    }

    @Override
    public Observable<Boolean> contains(final String key) {
        return Observable.fromCallable(() -> read(key) != null);
    }

    @Override
    public Observable<Boolean> remove(final String key) {
        return Observable.fromCallable(() -> {
            synchronized (WaterfallCache.this) {
                memory.remove(key);
                return directory == null || !fileOf(key).exists() || fileOf(key).delete();
            }
        });
    }

    @Override
    public Observable<Boolean> removeAll() {
        return Observable.fromCallable(() -> {
            synchronized (WaterfallCache.this) {
                memory.clear();
                File[] files = directory != null ? directory.listFiles() : null;
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                return true;
            }
        });
    }

    public static final class Builder {
        private File directory;
        private long maxDiskBytes;

        /** Keeps values also in files of the app's cache folder, each up to maxSizeBytes. */
        public Builder addDiskCache(Context context, int maxSizeBytes) {
            this.directory = new File(context.getCacheDir(), "waterfall_cache");
            this.maxDiskBytes = maxSizeBytes;
            return this;
        }

        public WaterfallCache build() {
            return new WaterfallCache(directory, maxDiskBytes);
        }
    }
}
