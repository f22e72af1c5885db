/*
 * Supplies a JourneyFactory on each get() by resolving a date provider, an address formatter, a
 * date-time formatter and Android resources. These go to ServiceProviders.newJourneyManager, which
 * builds a new JourneyFactoryImpl each time. Nothing is cached in this class.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;

public final class JourneyManagerFactory implements dagger.internal.Factory<JourneyFactory> {
  /**
   * The constructor position decides which value
   * goes where.
   */
  private final javax.inject.Provider<de.torvatec.connected.lib.common.util.time.DateProvider> dateProviderProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.common.address.AddressFormatter> addressFormatterProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.settings.datetime.DateTimeFormatter> dateTimeFormatterProvider;

  /**
   * Android resources, forwarded unchanged to JourneyFactoryImpl as its last argument.
   */
  private final javax.inject.Provider<Resources> resourcesProvider;

  @Override
  public JourneyFactory get() {
    return createJourneyManager();
  }

  /**
   * Each assert guards the assignment that follows it and runs only when assertions are enabled.
   * With them off, a null provider is stored and fails at the first get().
   */
  public JourneyManagerFactory(javax.inject.Provider<de.torvatec.connected.lib.common.util.time.DateProvider> dateProviderProvider, javax.inject.Provider<de.torvatec.connected.lib.common.address.AddressFormatter> addressFormatterProvider, javax.inject.Provider<de.torvatec.connected.lib.settings.datetime.DateTimeFormatter> dateTimeFormatterProvider, javax.inject.Provider<Resources> resourcesProvider) {  assert dateProviderProvider != null;
    this.dateProviderProvider = dateProviderProvider;  assert addressFormatterProvider != null;
    this.addressFormatterProvider = addressFormatterProvider;  assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;  assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The four providers are resolved on every call, in the order newJourneyManager declares, so two
   * get() calls produce two separate JourneyFactoryImpl instances. checkNotNull would throw a
   * NullPointerException with this message on a null result.
   */
  public JourneyFactory createJourneyManager() {    return dagger.internal.Preconditions.checkNotNull(
      ServiceProviders.newJourneyManager(dateProviderProvider.get(), addressFormatterProvider.get(), dateTimeFormatterProvider.get(), resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards the four providers to the constructor unchanged.
   */
  public static dagger.internal.Factory<JourneyFactory> create(javax.inject.Provider<de.torvatec.connected.lib.common.util.time.DateProvider> dateProviderProvider,
      javax.inject.Provider<de.torvatec.connected.lib.common.address.AddressFormatter> addressFormatterProvider, javax.inject.Provider<de.torvatec.connected.lib.settings.datetime.DateTimeFormatter> dateTimeFormatterProvider, javax.inject.Provider<Resources> resourcesProvider) {
    return new JourneyManagerFactory(dateProviderProvider, addressFormatterProvider, dateTimeFormatterProvider, resourcesProvider);
  }
}
