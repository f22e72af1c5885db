/*
 * Supplies an Integer day count by handing the Resources from resourcesProvider to
 * provideExpiryDaysBeforeExpiration. Each get repeats both calls, so the value is recomputed
 * rather than kept.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpiryDaysFactory implements Factory<Integer> {
    private final SmartAccessModule module;
    private final Provider<Resources> resourcesProvider;

    public ExpiryDaysFactory(SmartAccessModule module, Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Integer get() {
        // A null return fails here with NullPointerException, so code that unboxes this Integer
        // later cannot meet null.
        return Preconditions.checkNotNull(module.provideExpiryDaysBeforeExpiration(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Integer> create(SmartAccessModule module, Provider<Resources> resourcesProvider) {
        return new ExpiryDaysFactory(module, resourcesProvider);
    }
}
