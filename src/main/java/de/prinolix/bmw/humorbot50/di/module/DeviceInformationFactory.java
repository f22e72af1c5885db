/*
 * Builds a LocaleProvider on each get() from Resources and a DeviceInformation supplied by two
 * providers, leaving construction to FragmentModule. The DeviceInformation provider is read per
 * call, so in the fragment graph each LocaleProvider gets its own fresh DeviceInfo rather than a
 * shared one.
 */
package de.prinolix.bmw.humorbot50.di.module;

import android.content.res.Resources;

import de.prinolix.bmw.humorbot50.device.DeviceInformation;
import de.prinolix.bmw.humorbot50.device.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceInformationFactory implements Factory<LocaleProvider> {
    private final FragmentModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<DeviceInformation> androidInformationProvider;

    public DeviceInformationFactory(FragmentModule module, Provider<Resources> resourcesProvider, Provider<DeviceInformation> androidInformationProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert androidInformationProvider != null;
        this.androidInformationProvider = androidInformationProvider;
    }

    @Override
    public LocaleProvider get() {
        return provideDeviceInformationProvider();
    }

    public LocaleProvider provideDeviceInformationProvider() {
        // Resources are fetched before the device information. A null result from the module
        // throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideDeviceInformationProvider(resourcesProvider.get(), androidInformationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocaleProvider> create(FragmentModule module, Provider<Resources> resourcesProvider, Provider<DeviceInformation> androidInformationProvider) {
        return new DeviceInformationFactory(module, resourcesProvider, androidInformationProvider);
    }
}
