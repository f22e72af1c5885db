/*
 * Supplies an rxrelay2 PublishRelay<Boolean> by calling AppModule2.createBooleanSubject on every
 * get(); it takes no inputs and holds no state.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooleanRelayProvider implements Factory<com.jakewharton.rxrelay2.PublishRelay<Boolean>> {  

  /**
   * The class has no fields that could differ, so one eagerly built instance is shared by every
   * create() caller.
   */
  private static final BooleanRelayProvider instance = new BooleanRelayProvider();

  @Override
  public com.jakewharton.rxrelay2.PublishRelay<Boolean> get() {  
    return Preconditions.checkNotNull(
        AppModule2.createBooleanSubject(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jakewharton.rxrelay2.PublishRelay<Boolean>> create() {  
    return instance;
  }
}
