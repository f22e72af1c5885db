/*
 * Supplies the RemoteStateChecker from CarAreaModule2.provideSettings. Each provide() builds a new
 * checker that captures the app's debug flag at that moment, and a null result is rejected with a
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.RemoteStateChecker;

public final class CommonSettingsFactory implements Factory {
    private final CarAreaModule2 module;

    @Override
    public Object get() {
        return provide();
    }

    public CommonSettingsFactory(CarAreaModule2 module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public RemoteStateChecker provide() {
        return Preconditions.checkNotNull(module.provideSettings(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteStateChecker> create(CarAreaModule2 module) {
        return new CommonSettingsFactory(module);
    }
}
