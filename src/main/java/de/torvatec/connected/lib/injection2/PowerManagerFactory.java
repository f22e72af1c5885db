/*
 * Hands out the system PowerManager through AppModule.getPowerManager, asking the module again on
 * each get().
 */
package de.torvatec.connected.lib.injection2;

import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PowerManagerFactory implements Factory<PowerManager> {
    private final AppModule module;

    public PowerManagerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PowerManager get() {
        // checkNotNull turns a null service lookup into a NullPointerException with this message
        // instead of returning null.
        return Preconditions.checkNotNull(this.module.getPowerManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PowerManager> create(AppModule module) {
        return new PowerManagerFactory(module);
    }
}
