/*
 * Builds a WifiRadioLock around the WifiManager its provider gives, through
 * AppModule.createWifiService, which returns a new WifiRadioLockImpl.
 */
package de.torvatec.connected.lib.injection2;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.wifi.WifiRadioLock;

import javax.inject.Provider;

public final class WifiServiceFactory implements Factory<WifiRadioLock> {
    private final AppModule module;
    /**
     * Asked for the WifiManager on every get(), so the lock wraps whatever manager that provider
     * currently supplies.
     */
    private final Provider<WifiManager> wifiManagerProvider;

    public WifiServiceFactory(AppModule module, Provider<WifiManager> wifiManagerProvider) {
        assert module != null;
        this.module = module;
        assert wifiManagerProvider != null;
        this.wifiManagerProvider = wifiManagerProvider;
    }

    @Override
    public WifiRadioLock get() {
        // The WifiManager is resolved first and passed in; each call yields a new lock wrapper, so
        // two get() calls do not share one.
        return Preconditions.checkNotNull(this.module.createWifiService(this.wifiManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WifiRadioLock> create(AppModule module, Provider<WifiManager> wifiManagerProvider) {
        return new WifiServiceFactory(module, wifiManagerProvider);
    }
}
