/*
 * Supplies a Relay<Boolean> by delegating to LibraryModule.falseBooleanRelay() and rejecting a
 * null result with NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import com.jakewharton.rxrelay2.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooleanObservableFactory2 implements Factory<Relay<Boolean>> {
  /**
   * Holds no state, so this one shared instance serves every create() call.
   */
  private static final BooleanObservableFactory2 INSTANCE = new BooleanObservableFactory2();

  @Override
  public Relay<Boolean> get() {
    return provideBooleanObservable();
  }

  public static Factory<Relay<Boolean>> create() {
    return INSTANCE;
  }

  public Relay<Boolean> provideBooleanObservable() {
    return Preconditions.checkNotNull(
        LibraryModule.falseBooleanRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
