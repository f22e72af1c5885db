/*
 * Turns four kinds of view clicks into one stream of MapAction values and exposes derived vehicle
 * data for the finder map. The view's click methods push Unit into PublishRelays, each relay is
 * mapped to its own action, and the four results are merged behind observeViewState. Vehicle data
 * flows from the repository's active vehicle to its status, which cache() holds so that
 * coordinates and the last-updated text share one lookup. The repository and status service are
 * first called when something subscribes, not at construction.
 */
package de.torvatec.connected.lib.vehicle_finder.presenter;

import com.velmeto.api.maps.model.LatLng;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.TimestampFormatter;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_finder.action.MapAction;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the view all data it needs to display the right information in the map, information
 * attributes shown ... Executes services in order to collect this data. Handles UI actions and
 * sends them to the view to be interpreted.
 */
public final class VehicleFinderViewModel implements VehicleFinderView {
  private final VehicleRepository vehicleService;

  private final VehicleStatusService vehicleStatusService;

  private final DateTimeFormatter dateFormatter;

  private final LocationSource2 userLocationProvider;

  /**
   * Input relay for the click methods; a PublishRelay keeps no history, so clicks made while
   * nothing subscribes to observeViewState are dropped.
   */
  private final PublishRelay<Unit> locateCarClicked;

  private final PublishRelay<Unit> locateMeClicked;

  private final PublishRelay<Unit> navigateToCarClicked;

  private final Observable<? extends MapAction> locateMeActions;

  private final Observable<? extends MapAction> locateCarActions;

  private final Observable<MapAction> navigateToCarActions;

  private final PublishRelay<Unit> toggleMapViewClicked;

  private final Maybe<Vehicle> activeVehicle;

  /**
   * cache() lets the first subscriber trigger the status lookup and replays its single result, or
   * its empty completion, to every later subscriber. The position and the last-updated text
   * therefore come from one lookup for the life of this object, even if the active vehicle changes
   * later.
   */
  private final Maybe<A4AVehicleStatus> vehicleStatus;

  private final Maybe<LatLng> vehicleLatLng;

  private final Maybe<String> lastUpdatedText;

  private final Observable<Boolean> locationPermissionGranted;

  private final Observable<MapAction> actions;

  /**
   * Returns the last-updated timestamp text.
   */
  @Override public Maybe<String> getLastUpdatedText() {
    return lastUpdatedText;
  }

  /**
   * Emits the location permission state.
   */
  @Override public Observable<Boolean> observeLocationPermissionGranted() {
    return locationPermissionGranted;
  }

  /**
   * Returns the same merged Observable each time, but each subscriber builds its own chain, so the
   * initial vehicle-centering emission happens once per subscriber and every user-location read is
   * repeated per subscriber.
   */
  @Override public Observable<MapAction> observeViewState() {
    return actions;
  }

  @Override public void toggleMapView() {
    this.toggleMapViewClicked.accept(Unit.INSTANCE);
  }

  @Override public void locateCar() {
    this.locateCarClicked.accept(Unit.INSTANCE);
  }

  @Override public void navigateToCar() {
    this.navigateToCarClicked.accept(Unit.INSTANCE);
  }

  @Override public void locateMe() {
    this.locateMeClicked.accept(Unit.INSTANCE);
  }

