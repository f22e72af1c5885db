/*
 * Supplies a Long timeout by passing the Resources from resourcesProvider to the module's
 * provideAutoDismissTimeoutMillis on each get. Nothing is cached, so every call reads the
 * resources and runs the module method again.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoDismissTimeoutFactory implements Factory<Long> {
    private final SmartAccessModule module;
    private final Provider<Resources> resourcesProvider;

    public AutoDismissTimeoutFactory(SmartAccessModule module, Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Long get() {
        // A null result throws NullPointerException with this message, so a null never reaches the
        // injection site.
        return Preconditions.checkNotNull(module.provideAutoDismissTimeoutMillis(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Long> create(SmartAccessModule module, Provider<Resources> resourcesProvider) {
        return new AutoDismissTimeoutFactory(module, resourcesProvider);
    }
}
