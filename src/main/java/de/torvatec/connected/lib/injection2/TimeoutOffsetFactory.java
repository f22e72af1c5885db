/*
 * Dagger factory for the climate timer offset as a Long. Each get() fetches Resources and lets
 * RemoteServiceModule.getClimateTimerOffsetMillis convert the configured minutes to milliseconds.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimeoutOffsetFactory implements Factory<Long> {
    private final RemoteServiceModule module;
    private final Provider<Resources> resourcesProvider;

    public TimeoutOffsetFactory(final RemoteServiceModule module, final Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override public Long get() {
        // The primitive long is boxed to a Long before the check, so this null check cannot fail.
        // A configured 30 minutes, for example, yields 1800000.
        return Preconditions.checkNotNull(module.getClimateTimerOffsetMillis(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Long> create(final RemoteServiceModule module, final Provider<Resources> resourcesProvider) {
        return new TimeoutOffsetFactory(module, resourcesProvider);
    }
}
