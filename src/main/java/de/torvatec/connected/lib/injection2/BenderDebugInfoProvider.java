/*
 * Wires a login state and a vehicle repository into BenderProviders.createDebugInfo, whose result
 * is a DebugVehicleInfo exposed as DebugAccountInfo.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.bender.debug.DebugAccountInfo;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

/**
 * Factory that builds a new DebugAccountInfo from the current LoginState and VehicleRepository on every
 * get().
 */
public final class BenderDebugInfoProvider implements Factory {
    private final Provider<LoginState> loginStateProvider;
  private final Provider<VehicleRepository> vehicleProvider;

  public BenderDebugInfoProvider(
      Provider<LoginState> loginStateProvider, 
      Provider<VehicleRepository> vehicleProvider) {
    // Checked only when assertions are enabled.
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
  }

  public DebugAccountInfo provide() {
    // Both providers are read on every call. A null from createDebugInfo raises a
    // NullPointerException carrying the checkNotNull message.
    return Preconditions.checkNotNull(BenderProviders.createDebugInfo(loginStateProvider.get(), vehicleProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<DebugAccountInfo> create(
      Provider<LoginState> loginStateProvider, 
      Provider<VehicleRepository> vehicleProvider) {
    // The constructor only stores the two providers, so calling create is cheap and has no side
    // effects.
    return new BenderDebugInfoProvider(loginStateProvider, vehicleProvider);
  }
}
