/*
 * Supplies ShareMessages on each get() by reading the login state, the metadata service and the
 * Context from their providers. It passes them, in that order, to
 * ProviderFactories.provideTripsService, which builds a new ShareMessageFormatter.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.trips.sharing.ShareMessages;

import javax.inject.Provider;

public final class TripsServiceFactory2 implements Factory<ShareMessages> {
  private final Provider<LoginState> loginStateProvider;

  private final Provider<ICdsMetaService> cdsProvider;

  private final Provider<Context> contextProvider;

  public TripsServiceFactory2(
      Provider<LoginState> loginStateProvider,
      Provider<ICdsMetaService> cdsProvider,
      Provider<Context> contextProvider) {
    // Asserts apply only when assertions are enabled; a null provider would otherwise fail later,
    // at get().
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert cdsProvider != null;
    this.cdsProvider = cdsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareMessages get() {
    return createTripsService();
  }

  /**
   * The three values are passed by position to match provideTripsService's parameters. A null
   * result becomes a NullPointerException with the message below.
   */
  public ShareMessages createTripsService() {
    return Preconditions
        .checkNotNull(ProviderFactories.provideTripsService(
        loginStateProvider.get(), cdsProvider.get(), contextProvider.get()),
             "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareMessages> create(
      Provider<LoginState> loginStateProvider,
      Provider<ICdsMetaService> cdsProvider,
      Provider<Context> contextProvider) {
    return new TripsServiceFactory2(loginStateProvider, cdsProvider, contextProvider);
  }
}
