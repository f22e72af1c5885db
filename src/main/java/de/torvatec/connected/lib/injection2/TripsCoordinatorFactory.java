/*
 * Supplies a TripObservables on demand. Each get() fetches a JourneyRepository, a
 * CommuteDataSource and a CommuteFormatterContract from their providers. It passes them to
 * TripsModule.createTripsCoordinator, which builds a new CommuteTripPresenter for the module's
 * trip. Nothing is cached here, so every call produces a separate presenter over the same module
 * and current provider values.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.trips.tracking.TripObservables;
import javax.inject.Provider;

public final class TripsCoordinatorFactory implements Factory {
   private final TripsModule module;
   private final Provider<CommuteDataSource> commuteDataSourceProvider;
   private final Provider<JourneyRepository> journeyEventsProvider;
   private final Provider<CommuteFormatterContract> commuteFormatterContractProvider;

   public final TripObservables createInstance() {
      // The journey repository is passed first, then the commute data source, then the formatter,
      // matching createTripsCoordinator. A null return throws a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(this.module.createTripsCoordinator(this.journeyEventsProvider.get(), this.commuteDataSourceProvider.get(), this.commuteFormatterContractProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   /**
    * The constructor order (module, journey repository, commute data source, formatter) differs
    * from the field declaration order. Asserts only run when assertions are enabled.
    */
   public TripsCoordinatorFactory(TripsModule module, Provider<JourneyRepository> journeyEventsProvider, Provider<CommuteDataSource> commuteDataSourceProvider, Provider<CommuteFormatterContract> commuteFormatterContractProvider) {
      assert module != null;

      this.module = module;
      assert journeyEventsProvider != null;

      this.journeyEventsProvider = journeyEventsProvider;
      assert commuteDataSourceProvider != null;

      this.commuteDataSourceProvider = commuteDataSourceProvider;
      assert commuteFormatterContractProvider != null;

      this.commuteFormatterContractProvider = commuteFormatterContractProvider;
   }

   public static Factory<TripObservables> create(TripsModule module, Provider<JourneyRepository> journeyEventsProvider, Provider<CommuteDataSource> commuteDataSourceProvider, Provider<CommuteFormatterContract> commuteFormatterContractProvider) {
      return new TripsCoordinatorFactory(module, journeyEventsProvider, commuteDataSourceProvider, commuteFormatterContractProvider);
   }
}
