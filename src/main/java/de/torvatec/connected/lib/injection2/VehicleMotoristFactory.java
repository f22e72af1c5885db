/*
 * Dagger factory for ActiveVehicleListener that stores four providers and, on every get(),
 * resolves them and calls VehicleModule.createMotoristVehicleService. That method builds a new
 * ActiveVehicleSyncer with its own ActiveVehicleFactory, so each get() returns a distinct
 * listener. The factory holds no state besides its providers.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.vehicle.activevehicle.ActiveVehicleListener;
import de.torvatec.connected.lib.vehicle.activevehicle.LastActiveVehicleStorage;
import javax.inject.Provider;

public final class VehicleMotoristFactory implements Factory<ActiveVehicleListener> {
  private final Provider<IMotoristApi> motoristApi;

  private final Provider<LoginState> loginState;

  private final Provider<CommuteDataSource> commuteDataSource;

  /**
   * Supplies the LastActiveVehicleStorage; VehicleModule.createVehicleMapper builds that type from
   * a PreferenceStore.
   */
  private final Provider<LastActiveVehicleStorage> lastActiveVehicleStorage;

  public VehicleMotoristFactory(
      Provider<IMotoristApi> motoristApi,
      Provider<LoginState> loginState,
      Provider<CommuteDataSource> commuteDataSource,
      Provider<LastActiveVehicleStorage> lastActiveVehicleStorage) {
    // Checked only with assertions enabled; otherwise a null provider survives until get()
    // dereferences it.
    assert motoristApi != null;
    this.motoristApi = motoristApi;
    assert loginState != null;
    this.loginState = loginState;
    assert commuteDataSource != null;
    this.commuteDataSource = commuteDataSource;
    assert lastActiveVehicleStorage != null;
    this.lastActiveVehicleStorage = lastActiveVehicleStorage;
  }

  @Override
  public ActiveVehicleListener get() {
    return provideVehicleMotorist();
  }

  public ActiveVehicleListener provideVehicleMotorist() {
    // Resolves the providers left to right in this order and null-checks the result, throwing
    // NullPointerException with Dagger's message if the module returns null.
    return Preconditions.checkNotNull(VehicleModule.createMotoristVehicleService(
        motoristApi.get(), 
        loginState.get(), 
        commuteDataSource.get(), 
        lastActiveVehicleStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActiveVehicleListener> create(
      Provider<IMotoristApi> motoristApi,
      Provider<LoginState> loginState,
      Provider<CommuteDataSource> commuteDataSource,
      Provider<LastActiveVehicleStorage> lastActiveVehicleStorage) {
    return new VehicleMotoristFactory(
        motoristApi,
        loginState,
        commuteDataSource,
        lastActiveVehicleStorage);
  }
}
