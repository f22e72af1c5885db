/*
 * Supplies a BehaviorRelay<Boolean> from the first RxRelay library (com.jakewharton.rxrelay, not
 * rxrelay2). AppModule2.createEnabledBehavior builds it from the FeatureFlags that the injected
 * provider returns at each get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenderBooleanProvider implements Factory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> {
  private final javax.inject.Provider<de.torvatec.connected.lib.bender.flags.FeatureFlags> benderProvider;

  public BenderBooleanProvider(javax.inject.Provider<de.torvatec.connected.lib.bender.flags.FeatureFlags> benderProvider) {
    assert benderProvider != null;
    this.benderProvider = benderProvider;
  }

  @Override
  public com.jakewharton.rxrelay.BehaviorRelay<Boolean> get() {  
    // A null relay from createEnabledBehavior ends here in NullPointerException with this message,
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(
        AppModule2.createEnabledBehavior(benderProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> create(javax.inject.Provider<de.torvatec.connected.lib.bender.flags.FeatureFlags> benderProvider) {  
    return new BenderBooleanProvider(benderProvider);
  }
}
