/*
 * Builds a LocaleProvider from Resources and DeviceInfo on each get(), via
 * AppModule2.createLocaleProvider. The type it binds is the input that SettingsStringProvider,
 * SettingsCoordinatorProvider and SettingsManagerProvider take.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.units.LocaleProvider;

/**
 * Factory for LocaleProvider built from Resources and DeviceInfo via
 * AppModule2.createLocaleProvider.
 */
public final class SettingsRepositoryProvider implements Factory<LocaleProvider> {  
  private final javax.inject.Provider<Resources> resourcesProvider;
  private final javax.inject.Provider<DeviceInfo> deviceInfoProvider;

  public SettingsRepositoryProvider(javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<DeviceInfo> deviceInfoProvider) {  
    // Skipped unless assertions are enabled, so null providers otherwise reach get().
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public LocaleProvider get() {  
    // Resources are read before DeviceInfo; DeviceInfo is also an input of
    // FirstTimeUseControllerProvider.
    return Preconditions.checkNotNull(
        AppModule2.createLocaleProvider(resourcesProvider.get(), deviceInfoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocaleProvider> create(javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<DeviceInfo> deviceInfoProvider) {  
    return new SettingsRepositoryProvider(resourcesProvider, deviceInfoProvider);
  }
}
