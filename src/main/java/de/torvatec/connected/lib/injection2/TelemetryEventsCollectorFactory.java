/*
 * Supplies a LocationTelemetryUpdater on demand for Dagger. Each get() fetches a Session2, a
 * LatLngSource, a LastLocationStore and a TelemetryEnqueuer from their providers. It passes them
 * to ProvidersModule.provideTelemetryEventsCollector, which reorders them for the updater's
 * constructor. No instance is cached, so each call yields a new updater built from whatever the
 * four providers return at that time.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.location.tracker.LatLngSource;
import de.torvatec.connected.lib.telemetry.manager.LocationTelemetryUpdater;
import de.torvatec.connected.lib.telemetry.services.TelemetryEnqueuer;
import de.torvatec.connected.lib.telemetry.storage.LastLocationStore;
import javax.inject.Provider;

public final class TelemetryEventsCollectorFactory implements Factory {
   private final Provider<TelemetryEnqueuer> telemetryEnqueuerProvider;
   private final Provider<LatLngSource> latLngSourceProvider;
   private final Provider<LastLocationStore> lastLocationStoreProvider;
   private final ProvidersModule module;
   private final Provider<Session2> session2Provider;

   public final LocationTelemetryUpdater createInstance() {
      // Providers are read in the module method's parameter order: session, location source,
      // last-location store, enqueuer. Swapping two of them would still compile only where types
      // match, so keep this order aligned with the module signature. A null result throws a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.provideTelemetryEventsCollector(this.session2Provider.get(), this.latLngSourceProvider.get(), this.lastLocationStoreProvider.get(), this.telemetryEnqueuerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.createInstance();
   }

   /**
    * The constructor order is session, location source, last-location store, enqueuer. This
    * differs from the field declaration order, and the static create method mirrors it. The
    * asserts only run when assertions are enabled.
    */
   public TelemetryEventsCollectorFactory(ProvidersModule module, Provider<Session2> session2Provider, Provider<LatLngSource> latLngSourceProvider, Provider<LastLocationStore> lastLocationStoreProvider, Provider<TelemetryEnqueuer> telemetryEnqueuerProvider) {
      assert module != null;

      this.module = module;
      assert session2Provider != null;

      this.session2Provider = session2Provider;
      assert latLngSourceProvider != null;

      this.latLngSourceProvider = latLngSourceProvider;
      assert lastLocationStoreProvider != null;

      this.lastLocationStoreProvider = lastLocationStoreProvider;
      assert telemetryEnqueuerProvider != null;

      this.telemetryEnqueuerProvider = telemetryEnqueuerProvider;
   }

   /**
    * Returns a Factory typed by the produced LocationTelemetryUpdater, so callers do not have to
    * go through the raw Factory type this class implements.
    */
   public static Factory<LocationTelemetryUpdater> create(ProvidersModule module, Provider<Session2> session2Provider, Provider<LatLngSource> latLngSourceProvider, Provider<LastLocationStore> lastLocationStoreProvider, Provider<TelemetryEnqueuer> telemetryEnqueuerProvider) {
      return new TelemetryEventsCollectorFactory(module, session2Provider, latLngSourceProvider, lastLocationStoreProvider, telemetryEnqueuerProvider);
   }
}
