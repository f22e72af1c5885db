/*
 * Builds the parts of the telemetry pipeline from the collaborators passed in: an EventMapper, a
 * preference-backed sequence id provider and last-location store, a database-backed event queue,
 * an uploader, an event factory, an enqueuer, and location and car telemetry managers. The
 * uploader takes the mapper and the queue. The enqueuer feeds both managers. The module holds no
 * fields, and each method constructs a new object per call. Whether instances are shared is
 * decided by the factories that call it, one factory per method in this package.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import com.google.gson.Gson;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.service.ServiceLauncher;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.location.tracker.LatLngSource;
import de.torvatec.connected.lib.telemetry.EventMapper;
import de.torvatec.connected.lib.telemetry.TelemetryMapper;
import de.torvatec.connected.lib.telemetry.manager.CarTelemetry;
import de.torvatec.connected.lib.telemetry.manager.CarTelemetryManager;
import de.torvatec.connected.lib.telemetry.manager.LocationTelemetryUpdater;
import de.torvatec.connected.lib.telemetry.event.SequenceIdProvider;
import de.torvatec.connected.lib.telemetry.event.StoredSequenceIdProvider;
import de.torvatec.connected.lib.telemetry.event.factory.TelemetryEventFactory;
import de.torvatec.connected.lib.telemetry.event.factory.TelemetryEventFactoryImpl;
import de.torvatec.connected.lib.telemetry.services.JobTelemetryEnqueuer;
import de.torvatec.connected.lib.telemetry.services.TelemetryEnqueuer;
import de.torvatec.connected.lib.telemetry.services.upload.DatabaseTelemetryQueue;
import de.torvatec.connected.lib.telemetry.services.upload.QueueProcessor;
import de.torvatec.connected.lib.telemetry.services.upload.TelemetryEventQueue;
import de.torvatec.connected.lib.telemetry.services.upload.TelemetryUploader;
import de.torvatec.connected.lib.telemetry.storage.LastLocationStore;
import de.torvatec.connected.lib.telemetry.storage.PreferencesLastLocationStore;
import io.reactivex.disposables.CompositeDisposable;

public final class ProvidersModule {
   public final TelemetryMapper provideEventSerializer(Context context) {
      // Both strings are looked up through the given context each time this runs. An id missing
      // from the resources makes getString throw Resources.NotFoundException.
      return new EventMapper(context.getString(R.string.i64V), context.getString(R.string.stringV));
   }

   public final SequenceIdProvider provideSequenceIdManager(PreferenceStore sharedPrefs) {
      return new StoredSequenceIdProvider(sharedPrefs);
   }

   /**
    * The returned queue is the TelemetryEventQueue type that provideTelemetryUploader takes as its
    * third argument.
    */
   public final TelemetryEventQueue provideTelemetryQueue(DateProvider dateFactory, Gson gson) {
      return new DatabaseTelemetryQueue(dateFactory, gson);
   }

   /**
    * The uploader combines the gateway API to send through, the mapper that serializes events, and
    * the queue it processes.
    */
   public final QueueProcessor provideTelemetryUploader(IMapGatewayApi gatewayApi, TelemetryMapper eventSerializer, TelemetryEventQueue telemetryQueue) {
      return new TelemetryUploader(gatewayApi, eventSerializer, telemetryQueue);
   }

   /**
    * The sequence id provider passed here is the SequenceIdProvider built by
    * provideSequenceIdManager, so ids come from the preference-backed store when wired that way.
    */
   public final TelemetryEventFactory provideTelemetrySequence(LoginState userProfile, SequenceIdProvider sequenceIdManager, TimeSource clock, Context context) {
      return new TelemetryEventFactoryImpl(userProfile, sequenceIdManager, clock, context);
   }

   public final LastLocationStore provideLastPhoneTelemetryEventStorage(PreferenceStore sharedPrefs) {
      return new PreferencesLastLocationStore(sharedPrefs);
   }

   public final TelemetryEnqueuer provideTelemetryDispatcher(Context context, ServiceLauncher jobIntentServiceEnqueuer) {
      return new JobTelemetryEnqueuer(context, jobIntentServiceEnqueuer);
   }

   public final LocationTelemetryUpdater provideTelemetryEventsCollector(Session2 eventsProvider, LatLngSource locationProvider, LastLocationStore lastPhoneTelemetryEventStorage, TelemetryEnqueuer telemetryDispatcher) {
      // The constructor's argument order differs from this method's parameters: session, then
      // enqueuer, then location source, then last-location store. A change to either signature
      // must keep this mapping.
      return new LocationTelemetryUpdater(eventsProvider, telemetryDispatcher, locationProvider, lastPhoneTelemetryEventStorage);
   }

   public final CarTelemetry provideTelemetryTracker(LoginState userProfile, TelemetryEnqueuer telemetryDispatcher, Session2 eventsProvider, CompositeDisposable disposables) {
      // The CompositeDisposable is supplied rather than created here, so its lifetime belongs to
      // whoever provides it.
      return new CarTelemetryManager(userProfile, telemetryDispatcher, eventsProvider, disposables);
   }
}
