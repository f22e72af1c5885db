/*
 * Supplies a CryptoApi with no dependencies: provide wraps a fresh BmwCrypto in a BmwCryptoAdapter
 * through Remote360Factories.createCrypto.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.remote360.logic.CryptoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoFactory implements Factory<CryptoApi> {
  /**
   * One stateless factory is shared by every caller of asProvider, but each get still builds a new
   * adapter.
   */
  private static final CryptoFactory INSTANCE = new CryptoFactory();

  @Override
  public CryptoApi get() {
    return provide();
  }

  public CryptoApi provide() {
    return Preconditions.checkNotNull(
        Remote360Factories.createCrypto(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CryptoApi> asProvider() {
    return INSTANCE;
  }
}
