/*
 * Produces a PrepareVehicleSettingsSource by passing the ISettingsApi from its single provider to
 * ServicesModule.providePrepareMyVehicleService, which wraps it in a new
 * PrepareVehicleSettingsRepository on every get().
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.settings.ISettingsApi;
import de.torvatec.connected.lib.preparevehicle.repository.PrepareVehicleSettingsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrepareMyVehicleServiceFactory implements Factory<PrepareVehicleSettingsSource> {
  private final ServicesModule module;
  private final Provider<ISettingsApi> settingsApiProvider;

  public PrepareMyVehicleServiceFactory(ServicesModule module, Provider<ISettingsApi> settingsApiProvider) {
    // Asserts fire only with assertions enabled, so these checks are not a guaranteed null guard.
    assert module != null;
    this.module = module;
    assert settingsApiProvider != null;
    this.settingsApiProvider = settingsApiProvider;
  }

  @Override
  public PrepareVehicleSettingsSource get() {

    // A null from the module method fails here with NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNull(module.providePrepareMyVehicleService(settingsApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrepareVehicleSettingsSource> create(ServicesModule module, Provider<ISettingsApi> settingsApiProvider) {
    return new PrepareMyVehicleServiceFactory(module, settingsApiProvider);
  }
}
