/*
 * Dagger Factory for RsuSettings. On each get() it reads the current LoginState and
 * PreferenceStore from their providers and passes them to RsuModule.provideRsuSettings. The module
 * instance is held directly. The two inputs stay behind providers, so they are resolved per call
 * rather than fixed at construction.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings;

import javax.inject.Provider;

public final class RsuConfigProvider implements Factory<RsuSettings> {
    private final RsuModule rsuModule;

    private final Provider<LoginState> loginState;

    private final Provider<PreferenceStore> preferenceStore;

    public RsuConfigProvider(RsuModule module,
                             Provider<LoginState> loginStateProvider,
                             Provider<PreferenceStore> preferenceStoreProvider) {
        // The checks apply only with JVM assertions enabled. Without them, a null provider fails
        // later, inside provideRsuConfig.
        assert module != null;
        rsuModule = module;
        assert loginStateProvider != null;
        loginState = loginStateProvider;
        assert preferenceStoreProvider != null;
        preferenceStore = preferenceStoreProvider;
    }

    @Override
    public RsuSettings get() {
        return provideRsuConfig();
    }

    public RsuSettings provideRsuConfig() {
        // loginState is resolved before preferenceStore. A null settings object from the module
        // fails here with NullPointerException and never reaches the consumer.
        return Preconditions.checkNotNull(rsuModule.provideRsuSettings(loginState.get(),
                preferenceStore.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RsuSettings> create(RsuModule module,
                                              Provider<LoginState> loginStateProvider,
                                              Provider<PreferenceStore> preferenceStoreProvider) {
        return new RsuConfigProvider(module, loginStateProvider, preferenceStoreProvider);
    }
}
