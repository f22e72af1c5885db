/*
 * Zero-dependency Dagger factory for ScopedStore; create() always returns the shared INSTANCE.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.services.ScopedStore;

public final class ServicesFactory implements Factory<ScopedStore> {
  /**
   * Created once when the class loads; it has no fields, so sharing it across callers changes
   * nothing.
   */
  private static final ServicesFactory INSTANCE = new ServicesFactory();

  @Override
  public ScopedStore get() {
    // Delegates to AppModule2.createScopedStore per call; null throws.
    return Preconditions.checkNotNull(
        AppModule2.createScopedStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScopedStore> create() {
    return INSTANCE;
  }
}
