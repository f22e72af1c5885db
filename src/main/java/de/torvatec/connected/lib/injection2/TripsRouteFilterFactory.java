/*
 * Supplies a TripAction on demand. Each get() fetches a JourneyManager from its provider and asks
 * TripsModule.createRouteFilter to build a new DeleteTripAction for the module's trip. No instance
 * is kept, so each call returns a new action.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.trips.actions.TripAction;
import javax.inject.Provider;

public final class TripsRouteFilterFactory implements Factory {
   private final TripsModule module;
   private final Provider<JourneyManager> journeyManagerProvider;

   public final TripAction createInstance() {
      // A null action from the module becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.createRouteFilter(this.journeyManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   /**
    * Both arguments are asserted non-null, but only when assertions are enabled.
    */
   public TripsRouteFilterFactory(TripsModule module, Provider<JourneyManager> journeyManagerProvider) {
      assert module != null;

      this.module = module;
      assert journeyManagerProvider != null;

      this.journeyManagerProvider = journeyManagerProvider;
   }

   public static Factory<TripAction> create(TripsModule module, Provider<JourneyManager> journeyManagerProvider) {
      return new TripsRouteFilterFactory(module, journeyManagerProvider);
   }
}
