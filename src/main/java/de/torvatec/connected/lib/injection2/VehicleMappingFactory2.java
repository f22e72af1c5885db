/*
 * Supplies VehicleProfileStore by resolving LocaleStorage, PreferenceStore and Session2 from
 * providers on each get(). It passes them, in that order, to AppModule3.createVehicleMapping. The
 * factory stores only the three providers and keeps no result between calls.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.locale.storage.LocaleStorage;
import de.torvatec.connected.lib.vehicle_mapping.store.VehicleProfileStore;
import javax.inject.Provider;

public final class VehicleMappingFactory2
  implements Factory<VehicleProfileStore>
{
  private final Provider<LocaleStorage> localeStorageProvider;
  private final Provider<PreferenceStore> preferenceStoreProvider;
  private final Provider<Session2> session2Provider;
  
  /**
   * Asserts only take effect with assertions enabled; without them a null provider is stored and
   * fails on the first get().
   */
  public VehicleMappingFactory2(Provider<LocaleStorage> localeStorageProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<Session2> session2Provider)
  {
    assert (localeStorageProvider != null);
    this.localeStorageProvider = localeStorageProvider;
    assert (preferenceStoreProvider != null);
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert (session2Provider != null);
    this.session2Provider = session2Provider;
  }
  
  public static Factory<VehicleProfileStore> create(Provider<LocaleStorage> localeStorageProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<Session2> session2Provider)
  {
    return new VehicleMappingFactory2(localeStorageProvider, preferenceStoreProvider, session2Provider);
  }
  
  @Override
  public VehicleProfileStore get()
  {
    // Preconditions.checkNotNull turns a null result from createVehicleMapping into a
    // NullPointerException with this message, so null is never returned into the graph.
    return Preconditions.checkNotNull(AppModule3.createVehicleMapping(localeStorageProvider.get(), preferenceStoreProvider.get(), session2Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
