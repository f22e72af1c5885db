/*
 * Dagger factory for the CredentialEncoder: get calls ApiModule.provideOauthModel each time and
 * throws if it returns null.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.gateway.models.oauth.CredentialEncoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOauthModelFactory implements Factory<CredentialEncoder> {
  /**
   * The factory has no state, so one shared instance is returned by create.
   */
  private static final ProvideOauthModelFactory INSTANCE = new ProvideOauthModelFactory();

  @Override
  public CredentialEncoder get() {
    return createInstance();
  }

  public CredentialEncoder createInstance() {
    return Preconditions.checkNotNull(
        ApiModule.provideOauthModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CredentialEncoder> create() {
    return INSTANCE;
  }
}
