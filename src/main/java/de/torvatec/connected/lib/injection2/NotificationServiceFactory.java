/*
 * Wraps AppModule.createLocationService as an injectable factory that holds only the module
 * reference.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.util.device2.DeviceDescriptor;

/**
 * Supplies DeviceDescriptor from AppModule.createLocationService, which returns a new
 * common.util.device2.DeviceInfo on every call.
 */
public final class NotificationServiceFactory implements Factory<DeviceDescriptor> {
    private final AppModule module;

    public NotificationServiceFactory(AppModule module) {
        // Checked only when Java assertions are enabled; otherwise a null module fails on the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public DeviceDescriptor get() {
        // No two get() calls return the same object, and checkNotNull cannot trip on a value just
        // produced by new.
        return Preconditions.checkNotNull(this.module.createLocationService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeviceDescriptor> create(AppModule module) {
        return new NotificationServiceFactory(module);
    }
}
