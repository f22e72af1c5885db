/*
 * Dagger Factory for SA that delegates each get() to createSaAgent on the held GearWatchModule and
 * throws NullPointerException if that returns null.
 */
package de.torvatec.connected.lib.injection2;

import com.samsung.android.sdk.accessory.SA;

public final class ProvideSamsungAccessoryFactory implements dagger.internal.Factory<SA> {
  private final GearWatchModule module;

  public ProvideSamsungAccessoryFactory(GearWatchModule module) {
    // A null module is caught here only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SA get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.createSaAgent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SA> create(GearWatchModule module) {
    return new ProvideSamsungAccessoryFactory(module);
  }
}
