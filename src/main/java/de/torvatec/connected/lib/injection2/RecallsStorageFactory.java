/*
 * Wraps VehicleAlertsModule.createRecallsStorage so that each get() returns a new
 * DbRecallRepository. That method does not read the module's alert item, so a module made with the
 * no-argument constructor works here.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallCache;

public final class RecallsStorageFactory implements Factory<RecallCache> {
  private final VehicleAlertsModule module;

  public RecallsStorageFactory(VehicleAlertsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecallCache get() {
    return createRecallsStorage();
  }

  public RecallCache createRecallsStorage() {
    return Preconditions.checkNotNull(module.createRecallsStorage(),
             "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecallCache> create(VehicleAlertsModule module) {
    return new RecallsStorageFactory(module);
  }
}
