/*
 * Supplies a DateFormatter to Dagger by collecting four inputs at get() time and passing them to
 * AppModule2.createDateFormatter. The constructor only stores the providers. Nothing is fetched
 * until get() runs and nothing is kept afterwards, so every call builds through AppModule2 again,
 * and a null result becomes a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.units.LocaleProvider;
import javax.inject.Provider;

/**
 * Supplies a DateFormatter built from LocaleProvider, DateProvider, a Context and a Boolean.
 */
public final class FeatureFlagFactory
    implements Factory<DateFormatter> {
  private final Provider<LocaleProvider> localeProviderProvider;

  private final Provider<DateProvider> dateProviderProvider;

  private final Provider<Context> contextProvider;

  /**
   * Provider of a bare Boolean; which flag it carries is decided by whoever wires this factory,
   * not here.
   */
  private final Provider<Boolean> flagProvider;

  /**
   * Order here must match AppModule2.createDateFormatter's arguments as passed in get().
   */
  public FeatureFlagFactory(
      Provider<LocaleProvider> localeProviderProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<Context> contextProvider,
      Provider<Boolean> flagProvider) {
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert dateProviderProvider != null;
    this.dateProviderProvider = dateProviderProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    // Like the asserts above, checked only when assertions are enabled.
    assert flagProvider != null;
    this.flagProvider = flagProvider;
  }

  @Override
  public DateFormatter get() {
    // Left-to-right evaluation fetches LocaleProvider, DateProvider, Context, then the Boolean,
    // each once per call.
    return Preconditions.checkNotNull(
        AppModule2.createDateFormatter(localeProviderProvider.get(), dateProviderProvider.get(), contextProvider.get(), flagProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateFormatter> create(
      Provider<LocaleProvider> localeProviderProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<Context> contextProvider,
      Provider<Boolean> flagProvider) {
    return new FeatureFlagFactory(localeProviderProvider, dateProviderProvider, contextProvider, flagProvider);
  }
}
