/*
 * Builds a DurationFormatter for Dagger by taking a Context from its provider when get() runs and
 * passing it to AppModule2.createDurationFormatter, rejecting a null result.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.settings.datetime.DurationFormatter;
import javax.inject.Provider;

/**
 * Supplies a DurationFormatter that AppModule2.createDurationFormatter builds from a Context.
 */
public final class ContextStorageFactory2 implements Factory<DurationFormatter> {
  /**
   * The only dependency; read once per get() and not retained.
   */
  private final Provider<Context> contextProvider;

  public ContextStorageFactory2(
      Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DurationFormatter get() {
    // Each call creates through AppModule2 again, so repeated get() calls are independent.
    return Preconditions.checkNotNull(
        AppModule2.createDurationFormatter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DurationFormatter> create(
      Provider<Context> contextProvider) {
    return new ContextStorageFactory2(contextProvider);
  }
}
