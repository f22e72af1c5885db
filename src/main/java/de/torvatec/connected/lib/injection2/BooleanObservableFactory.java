/*
 * Dagger factory that turns a BehaviorRelay of Boolean into an Observable: get() takes the relay
 * from its provider, hands it to AppModule2.asObservable and returns the Observable, failing fast
 * if it is null.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an rx.Observable of Boolean derived from an injected BehaviorRelay of Boolean.
 */
public final class BooleanObservableFactory implements Factory<rx.Observable<Boolean>> {
  private final Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> relayProvider;

  public BooleanObservableFactory(
      Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> relayProvider) {
    assert relayProvider != null;
    this.relayProvider = relayProvider;
  }

  @Override
  public rx.Observable<Boolean> get() {
    // The relay is fetched per call, so the Observable reflects whichever relay instance the
    // provider yields at that moment.
    return Preconditions.checkNotNull(
        AppModule2.asObservable(relayProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.Observable<Boolean>>
      create(
      Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> relayProvider) {
    return new BooleanObservableFactory(relayProvider);
  }
}
