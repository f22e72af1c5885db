/*
 * Dagger factory that builds a new TimestampCacheImpl on every get(), fetching the clock from its
 * provider at that moment. The assert runs only when JVM assertions are enabled; otherwise a null
 * provider fails on the first create().
 */
package de.torvatec.connected.lib.smartaccess.repository;

import de.torvatec.connected.lib.common.util.time.ElapsedClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimestampCacheFactory
        implements Factory {
    private final Provider<ElapsedClock> clockProvider;

    @Override
    public Object get() {
        return create();
    }

    public TimestampCacheFactory(Provider<ElapsedClock> clockProvider) {
        assert (clockProvider != null);
        this.clockProvider = clockProvider;
    }

    public TimestampCacheImpl create() {
        return new TimestampCacheImpl(clockProvider.get());
    }

    public static Factory<TimestampCacheImpl> of(Provider<ElapsedClock> clockProvider) {
        return new TimestampCacheFactory(clockProvider);
    }
}
