/*
 * Provides a FuelEconomyConversion with no injected inputs; a null from
 * AppModule2.createFuelEconomyConversion becomes a NullPointerException that carries the @Provides
 * message.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.units.consumption.FuelEconomyConversion;

/**
 * Stateless factory whose get() calls AppModule2.createFuelEconomyConversion for a FuelEconomyConversion.
 */
public final class SettingsAccessProvider implements Factory<FuelEconomyConversion> {  

  /**
   * Created when the class loads and reused for every create() call, since the factory has nothing
   * that varies per instance.
   */
  private static final SettingsAccessProvider instance = new SettingsAccessProvider();

  @Override
  public FuelEconomyConversion get() {  
    return Preconditions.checkNotNull(
        AppModule2.createFuelEconomyConversion(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FuelEconomyConversion> create() {  
    return instance;
  }
}
