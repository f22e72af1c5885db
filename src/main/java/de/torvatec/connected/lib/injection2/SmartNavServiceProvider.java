/*
 * Supplies an ISmartNavService made by LibraryModule.createSmartNavService from a
 * CommuteDataSource and a DateProvider. Both are held as providers and resolved only when get()
 * runs, so constructing this factory builds neither of them.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import javax.inject.Provider;

public final class SmartNavServiceProvider implements Factory {
  private final Provider<CommuteDataSource> commuteDataSourceProvider;
  private final Provider<DateProvider> dateProviderProvider;

  public SmartNavServiceProvider(Provider<CommuteDataSource> commuteDataSourceProvider,
      Provider<DateProvider> dateProviderProvider) {
    // Assertions run only with -ea; without them a null provider is accepted here, and the
    // NullPointerException appears at the first get().
    assert commuteDataSourceProvider != null;
    this.commuteDataSourceProvider = commuteDataSourceProvider;
    assert dateProviderProvider != null;
    this.dateProviderProvider = dateProviderProvider;
  }

  @Override
  public Object get() {
    return provideSmartNavService();
  }

  public ISmartNavService provideSmartNavService() {
    // The commute source is resolved before the date provider because Java evaluates arguments
    // left to right; a null service from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        LibraryModule.createSmartNavService(commuteDataSourceProvider.get(), dateProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISmartNavService> create(
      Provider<CommuteDataSource> commuteDataSourceProvider,
      Provider<DateProvider> dateProviderProvider) {
    return new SmartNavServiceProvider(commuteDataSourceProvider, dateProviderProvider);
  }
}
