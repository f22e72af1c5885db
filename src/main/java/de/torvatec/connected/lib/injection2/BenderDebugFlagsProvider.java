/*
 * Builds a DebugFlags object each time it is asked. It fetches the feature flags, the app
 * communicator service and three Boolean BehaviorRelay instances from their providers, then hands
 * them to BenderProviders.createDebugFlags. The three relays share one type, so only parameter
 * position ties each provider to its role. provide() rejects a null result through
 * Preconditions.checkNotNull, and get() forwards to provide().
 */
package de.torvatec.connected.lib.injection2;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.bender.debug.DebugFlags;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import javax.inject.Provider;

public final class BenderDebugFlagsProvider implements Factory {
    private final Provider<FeatureFlags> benderProvider;
  private final Provider<IJsAppCommunicatorService> communicatorProvider;
  /**
   * First, second and third map by position onto the createDebugFlags parameters isSdkAvailable,
   * isAuthenticationResponseAvailable and isLocalAvailable. Swapping two of them still compiles
   * but sends the wrong relay.
   */
  private final Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> firstFlagProvider;
  private final Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> secondFlagProvider;
  private final Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> thirdFlagProvider;

  public BenderDebugFlagsProvider(
      Provider<FeatureFlags> benderProvider, 
      Provider<IJsAppCommunicatorService> communicatorProvider, 
      Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> firstFlagProvider, 
      Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> secondFlagProvider, 
      Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> thirdFlagProvider) {
    assert benderProvider != null;
    this.benderProvider = benderProvider;
    assert communicatorProvider != null;
    this.communicatorProvider = communicatorProvider;
    assert firstFlagProvider != null;
    this.firstFlagProvider = firstFlagProvider;
    assert secondFlagProvider != null;
    this.secondFlagProvider = secondFlagProvider;
    assert thirdFlagProvider != null;
    this.thirdFlagProvider = thirdFlagProvider;
  }

  public DebugFlags provide() {
    // Each call reads all five providers again. Whether they return shared instances depends on
    // how those providers were bound.
    return Preconditions.checkNotNull(BenderProviders.createDebugFlags(benderProvider.get(), communicatorProvider.get(), firstFlagProvider.get(), secondFlagProvider.get(), thirdFlagProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<DebugFlags> create(
      Provider<FeatureFlags> benderProvider, 
      Provider<IJsAppCommunicatorService> communicatorProvider, 
      Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> firstFlagProvider, 
      Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> secondFlagProvider, 
      Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> thirdFlagProvider) {
    // create passes its arguments through unchanged, so the positional mapping of the three relays
    // is kept.
    return new BenderDebugFlagsProvider(benderProvider, communicatorProvider, firstFlagProvider, secondFlagProvider, thirdFlagProvider);
  }
}
