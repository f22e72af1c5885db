/*
 * Builds a DateTimeFormatter from a Context, a TimeSource and a DurationSplitter through
 * AppModule2.createDateTimeFormatter, reading all three providers on every get(). The TimeSource
 * is the same type that CommonEntityProvider supplies. DurationSplitter is written with its full
 * package name rather than imported.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

public final class SettingsGatewayProvider implements Factory<DateTimeFormatter> {  
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<TimeSource> timeSourceProvider;
  private final javax.inject.Provider<de.torvatec.connected.lib.settings.datetime.DurationSplitter> durationSplitterProvider;

  public SettingsGatewayProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<TimeSource> timeSourceProvider, javax.inject.Provider<de.torvatec.connected.lib.settings.datetime.DurationSplitter> durationSplitterProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeSourceProvider != null;
    this.timeSourceProvider = timeSourceProvider;
    assert durationSplitterProvider != null;
    this.durationSplitterProvider = durationSplitterProvider;
  }

  @Override
  public DateTimeFormatter get() {  
    // The three values are fetched left to right before createDateTimeFormatter runs; an exception
    // from any provider stops the later ones and passes out of get().
    return Preconditions.checkNotNull(
        AppModule2.createDateTimeFormatter(contextProvider.get(), timeSourceProvider.get(), durationSplitterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateTimeFormatter> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<TimeSource> timeSourceProvider, javax.inject.Provider<de.torvatec.connected.lib.settings.datetime.DurationSplitter> durationSplitterProvider) {  
    // Returns a new factory bound to these three providers on each call.
    return new SettingsGatewayProvider(contextProvider, timeSourceProvider, durationSplitterProvider);
  }
}
