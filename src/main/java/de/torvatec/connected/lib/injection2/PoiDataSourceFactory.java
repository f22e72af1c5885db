/*
 * Builds a PoiConverter for dependency injection. On every get() call it fetches a date provider,
 * an address formatter and a locale provider from their Providers and passes them to
 * PointsOfInterestModule.createPoiDataSource, which wraps them in a new DefaultPoiConverter.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.points_of_interest.model.converter.PoiConverter;
import de.torvatec.connected.lib.units.LocaleProvider;
import javax.inject.Provider;

public final class PoiDataSourceFactory implements Factory<PoiConverter> {
  private final Provider<DateProvider> dateProviderProvider;

  private final Provider<AddressFormatter> addressFormatterProvider;

  private final Provider<LocaleProvider> localeProvider;

  public PoiDataSourceFactory(
      Provider<DateProvider> dateProviderProvider,
      Provider<AddressFormatter> addressFormatterProvider,
      Provider<LocaleProvider> localeProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null Provider
    // is stored and only fails later, when get() calls it.
    assert dateProviderProvider != null;
    this.dateProviderProvider = dateProviderProvider;
    assert addressFormatterProvider != null;
    this.addressFormatterProvider = addressFormatterProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public PoiConverter get() {
    PoiConverter provided =
        PointsOfInterestModule.createPoiDataSource(
            dateProviderProvider.get(), addressFormatterProvider.get(), localeProvider.get());
    // The module method must not yield null, so a null result becomes a NullPointerException here
    // instead of being handed to the injection site.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PoiConverter> create(
      Provider<DateProvider> dateProviderProvider,
      Provider<AddressFormatter> addressFormatterProvider,
      Provider<LocaleProvider> localeProvider) {
    return new PoiDataSourceFactory(dateProviderProvider, addressFormatterProvider, localeProvider);
  }
}
