/*
 * Supplies StartupStorage by taking a PreferenceStore from its provider on each get() and passing
 * it to AppModule3.createStartup; a null result makes Preconditions.checkNotNull throw a
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.startup.storage.StartupStorage;
import javax.inject.Provider;

public final class StartupFactory
  implements Factory<StartupStorage>
{
  private final Provider<PreferenceStore> preferenceStoreProvider;
  
  public StartupFactory(Provider<PreferenceStore> preferenceStoreProvider)
  {
    // The assert is skipped unless assertions are enabled, so a null provider then fails only when
    // get() is called.
    assert (preferenceStoreProvider != null);
    this.preferenceStoreProvider = preferenceStoreProvider;
  }
  
  public static Factory<StartupStorage> create(Provider<PreferenceStore> preferenceStoreProvider)
  {
    return new StartupFactory(preferenceStoreProvider);
  }
  
  @Override
  public StartupStorage get()
  {
    return Preconditions.checkNotNull(AppModule3.createStartup(preferenceStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
