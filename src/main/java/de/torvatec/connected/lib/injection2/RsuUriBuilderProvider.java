/*
 * Dagger Factory for Uri.Builder. On each get() it resolves a string from its provider and has
 * RsuModule.provideAlarmUriBuilder build a Uri.Builder from it.
 */
package de.torvatec.connected.lib.injection2;

import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RsuUriBuilderProvider implements Factory<Uri.Builder> {
    private final RsuModule rsuModule;

    private final Provider<String> alarmUri;

    public RsuUriBuilderProvider(RsuModule module, Provider<String> alarmUriProvider) {
        assert module != null;
        rsuModule = module;
        assert alarmUriProvider != null;
        alarmUri = alarmUriProvider;
    }

    @Override
    public Uri.Builder get() {
        return provideUriBuilder();
    }

    public Uri.Builder provideUriBuilder() {
        // The string is read anew on each call. A null builder from the module is rejected with
        // NullPointerException.
        return Preconditions
                .checkNotNull(rsuModule.provideAlarmUriBuilder(alarmUri.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Uri.Builder> create(RsuModule module,
            Provider<String> alarmUri) {
        return new RsuUriBuilderProvider(module, alarmUri);
    }
}
