/*
 * Hands out the system WifiManager through AppModule.getWifiManager, asking the module again on
 * each get().
 */
package de.torvatec.connected.lib.injection2;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiManagerFactory implements Factory<WifiManager> {
    private final AppModule module;

    public WifiManagerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WifiManager get() {
        // checkNotNull turns a null service lookup into a NullPointerException with this message,
        // so callers never see null.
        return Preconditions.checkNotNull(this.module.getWifiManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WifiManager> create(AppModule module) {
        return new WifiManagerFactory(module);
    }
}
