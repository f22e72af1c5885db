/*
 * Dagger factory that exposes a Relay of LogoutReason as an io.reactivex Observable: get() fetches
 * the relay from its provider, passes it to AppModule2.throttleEvents and returns the resulting
 * Observable after a null check.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LogoutReason;
import javax.inject.Provider;

/**
 * Supplies an io.reactivex.Observable of LogoutReason derived from an injected Relay of LogoutReason.
 */
public final class ObservableStreamFactory implements Factory<io.reactivex.Observable<LogoutReason>> {
  /**
   * Supplies the rxrelay2 Relay that feeds throttleEvents; fetched anew on every get().
   */
  private final Provider<com.jakewharton.rxrelay2.Relay<LogoutReason>> logoutReasonRelayProvider;

  public ObservableStreamFactory(
      Provider<com.jakewharton.rxrelay2.Relay<LogoutReason>> logoutReasonRelayProvider) {
    assert logoutReasonRelayProvider != null;
    this.logoutReasonRelayProvider = logoutReasonRelayProvider;
  }

  @Override
  public io.reactivex.Observable<LogoutReason> get() {
    // A null Observable from AppModule2 raises a NullPointerException rather than being injected.
    return Preconditions.checkNotNull(
        AppModule2.throttleEvents(logoutReasonRelayProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<io.reactivex.Observable<LogoutReason>> create(
      Provider<com.jakewharton.rxrelay2.Relay<LogoutReason>> logoutReasonRelayProvider) {
    return new ObservableStreamFactory(logoutReasonRelayProvider);
  }
}
