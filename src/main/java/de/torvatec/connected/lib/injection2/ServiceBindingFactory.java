/*
 * Supplies the common.util.device DeviceInfo through AppModule.createDeviceInfo, which constructs
 * a new AndroidDeviceInfo on each call.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.util.device.DeviceInfo;

public final class ServiceBindingFactory implements Factory<DeviceInfo> {
    private final AppModule module;

    public ServiceBindingFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DeviceInfo get() {
        // Each get() therefore returns a distinct object, and the null check cannot fail on a
        // freshly constructed value.
        return Preconditions.checkNotNull(this.module.createDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeviceInfo> create(AppModule module) {
        return new ServiceBindingFactory(module);
    }
}
