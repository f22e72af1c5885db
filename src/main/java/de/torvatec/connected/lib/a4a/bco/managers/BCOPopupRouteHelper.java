/*
 * Decides whether a single-trip popup should be shown in the car and, if so, publishes its route
 * through bcoRoute. determinePopupRoute readies the CDS data hub, then the navigation service, and
 * stops if either is not ready; otherwise it runs one reactive chain that reads the navigation
 * status once, checks for an active offboard trip, fetches the next trip and asks the smart
 * navigation service about it. Any step ruling out a popup ends the chain with an error that is
 * only logged.
 */
package de.torvatec.connected.lib.a4a.bco.managers;

import android.annotation.SuppressLint;

import com.sysalio.connected.CarContext;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.a4a.bco.exceptions.BCONoPopupNeededException;
import de.torvatec.connected.lib.a4a.bco.managers.models.BCORouteData;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;

import kotlin.collections.CollectionsKt;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Orchestrate the decision process to determine which popup route should be taken.
 */

public final class BCOPopupRouteHelper implements IBCOPopupRouteHelper {


  private final ITripProviderService tripProviderService;
  private final JourneyRepository journeyRepository;
  private final ICdsDataHub cdsDataHub;
  private final ICdsNavigationService cdsNavigationService;
  private final ISmartNavService smartNavService;
  private final Logger logger = LoggerFactory.getLogger("a4a");


  /**
   * Returns the route of the popup. Only emits when a popup should be displayed.
   */
  @Override public Observable<BCORouteData> bcoRoute() {
    return routeData;
  }

  /**
   * A PublishRelay never terminates, so chain failures never reach bcoRoute subscribers, and a
   * subscriber arriving after a route was accepted does not receive it.
   */
  private final PublishRelay<BCORouteData> routeData = PublishRelay.create();

  public BCOPopupRouteHelper(ITripProviderService tripProviderService,
      JourneyRepository journeyRepository, ICdsDataHub cdsDataHub,
      ICdsNavigationService cdsNavigationService, ISmartNavService smartNavService) {
    this.tripProviderService = tripProviderService;
    this.journeyRepository = journeyRepository;
    this.cdsDataHub = cdsDataHub;
    this.cdsNavigationService = cdsNavigationService;
    this.smartNavService = smartNavService;
  }

  /**
   * Starts determining which popup should be taken. The result will be available in the
   * {@see bcoRoute}.
   *
   * @param carContext The car context used to ready the CDS services
   */
  @Override public void determinePopupRoute(CarContext carContext) {

    // The hub is readied and checked before the navigation service; if the hub is not ready, the
    // navigation service is never touched and no route is emitted.
    cdsDataHub.highFive(carContext);
    if (!cdsDataHub.isReady()) {
      logger.warn("Could not ready CdsDataHub. Popup route will not be determined.");
      return;
    }

    cdsNavigationService.highFive(carContext);
    if (!cdsNavigationService.isReady()) {
      logger.warn("Could not ready CdsNavigationService. Popup route will not be determined.");
      return;
    }

    conductPopupEvaluation();
  }

  @SuppressLint("RxLeakedSubscription")
  private void conductPopupEvaluation() {
    // The Disposable is not kept, so each call starts an independent evaluation that runs to its
    // end. The chain finishes as a Maybe: if the smart navigation service completes empty, neither
    // handler runs and nothing is emitted or logged.
    RxUtilsKt.subscribeOnIO(getNavigationStatus())
        .flatMapCompletable(it -> evaluateNavigationStatus(it))
        .andThen(nextTrip())
        .flatMapMaybe((Function<Trip, Maybe<Trip>>) it -> nextTripToStartNavigation(it))
        .subscribe(tripWithinTtl -> routeData.accept(
            new BCORouteData(BCOSingleTripPopupCarActivity.Companion.getBundle(tripWithinTtl),
                BCOSingleTripPopupCarActivity.class)),
            throwable -> {
              // BCONoPopupNeededException marks an expected reason for no popup, such as active
              // navigation or an offboard trip, and is logged at debug; any other error is logged
              // at warn.
              if (throwable instanceof BCONoPopupNeededException) {
                logger.debug(((BCONoPopupNeededException) throwable).getMessage());
              } else {
                logger.warn("BCO will not display a popup", throwable);
              }
            }
        );
  }

  private Observable<Boolean> getNavigationStatus() {
    // defaultIfEmpty treats a status stream that completes without a value as inactive navigation,
    // and take(1) makes the chain proceed once, on the first status only.
    return RxJavaInterop.toV2Observable(cdsNavigationService.navigationStatus())
        .defaultIfEmpty(Boolean.FALSE)
        .take(1L);
  }

  private Completable evaluateNavigationStatus(boolean isNavigationActive) {
    if (isNavigationActive) {
      return Completable.error(
          new BCONoPopupNeededException("Navigation is active. No popup will be displayed."));
    } else {
      logger.debug("Navigation is not active. Continuing popup logic.");
      // Its error is logged here at debug and then passed on, so the final handler logs it again.
      return activeOffboardTrip()
          .doOnError(e -> logger.debug(e.getMessage()))
          .doOnComplete(() -> logger.debug("No active offboard trip. Continuing popup logic."));
    }
  }

  private Single<Trip> nextTrip() {
    return tripProviderService
        .getNext()
        .doOnError(e -> logger.debug("No next trip. No popup will be displayed."))
        .doOnSuccess(e -> logger.debug("Next trip found. Continuing popup logic."));
  }

  /**
   * An empty Maybe means no popup; an error reaches the final handler unchanged.
   */
  private Maybe<Trip> nextTripToStartNavigation(Trip trip) {
    return smartNavService.retrieveNextTripToStartNavigation(CollectionsKt.listOf(trip))
        .onErrorResumeNext((Function<Throwable, Maybe<Trip>>) throwable -> Maybe.error(throwable));
  }

  private Completable activeOffboardTrip() {
    return
        journeyRepository
            .observeActiveTrip()
            .take(1L)
            .flatMapCompletable(activeTripWrapper -> {
              if (activeTripWrapper.getTrip() != null) {
                return Completable.error(new BCONoPopupNeededException("We have an active trip offboard. Passing the procedure logic to the sync service"));
              } else {
                return Completable.complete();
              }
            });
  }
}
