/*
 * Supplies a Boolean BehaviorRelay from AppModule2.createBooleanRelay. create() returns one shared
 * factory, yet each get() calls the module again.
 */
package de.torvatec.connected.lib.injection2;

import com.jakewharton.rxrelay2.BehaviorRelay;

public final class ConnectivityFlagFactory implements dagger.internal.Factory<BehaviorRelay<Boolean>> { @Override
  public BehaviorRelay<Boolean> get() {
    // A null relay throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNull(AppModule2.createBooleanRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final ConnectivityFlagFactory INSTANCE = new ConnectivityFlagFactory();

  public static dagger.internal.Factory<BehaviorRelay<Boolean>> create() {
    return INSTANCE;
  }
}
