package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import javax.inject.Provider;

/**
 * Factory for ISmartNavService built from a CommuteDataSource and a DateProvider; both are
 * resolved on each get() call.
 */
public final class SmartNavServiceProvider implements Factory {
  private final Provider<CommuteDataSource> navigationRepositoryProvider;
  private final Provider<DateProvider> secureKeyStoreProvider;

  public SmartNavServiceProvider(Provider<CommuteDataSource> navigationRepositoryProvider,
      Provider<DateProvider> secureKeyStoreProvider) {
    assert navigationRepositoryProvider != null;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    assert secureKeyStoreProvider != null;
    this.secureKeyStoreProvider = secureKeyStoreProvider;
  }

  @Override
  public Object get() {
    return provideSmartNavService();
  }

  public ISmartNavService provideSmartNavService() {
    // The two providers are read in parameter order; a null service throws here instead of
    // reaching consumers.
    return Preconditions.checkNotNull(
        LibraryModule.createSmartNavService(navigationRepositoryProvider.get(), secureKeyStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISmartNavService> create(
      Provider<CommuteDataSource> navigationRepositoryProvider,
      Provider<DateProvider> secureKeyStoreProvider) {
    return new SmartNavServiceProvider(navigationRepositoryProvider, secureKeyStoreProvider);
  }
}
