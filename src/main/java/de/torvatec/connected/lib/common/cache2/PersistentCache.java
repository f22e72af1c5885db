package de.torvatec.connected.lib.common.cache2;

import android.content.Context;

import com.github.simonpercic.waterfallcache.WaterfallCache;

import de.torvatec.connected.lib.ConnectedApp;

import java.lang.reflect.Type;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import rx.Observable;

/**
 * Application cache containing entries.
 */
public final class PersistentCache implements Cache
{
    public static final Companion companion = new Companion(null);
    private final com.github.simonpercic.waterfallcache.cache.RxCache cache;

    public PersistentCache(ConnectedApp application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        // The builder is given 1024 * 1024, which is 1,048,576; what the library does with this
        // number is not shown here.
        WaterfallCache waterfallCache = WaterfallCache.builder()
                .addDiskCache((Context) application, 1024 * 1024)
                .build();
        Intrinsics.checkExpressionValueIsNotNull(waterfallCache, "WaterfallCache.builder()\u2026024)\n            .build()");
        // The builder result is cast to the executor type; this fails at construction if the
        // library returns another type.
        cache = (com.github.simonpercic.waterfallcache.cache.RxCache) waterfallCache;
    }

    /**
     * Gets the cached object stored under a given key.
     *
     * @param key      - Cache key.
     * @param typeOfT - Type of the cached object.
     * @param <T>      - The type from which the cached object will be decoded.
     * @return An {@link Observable} used to know when to operation finishes or errors.
     */
    @Override
    public <T> Observable<T> get(String key, KClass<?> typeOfT) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
        // The Kotlin class is turned into its Java class so the library can decode the stored
        // value as that type.
        Observable<T> observable = cache.get(key, (Type) JvmClassMappingKt.getJavaClass(typeOfT));
        Intrinsics.checkExpressionValueIsNotNull(observable, "cacheExecutor.get<T>(key, typeOfT.java)");
        return observable;
    }

    /**
     * Puts data into the cache.
     *
     * @param key      - Cache key
     * @param typeOfT - Object to store
     * @return An {@link Observable} used to know when to operation finishes or errors.
     */
    @Override
    public Observable<Boolean> put(String key, Object typeOfT) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");

        // The second argument is the value to store, despite its name; a null value is rejected
        // before this call.
        Observable<Boolean> result = cache.put(key, typeOfT);
        Intrinsics.checkExpressionValueIsNotNull(result, "cacheExecutor.put(key, typeOfT)");
        return result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
          this();
        }
    }
}
