package de.torvatec.connected.lib.activity_screen.presentation;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Hands the vehicle list through unchanged so it can be flattened into single vehicles
final class VehicleListIdentityFunction implements Function {
   /**
    * A shared stateless instance, so each stream reuses it instead of allocating a new function.
    */
   public static final VehicleListIdentityFunction instance = new VehicleListIdentityFunction();

   @Override
   public Object apply(Object list) {
      return this.identity((List)list);
   }

   /**
    * The stream element is already an Iterable of vehicles, and flatMapIterable needs a function
    * returning it.
    */
   public final List<Vehicle> identity(List<Vehicle> vehicles) {
      Intrinsics.checkParameterIsNotNull(vehicles, "it");
      return vehicles;
   }
}
