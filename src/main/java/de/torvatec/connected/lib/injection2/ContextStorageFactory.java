package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;

import javax.inject.Provider;

/**
 * Factory for BluetoothStateProvider built from a Context; no instance is cached, so every get() calls
 * createBluetoothStateProvider again.
 */
public final class ContextStorageFactory implements Factory<BluetoothStateProvider> {
    private final Provider<Context> contextProvider;

    @Override
    public BluetoothStateProvider get() {
        return provideContextStorage();
    }

    public ContextStorageFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public BluetoothStateProvider provideContextStorage() {
        // Null from createBluetoothStateProvider fails fast with NullPointerException.
        return Preconditions.checkNotNull(AppModule2.createBluetoothStateProvider(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BluetoothStateProvider> create(Provider<Context> contextProvider) {
        return new ContextStorageFactory(contextProvider);
    }
}
