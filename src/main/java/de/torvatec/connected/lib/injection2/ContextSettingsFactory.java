/*
 * Dagger factory for DateParser: it stores a Context provider, and get() fetches the Context and
 * lets AppModule2.createDateParser build the parser.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.settings.datetime.DateParser;
import javax.inject.Provider;

/**
 * Supplies a DateParser that AppModule2.createDateParser builds from a Context.
 */
public final class ContextSettingsFactory implements Factory<DateParser> {
  private final Provider<Context> contextProvider;

  public ContextSettingsFactory(
      Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DateParser get() {
    // Re-invoked per call with no caching; a null parser throws a NullPointerException rather than
    // being injected.
    return Preconditions.checkNotNull(
        AppModule2.createDateParser(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateParser> create(
      Provider<Context> contextProvider) {
    // Equivalent to calling the constructor.
    return new ContextSettingsFactory(contextProvider);
  }
}
