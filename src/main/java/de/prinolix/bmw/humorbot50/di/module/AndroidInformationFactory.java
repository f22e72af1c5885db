/*
 * Supplies DeviceInformation by handing the current Context to FragmentModule on each get(). No
 * instance is kept, so every call yields a new DeviceInfo.
 */
package de.prinolix.bmw.humorbot50.di.module;

import android.content.Context;

import de.prinolix.bmw.humorbot50.device.DeviceInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidInformationFactory implements Factory<DeviceInformation> {
    private final FragmentModule module;
    private final Provider<Context> context;

    public AndroidInformationFactory(FragmentModule module, Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public DeviceInformation get() {
        return provideAndroidInformationProvider();
    }

    public DeviceInformation provideAndroidInformationProvider() {
        // The context provider is read on every call. A null result from the module becomes a
        // NullPointerException carrying the given message.
        return Preconditions.checkNotNull(module.provideAndroidInformationProvider(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeviceInformation> create(FragmentModule module, Provider<Context> context) {
        return new AndroidInformationFactory(module, context);
    }
}
