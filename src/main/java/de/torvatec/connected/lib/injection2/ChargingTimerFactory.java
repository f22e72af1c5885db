package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory2;

/**
 * Factory for ChargingTimerFactory2. It has no inputs, so a single static instance is reused.
 */
public final class ChargingTimerFactory implements Factory<ChargingTimerFactory2> {
  private static final ChargingTimerFactory INSTANCE = new ChargingTimerFactory();

  @Override
  public ChargingTimerFactory2 get() {
    // Each call delegates to the module, and the module produces the instance. Nothing is memoized
    // here.
    return provideChargingTimer();
  }

  public ChargingTimerFactory2 provideChargingTimer() {
    // A null from createChargingTimers throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        AppModule4.createChargingTimers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChargingTimerFactory2> create() {
    return INSTANCE;
  }
}
