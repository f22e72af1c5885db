/*
 * Produces the ShownSettingsProvider by pulling device info, a toggle repository, a smart-access
 * toggle manager, a vehicle repository, feature flags and a SmartAccessService from six providers.
 * It passes them to the static SettingsModule.createSettingsRepository, which builds a new
 * DefaultShownSettingsProvider on each call. Callers that need one shared instance have to keep it
 * themselves. The result type is the input that SettingsViewModelFactory expects.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.settings.provider.ShownSettingsProvider;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<ShownSettingsProvider> {
  /**
   * One provider for each creator argument, kept in the same order in which get() passes them on.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<ToggleRepository> toggleRepositoryProvider;
  private final Provider<SmartAccessFeatureToggleManager> smartAccessProvider;
  private final Provider<VehicleRepository> vehicleListServiceProvider;
  private final Provider<FeatureFlags> benderProvider;
  private final Provider<SmartAccessService> smartAccessFProvider;

  public SettingsRepositoryFactory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<ToggleRepository> toggleRepositoryProvider,
      Provider<SmartAccessFeatureToggleManager> smartAccessProvider,
      Provider<VehicleRepository> vehicleListServiceProvider,
      Provider<FeatureFlags> benderProvider,
      Provider<SmartAccessService> smartAccessFProvider) {
    // The asserts state a non-null precondition, but they are skipped unless assertions are
    // enabled.
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert toggleRepositoryProvider != null;
    this.toggleRepositoryProvider = toggleRepositoryProvider;
    assert smartAccessProvider != null;
    this.smartAccessProvider = smartAccessProvider;
    assert vehicleListServiceProvider != null;
    this.vehicleListServiceProvider = vehicleListServiceProvider;
    assert benderProvider != null;
    this.benderProvider = benderProvider;
    assert smartAccessFProvider != null;
    this.smartAccessFProvider = smartAccessFProvider;
  }

  @Override
  public ShownSettingsProvider get() {

    // Six provider lookups run left to right on each call, so any building or fetching those
    // providers do happens every time. A null return from the creator throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(SettingsModule.createSettingsRepository(deviceInfoProvider.get(), toggleRepositoryProvider.get(), smartAccessProvider.get(), vehicleListServiceProvider.get(), benderProvider.get(), smartAccessFProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equivalent to the constructor, returning the Factory interface type.
   */
  public static Factory<ShownSettingsProvider> create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<ToggleRepository> toggleRepositoryProvider,
      Provider<SmartAccessFeatureToggleManager> smartAccessProvider,
      Provider<VehicleRepository> vehicleListServiceProvider,
      Provider<FeatureFlags> benderProvider,
      Provider<SmartAccessService> smartAccessFProvider) {
    return new SettingsRepositoryFactory(deviceInfoProvider, toggleRepositoryProvider, smartAccessProvider, vehicleListServiceProvider, benderProvider, smartAccessFProvider);
  }
}
