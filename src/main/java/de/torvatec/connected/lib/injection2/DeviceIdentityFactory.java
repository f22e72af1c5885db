/*
 * Produces a LoginState on each get() by reading the preference store, token store, Context and
 * RegionMapper from their providers and passing them to DeviceModule.createIdentity. That method
 * reads the device's Android ID and wraps everything in a UserProfile. Every call builds a fresh
 * UserProfile and reads the device ID again.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.store.TokenStore;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.RegionMapper;

import javax.inject.Provider;

public final class DeviceIdentityFactory implements Factory<LoginState> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RegionMapper> regionMapperProvider;

  public DeviceIdentityFactory(
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<Context> contextProvider,
      Provider<RegionMapper> regionMapperProvider) {
    // Asserts apply only when assertions are enabled; a null provider would otherwise fail at the
    // first get().
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert regionMapperProvider != null;
    this.regionMapperProvider = regionMapperProvider;
  }

  @Override
  public LoginState get() {
    return createIdentity();
  }

  /**
   * The four values are passed by position and must follow DeviceModule.createIdentity's parameter
   * order. A null from that method becomes a NullPointerException carrying the message below.
   */
  public LoginState createIdentity() {
    return Preconditions
        .checkNotNull(DeviceModule.createIdentity(
        preferenceStoreProvider.get(),
        tokenStoreProvider.get(),
        contextProvider.get(),
        regionMapperProvider.get()),
             "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginState> create(
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<Context> contextProvider,
      Provider<RegionMapper> regionMapperProvider) {
    return new DeviceIdentityFactory(
        preferenceStoreProvider, tokenStoreProvider, contextProvider, regionMapperProvider);
  }
}
