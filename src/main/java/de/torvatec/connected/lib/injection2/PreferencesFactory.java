/*
 * Supplies a ServiceLauncher built by AppModule.createPreferences from the Context that its
 * provider gives.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.service.ServiceLauncher;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<ServiceLauncher> {
    private final AppModule module;
    /**
     * Resolved lazily: the Context is taken from the provider inside get(), never in the
     * constructor.
     */
    private final Provider<Context> contextProvider;

    public PreferencesFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ServiceLauncher get() {
        // The module constructs a new ServiceLauncher on every call, so each get() returns a
        // separate instance, and the null check cannot trip on a freshly built object.
        return Preconditions.checkNotNull(this.module.createPreferences(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ServiceLauncher> create(AppModule module, Provider<Context> contextProvider) {
        return new PreferencesFactory(module, contextProvider);
    }
}
