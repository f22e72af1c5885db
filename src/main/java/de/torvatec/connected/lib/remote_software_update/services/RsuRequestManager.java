/*
 * Keeps one live RsuRequest per vehicle VIN and refreshes it from the network, falling back to
 * local storage when that fails. Each active VIN gets two subscriptions. One turns throttled
 * trigger signals into network fetches, and the other forwards changes from storage; both push
 * into a per-VIN BehaviorRelay that observeRequest hands out. Fetched requests are merged with the
 * stored copy before they are saved and published. Logout disposes every subscription and waits
 * for login, which rebuilds them for the RSU-supported vehicles, while the relays and triggers sit
 * in the inherited store and keep their last values across these rebuilds.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.rsu.RsuVehiclesKt;
import de.torvatec.connected.lib.common.services.MemoryScopedStore;
import de.torvatec.connected.lib.remote_software_update.status.RsuStatusProvider;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.model.download.RsuStatusMapper;
import de.torvatec.connected.lib.remote_software_update.model.failure.RsuFailureException;
import de.torvatec.connected.lib.apis.rsu.model.RsuStatusResponse;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RsuRequestManager extends MemoryScopedStore implements RsuRequestCache {
   /**
    * VINs that already have network and storage subscriptions running; it is only touched while
    * holding this object's monitor, and each refresh replaces it wholesale.
    */
   private List<String> activeVins;
   private final RsuStatusProvider rsuApiClient;
   private final VehicleRepository vehicleListService;
   private final Logger logger;
   private final CompositeDisposable disposables;
   /**
    * Window for throttleFirst on each VIN's trigger: the first trigger passes and later ones
    * inside the window are dropped, so with 5000 a burst at 0, 1000 and 6000 ms fetches only at 0
    * and 6000.
    */
   private final long throttleMillis;
   private final RsuStatusMapper requestFactory;
   private final Session2 eventsProvider;
   private final RsuStore rsuStorageFacade;

   @Override
   public void clearRequest(String vin) {
      Intrinsics.checkParameterIsNotNull(vin, "vin");
      this.triggerFor(vin).accept(Unit.INSTANCE);
   }

   @Override
   public Observable<RsuRequest> observeRequest(final String vin) {
      Intrinsics.checkParameterIsNotNull(vin, "vin");
      // The membership check and the subscription start share the lock used by
      // refreshSubscriptions, so two callers cannot both start subscriptions for the same VIN.
      synchronized (this) {
         // Subscriptions are started only once per VIN
         boolean isNewVin = true;
         Iterator<String> iterator = this.activeVins.iterator();
         while (iterator.hasNext()) {
            if (Intrinsics.areEqual(iterator.next(), vin)) {
               isNewVin = false;
               break;
            }
         }

         if (isNewVin) {
            this.activeVins.add(vin);
            this.subscribeToNetworkUpdates(vin);
            this.subscribeToStorageUpdates(vin);
         }
      }

      // Each subscriber gets the relay's latest request at once, and its subscription also fires
      // the trigger, so every new observer causes a network refresh unless the throttle window
      // drops it.
      Observable<RsuRequest> request = this.requestRelayFor(vin).doOnSubscribe(new Consumer() {
         public final void triggerOnSubscribe(Disposable disposable) {
            triggerFor(vin).accept(Unit.INSTANCE);
         }

         @Override
         public void accept(Object disposable) {
            triggerOnSubscribe((Disposable) disposable);
         }
      }).doOnError(new Consumer() {
         public final void logFetchFailure(Throwable it) {
            logger.error("Could not fetch rsuRequest for vin " + vin, it);
         }

         @Override
         public void accept(Object error) {
            logFetchFailure((Throwable) error);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(request, "latestRsuRequestRelay(vi\u2026 $vin\", it)\n            }");
      return request;
   }

   /**
    * Fetches the status over the network, maps it, merges it into storage and publishes it; any
    * failure in fetching, mapping or storing falls back to the stored request for the VIN, and the
    * Single only errors when that lookup fails too.
    */
   @Override
   public Single<RsuRequest> getRequest(final String vin) {
      Intrinsics.checkParameterIsNotNull(vin, "vin");
      this.logger.debug("Updating RsuRequest for vin " + vin + " over network...");
      Single request = this.rsuApiClient.getStatus(vin).flatMapSingle(new Function() {
         public final Single storeFetchedRequest(RsuStatusResponse rsuStatusResponse) {
            Intrinsics.checkParameterIsNotNull(rsuStatusResponse, "rsuStatusResponse");
            RsuRequest rsuRequest = requestFactory.map(rsuStatusResponse);
            logger.debug("Fetched RsuRequest (" + rsuRequest.getRequestId() + ")  for vin " + vin + " via network");
            return storeRequest(rsuRequest);
         }

         @Override
         public Object apply(Object response) {
            return storeFetchedRequest((RsuStatusResponse) response);
         }
      }).onErrorResumeNext(this.rsuStorageFacade.fetchUpdate(vin)).doOnError(new Consumer() {
         public final void logUpdateFailure(Throwable err) {
            logger.warn("Failed to update rsuRequest for vin " + vin + ".", err);
         }

         @Override
         public void accept(Object error) {
            logUpdateFailure((Throwable) error);
         }
      }).doOnSuccess(new Consumer() {
         public final void publishRequest(RsuRequest rsuRequest) {
            // The relay is chosen by the VIN inside the request rather than by the parameter, so
            // the mapped response decides which observers receive it.
            requestRelayFor(rsuRequest.getVin()).accept(rsuRequest);
         }

         @Override
         public void accept(Object request) {
            publishRequest((RsuRequest) request);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(request, "rsuApiClient.getRsuStatu\u2026rsuRequest)\n            }");
      return request;
   }

   @Override
   public Completable deleteRequest(final String vin) {
      Intrinsics.checkParameterIsNotNull(vin, "vin");
      Completable deletion = this.rsuStorageFacade.deleteChunks(vin).doOnComplete(new Action() {
         @Override
         public final void run() {
            logger.debug("RSU Chunks deleted for (" + vin + ")");
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(deletion, "rsuStorageFacade.deleteC\u2026ks deleted for ($vin)\") }");
      return deletion;
   }

   /**
    * Merges a fetched request with the stored one for the same VIN. Identical values skip the
    * write and return the stored instance, and any other difference is saved over it.
    */
   private final Single<RsuRequest> storeRequest(final RsuRequest rsuRequest) {
      Single stored = this.rsuStorageFacade.getUpdateByVin(rsuRequest.getVin()).flatMap(new Function() {
         public final Single mergeWithExisting(RsuRequest existingRsuRequest) {
            Intrinsics.checkParameterIsNotNull(existingRsuRequest, "existingRsuRequest");
            Single result;
            if (Intrinsics.areEqual(rsuRequest, existingRsuRequest)) {
               logger.info("No update necessary: There is already a RsuRequest object with identical values.");
               result = Single.just(existingRsuRequest);
               Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(existingRsuRequest)");
            }
            else {
               // Same request ID but other values: the fetched object is changed to carry the
               // stored chunks before saving, so a status change on request A keeps A's chunks,
               // while a new request B is saved with its own.
               if (Intrinsics.areEqual(existingRsuRequest.getRequestId(), rsuRequest.getRequestId())) {
                  logger.info("Overwriting an existing rsuRequest: Using old dataChunks");
                  rsuRequest.setDataChunks(existingRsuRequest.getDataChunks());
               }

               logger.info("Overwriting an existing rsuRequest");
               result = persistRequest(rsuRequest);
            }

            return result;
         }

         @Override
         public Object apply(Object request) {
            return mergeWithExisting((RsuRequest) request);
         }
      }).onErrorResumeNext(new Function() {
         public final SingleSource<? extends RsuRequest> handleLookupError(Throwable error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            SingleSource result;
            // An RsuFailureException from the lookup is read as nothing stored yet and leads to a
            // first save; any other error is passed on unchanged.
            if (error instanceof RsuFailureException) {
               logger.info("No existing rsuRequest found: Saving a new request in storage");
               result = (SingleSource) persistRequest(rsuRequest);
            }
            else {
               logger.error("Updating current rsu request failed", error);
               result = (SingleSource) Single.error(error);
            }

            return result;
         }

         @Override
         public Object apply(Object error) {
            return handleLookupError((Throwable) error);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(stored, "rsuStorageFacade.getRsuR\u2026          }\n            }");
      return stored;
   }

   /**
    * Emits the very same request object, and only after the save completes; a failed save is
    * logged and fails the Single.
    */
   private final Single<RsuRequest> persistRequest(RsuRequest rsuRequest) {
      Single saved = this.rsuStorageFacade.saveRsuRequest(rsuRequest).doOnComplete(new Action() {
         @Override
         public final void run() {
            logger.debug("Successfully stored RsuRequest object locally");
         }
      }).doOnError(new Consumer() {
         public final void logStoreFailure(Throwable err) {
            logger.error("Failed to store RsuRequest object locally", err);
         }

         @Override
         public void accept(Object error) {
            logStoreFailure((Throwable) error);
         }
      }).andThen((SingleSource) Single.just(rsuRequest));
      Intrinsics.checkExpressionValueIsNotNull(saved, "rsuStorageFacade.saveRsu\u2026(Single.just(rsuRequest))");
      return saved;
   }

   /**
    * Pushes every stored change for the VIN into the relay of that request's VIN; a storage error
    * is logged and turns into an empty stream, so this subscription ends quietly instead of
    * reporting an error.
    */
   private final void subscribeToStorageUpdates(final String vin) {
      this.disposables.add(this.rsuStorageFacade.observeUpdate(vin).onErrorResumeNext(new Function() {
         public final Observable<RsuRequest> ignoreMissingRequest(Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            logger.debug("No RsuRequest in storage", throwable);
            return Observable.empty();
         }

         @Override
         public Object apply(Object error) {
            return ignoreMissingRequest((Throwable) error);
         }
      }).subscribe(new Consumer() {
         public final void publishRequest(RsuRequest rsuRequest) {
            requestRelayFor(rsuRequest.getVin()).accept(rsuRequest);
         }

         @Override
         public void accept(Object request) {
            publishRequest((RsuRequest) request);
         }
      }, new Consumer() {
         public final void logSubscriptionFailure(Throwable err) {
            logger.error("Failed to subscribe for storage requestUpdates", err);
         }

         @Override
         public void accept(Object error) {
            logSubscriptionFailure((Throwable) error);
         }
      }));
   }

   private final void subscribeToNetworkUpdates(final String vin) {
      // toSerialized lets triggers be fired from several threads, and switchMapSingle drops a
      // fetch still in flight when a newer trigger gets past the throttle.
      this.disposables.add(this.triggerFor(vin).toSerialized().throttleFirst(this.throttleMillis, TimeUnit.MILLISECONDS).switchMapSingle(new Function() {
         public final Single fetchOnTrigger(Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            logger.debug("updateRsuRequestTrigger was triggered for vin " + vin);
            // A failed fetch is swapped for a Single that never emits, so the outer chain stays
            // alive for the next trigger, which switches it out, instead of terminating.
            return RsuRequestManager.this.getRequest(vin).onErrorResumeNext(Single.<RsuRequest>never());
         }

         @Override
         public Object apply(Object obj) {
            return fetchOnTrigger((Unit) obj);
         }
      }).onErrorResumeNext(new Function() {
         public final Observable<RsuRequest> ignoreNetworkFailure(Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            logger.debug("Updating via network failed", throwable);
            return Observable.empty();
         }

         @Override
         public Object apply(Object error) {
            return ignoreNetworkFailure((Throwable) error);
         }
      }).subscribe(NoOpConsumer.INSTANCE, new Consumer() {
         public final void logSubscriptionFailure(Throwable err) {
            logger.error("Failed to subscribe for network requestUpdates", err);
         }

         @Override
         public void accept(Object error) {
            logSubscriptionFailure((Throwable) error);
         }
      }));
   }

   /**
    * While logged in, the composite holds this logout listener together with the per-VIN
    * subscriptions.
    */
   private final Disposable subscribeUserLoggedOut() {
      Disposable subscription = this.eventsProvider.logoutEvents().subscribe(new Consumer() {
         public final void onLoggedOut(Unit unit) {
            // Clearing also disposes this listener itself, leaving only a login listener; the
            // relays stay in the store with their last values.
            disposables.clear();
            disposables.add(subscribeUserLoggedIn());
         }

         @Override
         public void accept(Object obj) {
            onLoggedOut((Unit) obj);
         }
      }, new Consumer() {
         public final void logSubscriptionFailure(Throwable throwable) {
            logger.error("Unable to add subscription to user logged out", throwable);
         }

         @Override
         public void accept(Object error) {
            logSubscriptionFailure((Throwable) error);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(subscription, "eventsProvider.userLogge\u2026throwable)\n            })");
      return subscription;
   }

   private final Disposable subscribeUserLoggedIn() {
      Disposable subscription = this.eventsProvider.loginEvents().subscribe(new Consumer() {
         public final void onLoggedIn(Unit unit) {
            logger.debug("User logged in. Adding " + RsuRequestManager.class.getSimpleName() + " subscriptions");
            // refreshSubscriptions clears the composite again, disposing this login listener, and
            // re-adds a logout listener, so the two states alternate without listeners piling up.
            refreshSubscriptions();
         }

         @Override
         public void accept(Object obj) {
            onLoggedIn((Unit) obj);
         }
      }, new Consumer() {
         public final void logSubscriptionFailure(Throwable throwable) {
            logger.error("Unable to add subscription to user logged in", throwable);
         }

         @Override
         public void accept(Object error) {
            logSubscriptionFailure((Throwable) error);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(subscription, "eventsProvider.userLogge\u2026throwable)\n            })");
      return subscription;
   }

   /**
    * Lazily creates the per-VIN relay in the inherited store, keyed by the VIN plus the RsuRequest
    * class so it stays apart from the trigger stored under the same VIN.
    */
   private final BehaviorRelay<RsuRequest> requestRelayFor(String vin) {
      BehaviorRelay relay = (BehaviorRelay) this.get(vin, RsuRequest.class);
      if (relay == null) {
         relay = BehaviorRelay.create();
         this.putIfAbsent(vin, relay, RsuRequest.class);
         Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.create<Rsu\u2026RsuRequest::class.java) }");
      }

      return relay;
   }

   /**
    * Same lazy lookup as requestRelayFor, keyed by the Unit class instead; a trigger fired before
    * the network subscription exists is not replayed later.
    */
   private final PublishRelay<Unit> triggerFor(String vin) {
      PublishRelay relay = (PublishRelay) this.get(vin, Unit.class);
      if (relay == null) {
         relay = PublishRelay.create();
         this.putIfAbsent(vin, relay, Unit.class);
         Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<Unit\u2026, it, Unit::class.java) }");
      }

      return relay;
   }

   /**
    * Results are already published in doOnSuccess inside getRequest, so the network
    * subscription ignores emitted values.
    */
   private static final class NoOpConsumer implements Consumer {
      public static final NoOpConsumer INSTANCE;

      static {
         INSTANCE = new NoOpConsumer();
      }

      public final void ignore(RsuRequest rsuRequest) {
      }

      @Override
      public void accept(Object request) {
         this.ignore((RsuRequest) request);
      }
   }

   /**
    * Subscriptions start from the constructor, before any login event, for the vehicles the
    * repository reports at that moment.
    */
   public RsuRequestManager(RsuStatusMapper requestFactory, RsuStatusProvider rsuApiClient, RsuStore rsuStorageFacade, Session2 eventsProvider, VehicleRepository vehicleListService, long throttleMillis) {
      super();
      Intrinsics.checkParameterIsNotNull(requestFactory, "requestFactory");
      Intrinsics.checkParameterIsNotNull(rsuApiClient, "rsuApiClient");
      Intrinsics.checkParameterIsNotNull(rsuStorageFacade, "rsuStorageFacade");
      Intrinsics.checkParameterIsNotNull(eventsProvider, "eventsProvider");
      Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
      this.requestFactory = requestFactory;
      this.rsuApiClient = rsuApiClient;
      this.rsuStorageFacade = rsuStorageFacade;
      this.eventsProvider = eventsProvider;
      this.vehicleListService = vehicleListService;
      this.throttleMillis = throttleMillis;
      this.disposables = new CompositeDisposable();
      this.logger = LoggerFactory.getLogger("rsu");
      this.activeVins = ((List) new ArrayList());
      this.refreshSubscriptions();
   }

   /**
    * Rebuilds every subscription from scratch: activeVins is replaced with the VINs of
    * RSU-supported vehicles, and observeRequest adds VINs lazily after that.
    */
   private final synchronized void refreshSubscriptions() {
      // Disposing first stops a rebuild from stacking a second set of subscriptions on each VIN.
      this.disposables.clear();
      Iterable vehicles = (Iterable) RsuVehiclesKt.filterRsuSupported(this.vehicleListService);
      // collectionSizeOrDefault presizes the list with the vehicle count when the source is a
      // Collection and with 10 otherwise.
      Collection vins = new ArrayList(CollectionsKt.collectionSizeOrDefault(vehicles, 10));
      Iterator vehicleIterator = vehicles.iterator();
      while (vehicleIterator.hasNext()) {
         vins.add(((Vehicle) vehicleIterator.next()).getVin());
      }

      // The new list drops VINs that observeRequest added lazily; they get their subscriptions
      // again the next time observeRequest is called for them.
      this.activeVins = CollectionsKt.toMutableList(vins);
      // The logout listener joins the same composite, so the next logout or refresh disposes it
      // with everything else.
      this.disposables.add(this.subscribeUserLoggedOut());
      Iterator<String> vinIterator = this.activeVins.iterator();
      while (vinIterator.hasNext()) {
         String vin = vinIterator.next();
         this.subscribeToNetworkUpdates(vin);
         this.subscribeToStorageUpdates(vin);
      }
   }
}