  public VehicleFinderViewModel(
      VehicleRepository vehicleService,
      VehicleStatusService vehicleStatusService,
      DateTimeFormatter dateFormatter,
      LocationSource2 userLocationProvider,
      SessionController permissionsService) {
    super();
    Intrinsics.checkParameterIsNotNull(vehicleService, "vehicleService");
    Intrinsics.checkParameterIsNotNull(vehicleStatusService, "vehicleStatusService");
    Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
    Intrinsics.checkParameterIsNotNull(userLocationProvider, "userLocationProvider");
    Intrinsics.checkParameterIsNotNull(permissionsService, "permissionsService");
    this.vehicleService = vehicleService;
    this.vehicleStatusService = vehicleStatusService;
    this.dateFormatter = dateFormatter;
    this.userLocationProvider = userLocationProvider;
    this.locateCarClicked = PublishRelay.create();
    this.locateMeClicked = PublishRelay.create();
    this.navigateToCarClicked = PublishRelay.create();
    this.toggleMapViewClicked = PublishRelay.create();

    // Emits the active vehicle if there is one, otherwise completes empty.
    Maybe<Vehicle> deferredVehicle =
        Maybe.defer(
            new Callable<Maybe<Vehicle>>() {
              // When no vehicle is active this returns empty, so every Maybe built on it completes
              // without a value and no status lookup happens.
              public final Maybe<Vehicle> call() {
                Vehicle vehicle = VehicleFinderViewModel.this.vehicleService.getActiveVehicle();
                Maybe<Vehicle> result;
                if (vehicle != null) {
                  result = Maybe.just(vehicle);
                  if (result != null) {
                    return result;
                  }
                }

                result = Maybe.empty();
                return result;
              }
            });
    // checkExpressionValueIsNotNull throws if the built stream is null; the string argument is
    // only the message text.
    Intrinsics.checkExpressionValueIsNotNull(
        deferredVehicle, "Maybe.defer {\n          …: Maybe.empty()\n        }");
    this.activeVehicle = deferredVehicle;
    Maybe<A4AVehicleStatus> cachedStatus =
        this.activeVehicle
            .flatMap(
                new Function<Vehicle, Maybe<A4AVehicleStatus>>() {
                  // Reached at most once, because of the cache() below; an empty active vehicle
                  // skips it entirely.
                  public final Maybe<A4AVehicleStatus> apply(Vehicle activeVehicle) {
                    Intrinsics.checkParameterIsNotNull(activeVehicle, "activeVehicle");
                    return VehicleFinderViewModel.this.vehicleStatusService.getCachedStatus(
                        activeVehicle.getVin());
                  }
                })
            .cache();
    Intrinsics.checkExpressionValueIsNotNull(
        cachedStatus, "activeVehicle\n          …   }\n            .cache()");
    this.vehicleStatus = cachedStatus;
    this.vehicleLatLng =
        RxUtilsKt.mapNotNull(
            this.vehicleStatus,
            (Function1<? super A4AVehicleStatus, ? extends LatLng>)
                (new Function1<A4AVehicleStatus, LatLng>() {
                  // The resulting Maybe yields at most one LatLng, which every locate-car and
                  // navigate-to-car click reuses.
                  public final LatLng invoke(A4AVehicleStatus it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return it.coordinates();
                  }
                }));
    Observable locateMe = this.locateMeClicked;
    Intrinsics.checkExpressionValueIsNotNull(locateMe, "locateMeClicked");
    Observable centerOnUser =
        RxUtilsKt.mapNotNull(
                locateMe,
                (Function1<? super Unit, ? extends LatLng>)
                    (new Function1<Unit, LatLng>() {
                      // Reads the user position when each click arrives rather than when the
                      // stream is built, so each Locate Me click uses the provider's current
                      // value.
                      public final LatLng invoke(Unit it) {
                        return VehicleFinderViewModel.this.userLocationProvider.getLatLng();
                      }
                    }))
            .map(
                new Function<LatLng, MapAction.CenterOnUser>() {
                  public final MapAction.CenterOnUser apply(LatLng userLatLng) {
                    Intrinsics.checkParameterIsNotNull(userLatLng, "userLatLng");
                    return new MapAction.CenterOnUser(userLatLng);
                  }
                });
    Intrinsics.checkExpressionValueIsNotNull(
        centerOnUser, "locateMeClicked\n        …enterOnUser(userLatLng) }");
    this.locateMeActions = RxUtilsKt.observeOnMain(centerOnUser);
    // startWith emits the vehicle position once on subscription, before any click, so a new
    // subscriber is centered on the vehicle at once; if vehicleLatLng is empty, only click-driven
    // actions follow.
    Observable centerOnVehicle =
        this.locateCarClicked
            .flatMapMaybe(
                new Function<Unit, Maybe<LatLng>>() {
                  // Each click resubscribes to the cached vehicleLatLng and replays the same
                  // coordinates; when it is empty the click emits nothing.
                  public final Maybe<LatLng> apply(Unit it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return VehicleFinderViewModel.this.vehicleLatLng;
                  }
                })
            .startWith(this.vehicleLatLng.toObservable())
            .map(
                new Function<LatLng, MapAction.CenterOnVehicle>() {
                  public final MapAction.CenterOnVehicle apply(LatLng vehicleLatLng) {
                    Intrinsics.checkParameterIsNotNull(vehicleLatLng, "vehicleLatLng");
                    return new MapAction.CenterOnVehicle(vehicleLatLng);
                  }
                });
    Intrinsics.checkExpressionValueIsNotNull(
        centerOnVehicle, "locateCarClicked\n       …nVehicle(vehicleLatLng) }");
    this.locateCarActions = RxUtilsKt.observeOnMain(centerOnVehicle);
    // Built like the locate-car chain but without startWith, so directions appear only after a
    // click; it is not wrapped in observeOnMain itself, only through the merged stream.
    Observable walkingDirections =
        this.navigateToCarClicked
            .flatMapMaybe(
                new Function<Unit, Maybe<LatLng>>() {
                  public final Maybe<LatLng> apply(Unit it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return VehicleFinderViewModel.this.vehicleLatLng;
                  }
                })
            .map(
                (Function<LatLng, MapAction.ShowWalkingDirectionsToVehicle>)
                    (new Function<LatLng, MapAction.ShowWalkingDirectionsToVehicle>() {
                      public final MapAction.ShowWalkingDirectionsToVehicle apply(
                          LatLng latLng) {
                        Intrinsics.checkParameterIsNotNull(latLng, "latLng");
                        return new MapAction.ShowWalkingDirectionsToVehicle(latLng);
                      }
                    }));
    Intrinsics.checkExpressionValueIsNotNull(
        walkingDirections, "navigateToCarClicked\n   …ctionsToVehicle(latLng) }");
    this.navigateToCarActions = walkingDirections;
    this.lastUpdatedText =
        RxUtilsKt.observeOnMain(
            RxUtilsKt.mapNotNull(
                this.vehicleStatus,
                (Function1<? super A4AVehicleStatus, ? extends String>)
                    (new Function1<A4AVehicleStatus, String>() {
                      // Formats the timestamp of the same cached status with the injected
                      // dateFormatter, so no second lookup is made.
                      public final String invoke(A4AVehicleStatus a4aStatus) {
                        Intrinsics.checkParameterIsNotNull(a4aStatus, "a4aStatus");
                        return TimestampFormatter.formatVehicleStatusTimestamp(
                            VehicleFinderViewModel.this.dateFormatter, a4aStatus);
                      }
                    })));
    // Unlike the vehicle streams, observeEnabled is called here at construction; only the
    // subscription to its result waits for a subscriber.
    this.locationPermissionGranted = RxUtilsKt.observeOnMain(permissionsService.observeEnabled());
    Observable userActions = this.locateMeActions;
    Observable vehicleActions = this.locateCarActions;
    Observable directionsActions = this.navigateToCarActions;
    Observable toggleActions =
        this.toggleMapViewClicked.map(
            new Function<Unit, MapAction.ToggleMapView>() {
              public final MapAction.ToggleMapView apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return MapAction.ToggleMapView.INSTANCE;
              }
            });
    // mergeArray interleaves the four streams in arrival order, and array order gives none of them
    // priority; an error from any source, such as a failed status lookup, ends the whole merged
    // stream.
    ObservableSource[] sources =
        new ObservableSource[]{userActions, vehicleActions, directionsActions, toggleActions};
    Observable mergedActions = Observable.mergeArray(sources);
    Intrinsics.checkExpressionValueIsNotNull(mergedActions, "Observable.mergeArray(\n …ToggleMapView }\n        )");
    // observeOnMain is applied again to the merged result, which also covers the navigate-to-car
    // and toggle streams that were not wrapped on their own.
    this.actions = RxUtilsKt.observeOnMain(mergedActions);
  }
}
