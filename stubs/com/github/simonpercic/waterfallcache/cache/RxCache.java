// Replacement for WaterfallCache (com.github.simonpercic.waterfallcache, not served by Maven Central):
// a key-value cache of objects kept as JSON, in memory and in files of the app's cache folder.
package com.github.simonpercic.waterfallcache.cache;

import java.lang.reflect.Type;

import rx.Observable;

/** A cache whose reads and writes are observables (RxJava 1). */
public interface RxCache {
    <T> Observable<T> get(String key, Type typeOfT);

    Observable<Boolean> put(String key, Object object);

    Observable<Boolean> contains(String key);

    Observable<Boolean> remove(String key);

    Observable<Boolean> removeAll();
}
