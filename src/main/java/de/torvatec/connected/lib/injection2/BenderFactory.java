/*
 * Builds a FeatureFlags object for a Dagger graph. get delegates to provideBender, which pulls a
 * PreferenceStore and a ToggleRepository from the stored providers and hands both to
 * BenderModule.createBender, rejecting a null result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

import javax.inject.Provider;

public final class BenderFactory implements Factory<FeatureFlags> {

    private final BenderModule module;

    private final Provider<PreferenceStore> preferenceStoreProvider;

    private final Provider<ToggleRepository> toggleRepositoryProvider;

    public BenderFactory(BenderModule module, Provider<PreferenceStore> preferenceStoreProvider, Provider<ToggleRepository> toggleRepositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; with them off, a null
        // argument is stored and shows up as a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
        assert toggleRepositoryProvider != null;
        this.toggleRepositoryProvider = toggleRepositoryProvider;
    }

    @Override
    public FeatureFlags get() {
        return provideBender();
    }

    public FeatureFlags provideBender() {
        // Both providers are queried again on every call, store before repository; if the module
        // returns null, checkNotNull throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.createBender(preferenceStoreProvider.get(), toggleRepositoryProvider.get()),
                         "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeatureFlags> create(BenderModule module, Provider<PreferenceStore> preferenceStoreProvider, Provider<ToggleRepository> toggleRepositoryProvider) {
        return new BenderFactory(module, preferenceStoreProvider, toggleRepositoryProvider);
    }
}
