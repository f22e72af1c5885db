/*
 * Caches the latest item from an upstream fetch and refreshes it on a fixed period. A new
 * subscriber first gets the stored item if it is younger than the duration, then joins one shared
 * polling stream. That stream waits until the stored item goes stale, re-subscribes to the source
 * on each tick and each invalidation, and stores every result with its load time. A failed fetch
 * is replaced by the fallback. The Slot is the only state shared between polling and new
 * subscribers.
 */
package de.torvatec.connected.lib.common.cache;

import de.torvatec.connected.lib.common.util.time.TimeSource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class RefreshingCache<T> implements ObservableTransformer<T, T> {
    /**
     * Outlives subscriptions, so someone subscribing after all others have left still sees the
     * last stored item.
     */
    private final Slot<T> cell = new Slot<>();
    private final long durationNanos;
    private final T fallback;
    private final Observable<?> invalidations;
    private final TimeSource clock;

    public RefreshingCache(long duration, TimeUnit timeUnit, TimeSource clock, T fallback, Observable<?> invalidations) {
        this.durationNanos = timeUnit.toNanos(duration);
        this.fallback = fallback;
        this.invalidations = invalidations;
        this.clock = clock;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> source) {
        // share makes all subscribers use one polling stream, started by the first and stopped
        // when the last leaves. Because doOnNext sits before share, each item is stored once.
        // defer reads the slot again for every subscriber.
        return pollingSource(source)
                .doOnNext(storeValue())
                .share()
                .startWith(Observable.defer(cachedIfFresh()));

    }

    private Observable<T> pollingSource(Observable<T> source) {
        return Observable
                // Wait for the cache to go stale before fetching at all
                .fromCallable(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        // Runs when the shared stream is subscribed, so the delay reflects the
                        // slot's age at that moment.
                        return staleness();
                    }

                    public Long staleness() {
                        return nanosUntilStale();
                    }
                })

                // Poll at stale interval (or on invalidation messages) and fetch updates
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return intervals((Long) o);
                    }

                    public Observable<Object> intervals(Long l) {
                        // With a 60 s duration and an item stored 20 s ago, fetches run 40 s, 100
                        // s and 160 s after the start. An error on the invalidation stream ends
                        // only that stream and leaves the timer running.
                        return Observable.interval(l, durationNanos, TimeUnit.NANOSECONDS)
                                .cast(Object.class)
                                .mergeWith(invalidations.cast(Object.class).onErrorResumeNext(Observable.empty()));
                    }
                })

                // Restart the fetch on each poll, cancelling one still in progress
                .switchMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return withFallback(o);
                    }

                    public Observable<T> withFallback(Object o) {
                        // The fallback is stored like any fetched item, so the stream survives the
                        // error.
                        return source.onErrorReturn(new Function() {

                            @Override
                            public Object apply(Object o) throws Exception {
                                return recover((Throwable) o);
                            }

                            public T recover(Throwable e) {
                                return fallback;
                            }
                        });
                    }
                });
    }


    /**
     * An empty slot, or one holding the fallback (compared by identity), gives 0, so fetching
     * starts at once. With a 60 s duration and an age of 20 s, remaining is -40 s and 40 s is
     * returned; an age of 70 s gives 0.
     */
    private long nanosUntilStale() {
        long remaining;

        if (cell.value == Slot.sentinel || cell.value == fallback) {
            return 0;
        }
        long age = ageOf(cell.loadedAt);

        remaining = age - durationNanos;
        return (remaining < 0) ? durationNanos - age : 0;
    }

    private Consumer<T> storeValue() {
        return new Consumer<T>() {
            @Override
            public void accept(T value) {
                cell.value = value;
                cell.loadedAt = clock.getNanoTime();
            }
        };
    }

    /**
     * With a 60 s duration, an age of 59 s is emitted, but an age of exactly 60 s gives 60 - 60 =
     * 0, which is not below zero. The fallback is not excluded here, so a fresh fallback is
     * replayed.
     */
    private Callable<Observable<T>> cachedIfFresh() {
        return new Callable() {
            @Override
            public Object call() throws Exception {
                return cachedValue();
            }

            public Observable<T> cachedValue() {
                Object value = cell.value;
                if (value == Slot.sentinel) {
                    return Observable.empty();
                }
                long ageOf = ageOf(cell.loadedAt);

                if (ageOf - durationNanos < 0) {
                    return Observable.just((T) value);

                }
                return Observable.empty();
            }
        };
    }

    private long ageOf(long loadedAt) {
        return clock.getNanoTime() - loadedAt;
    }

    /**
     * Both fields are volatile so that writes from the polling thread are visible to subscribers
     * on other threads.
     */
    private static final class Slot<T> {

        // Marks a slot that has not been filled yet
        static final Object sentinel = new Object();

        volatile long loadedAt;

        volatile T value = (T) sentinel;
    }

}
