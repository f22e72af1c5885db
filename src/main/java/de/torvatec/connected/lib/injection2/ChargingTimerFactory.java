package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the charging timer factory of remote_services. It has no inputs, so a single static instance is reused.
 */
public final class ChargingTimerFactory implements Factory<de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory> {
  private static final ChargingTimerFactory INSTANCE = new ChargingTimerFactory();

  @Override
  public de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory get() {
    // Each call delegates to the module, and the module produces the instance. Nothing is memoized
    // here.
    return provideChargingTimer();
  }

  public de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory provideChargingTimer() {
    // A null from createChargingTimers throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        AppModule4.createChargingTimers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory> create() {
    return INSTANCE;
  }
}
