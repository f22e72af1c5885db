/*
 * Watches the vehicle's fuel range and, when a trip with a final destination is set, asks the map
 * gateway for the route length from the last known location and compares the two. startRendering
 * stores the shared BCOContextWidgetData and opens two subscriptions in the disposal bag: one for
 * real fuel updates and one for a debug relay. stopRendering clears that bag. Both paths end in
 * the lazily created renderer's update, and its bitmaps come back through
 * safeInsufficientFuelUpdateObservable tagged as INSUFFICIENT_FUEL. The data object is written by
 * the fuel stream and read again when the widget is built.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_fuel_warning;

import android.graphics.Bitmap;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetType;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.fuel_warning.BCOFuelWarningWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty.IBCOInsufficientFuelWidgetRenderer;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.models.VehicleFuelInfo;
import de.torvatec.connected.lib.a4a.common.internal.CallStackMonitor;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.route.request.RouteRequest;
import de.torvatec.connected.lib.apis.gateway.models.route.response.TripStatus;
import de.torvatec.connected.lib.common.extensions.NullSafeUtilsKt;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.DistanceRounding;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.localization.LookupTables;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Func1;

/**
 * Coordinates the rendering of the warning indicating that there is possibly not enough fuel to reach the next destination.
 * For the rendering an insufficient fuel widget renderer is used.
 */
public final class BCOInsufficientFuelWidgetCoordinator extends CallStackMonitor implements IBCOInsufficientFuelWidgetCoordinator {


    private final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Holds every subscription opened by startRendering. Clearing it in stopRendering disposes
     * them and leaves the bag usable for a later start.
     */
    private final CompositeDisposable disposeBag;
    private final IBCOWidgetRendererFactory rendererFactory;
    private final ICdsFuelService cdsFuelService;
    private final IVehicleUserLocationProvider vehicleUserLocationProvider;
    private final IMapGatewayApi gatewayApi;
    private final IBCOTrafficRequestFactory trafficRequestFactory;
    private final DistanceFormatter distanceConverter;
    private final PublishRelay<Boolean> debugTrigger;

    /**
     * Tolerance in meters when comparing the remaining fuel range with the trip length.
     */
    private final int INSUFFICIENT_FUEL_FOR_TRIP_THRESHOLD_METERS = 30 * 1000;

    /**
     * Throttle interval in seconds for updates from the cds fuel service
     */
    private final long DATA_THROTTLE_INTERVAL_SECONDS = 30L;

    /**
     * Context for the current rendering run. It supplies trip, language and distance unit, and it
     * receives the latest positive fuel range written by the fuel stream.
     */
    private BCOContextWidgetData data;

    /**
     * Fetches the renderer from the factory on first access only, so the fuel stream, the debug
     * trigger and the update observable all share one instance.
     */
    private final Lazy insufficientFuelWidgetRendererDelegate = kotlin.LazyKt.lazy(new Function0<IBCOInsufficientFuelWidgetRenderer>() {
        @Override
        public IBCOInsufficientFuelWidgetRenderer invoke() {
            return rendererFactory.getInsufficientFuelWidgetRenderer();
        }
    });
    private IBCOInsufficientFuelWidgetRenderer getInsufficientFuelWidgetRenderer() {
        return (IBCOInsufficientFuelWidgetRenderer) insufficientFuelWidgetRendererDelegate.getValue();
    }

    public BCOInsufficientFuelWidgetCoordinator(CompositeDisposable disposeBag,
                                                IBCOWidgetRendererFactory rendererFactory,
                                                ICdsFuelService cdsFuelService,
                                                IVehicleUserLocationProvider vehicleUserLocationProvider,
                                                IMapGatewayApi gatewayApi,
                                                IBCOTrafficRequestFactory trafficRequestFactory,
                                                DistanceFormatter distanceConverter,
                                                PublishRelay<Boolean> debugTrigger) {
        super();
        this.disposeBag = disposeBag;
        this.rendererFactory = rendererFactory;
        this.cdsFuelService = cdsFuelService;
        this.vehicleUserLocationProvider = vehicleUserLocationProvider;
        this.gatewayApi = gatewayApi;
        this.trafficRequestFactory = trafficRequestFactory;
        this.distanceConverter = distanceConverter;
        this.debugTrigger = debugTrigger;
    }


    @Override
    public void startRendering(final BCOContextWidgetData data) {
        LOGGER.debug("Insufficient fuel executor (re-)started at " + System.currentTimeMillis());
        // Stored before subscribing because both subscription callbacks read this field.
        this.data = data;
        subscribeToFuelService();
        subscribeToFuelServiceDebugTrigger();
    }

    @Override
    public void stopRendering() {
        disposeBag.clear();
    }

    @SuppressWarnings("unchecked")
    @Override
    public rx.Observable<BCORendererResult> safeInsufficientFuelUpdateObservable() {
        notifyCallStackFor("safeInsufficientFuelUpdateObservable");
        // Bridges the renderer's RxJava 2 bitmap stream to RxJava 1, keeping only the latest
        // bitmap under backpressure, and wraps each bitmap as an INSUFFICIENT_FUEL result.
        rx.Observable<BCORendererResult> observable = RxJavaInterop.toV1Observable(
                getInsufficientFuelWidgetRenderer().fuelWarningWidgetUpdate(), BackpressureStrategy.LATEST)
                .flatMap(new Func1<Bitmap, rx.Observable<BCORendererResult>>() {
                    @Override
                    public rx.Observable<BCORendererResult> call(Bitmap bitmap) {
                        // Resets the CallStackMonitor record for this key once a bitmap arrives,
                        // so earlier resubscriptions stop counting toward the overflow check
                        // below.
                        resetCallStackFor("safeInsufficientFuelUpdateObservable");
                        return rx.Observable.just(new BCORendererResult(bitmap, BCOWidgetType.INSUFFICIENT_FUEL));
                    }
                }).onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends BCORendererResult>>() {
                    @Override
                    public rx.Observable<BCORendererResult> call(Throwable e) {
                        // On error the method calls itself to build a fresh subscription chain,
                        // and each such call notifies the monitor. Once the monitor reports
                        // overflow, the chain ends with an error instead of recursing further.
                        if (!isCallStackOverflowing("safeInsufficientFuelUpdateObservable")) {
                            LOGGER.warn("WARNING! Insufficient fuel widget - Will resubscribe.", e);
                            return safeInsufficientFuelUpdateObservable();
                        }
                        return rx.Observable.error(new RuntimeException(
                                "Insufficient fuel widget - Possible infinite loop detected. Abandoning subscription for runtime safety reasons."));
                    }
                });
        return observable;
    }

    private void subscribeToFuelService() {
        // throttleFirst passes the first fuel update and drops the rest for the next 30 seconds,
        // so route requests are made at most about once per interval. mapNotNull drops updates
        // whose range is missing or not positive, such as 0 m, so those trigger no route request.
        disposeBag.add(RxUtilsKt.mapNotNull(
                RxJavaInterop.toV2Observable(cdsFuelService.fuelInformation())
                        .throttleFirst(DATA_THROTTLE_INTERVAL_SECONDS, TimeUnit.SECONDS),
                (VehicleFuelInfo fuelInformation) -> {
                    Integer remainingFuelRangeMeters = fuelInformation.getFuelRange();
                    if (remainingFuelRangeMeters != null && remainingFuelRangeMeters > 0) {
                        return remainingFuelRangeMeters;
                    } else {
                        return null;
                    }
                })
                .flatMap(new Function<Integer, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> apply(Integer fuelRangeInMeters) throws Exception {
                        // Saved before the route request so that the subscriber below compares the
                        // trip length against this same range and displays it.
                        data.setRemainingFuelRangeMeters(fuelRangeInMeters);
                        // A failed route request becomes an empty stream. One gateway error then
                        // skips this update instead of terminating the whole fuel subscription
                        // through flatMap.
                        return getTrafficObservableToDestination()
                                .onErrorResumeNext(Observable.<Integer>empty());
                    }
                })
                .subscribe(
                        new Consumer<Integer>() {
                            @Override
                            public void accept(Integer tripLength) throws Exception {
                                String message = getWidgetMessage(tripLength);
                                // Null when the range lies more than the 30 km tolerance above the
                                // trip length (see getTitleStringDependingOnRange), or when the
                                // helper skipped the callback. In both cases the renderer gets no
                                // update.
                                if (message != null) {
                                    LOGGER.debug("Displaying insufficient fuel widget. Distance to destination is " +
                                            tripLength + " while remaining fuel range is " + data.getRemainingFuelRangeMeters() + " m.");
                                    // The remaining range is converted from meters to whole
                                    // kilometers or miles, according to the context's distance
                                    // unit, before it is passed to the renderer.
                                    getInsufficientFuelWidgetRenderer().update(new
                                            BCOFuelWarningWidgetData((int) convertToHmiDistance(data.getDistanceUnit(), data.getRemainingFuelRangeMeters()), data.getDistanceUnit(), message));
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                LOGGER.warn("WARNING! Unable to compute cds fuel information. This is not a good thing.", e);
                            }
                        }));
    }

    private
    String getWidgetMessage(int tripLength) {
        // A Ref holder lets the anonymous callback write the result, since it cannot assign a
        // local variable. The result stays null if the helper does not invoke the callback.
        final Ref.ObjectRef<String> message = new Ref.ObjectRef<>();
        message.element = null;
        // 4, null: the third argument takes its default value
        NullSafeUtilsKt.letBothNotBlank(tripLength, data.getRemainingFuelRangeMeters(), false, new Function2<Integer, Integer, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(Integer tripLength, Integer remainingFuelRangeMeters) {
                message.element = getTitleStringDependingOnRange(tripLength, remainingFuelRangeMeters);
                return kotlin.Unit.INSTANCE;
            }
        }, 4, null);
        return message.element;
    }

    private Observable<Integer> getTrafficObservableToDestination() {
        Observable<Integer> observable;
        LatLng currentPosition = vehicleUserLocationProvider.lastKnownLocation();
        Destination finalDestination;

        Trip trip = data.getTrip();
        if (trip != null) {
            finalDestination = trip.getFinalDestination();
        } else {
            finalDestination = null;
        }

        // A missing location, or a trip without a final destination, yields an empty stream. The
        // fuel update then produces no trip length and no widget.
        if (currentPosition != null && finalDestination != null) {
            RouteRequest request = trafficRequestFactory.build(0,
                            currentPosition.latitude,
                            currentPosition.longitude,
                            finalDestination.getLatitude(),
                            finalDestination.getLongitude());
            // The gateway call is subscribed on the IO scheduler, and responses without a trip
            // length are dropped, so the stream may complete without emitting.
            observable = RxUtilsKt.mapNotNull(
                    RxUtilsKt.subscribeOnIO(RxJavaInterop.toV2Observable(gatewayApi.getTraffic(request))),
                    (TripStatus it) -> it.getTripLength());
        } else {
            observable = Observable.empty();
        }
        return observable;
    }

    private void subscribeToFuelServiceDebugTrigger() {
        // Every value on the debug relay, whatever its content, renders a sample widget with a
        // fixed distance, miles as unit and the British English text for key 286, ignoring the
        // context data.
        disposeBag.add(debugTrigger.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                String output = LookupTables.getLocalizedString(286, LanguageCodeHelper.getIsoLanguageCode(VehicleLanguage.EN_UK));
                getInsufficientFuelWidgetRenderer().update(new BCOFuelWarningWidgetData(1337, Unit.Distance.MILES, output));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                LOGGER.warn("WARNING! Could not trigger vehicle fuel debug", e);
            }
        }));
    }

    /**
     * Picks one of three outcomes by comparing the range with the trip length plus or minus 30,000
     * m, and the "probably" check runs first. Example with a 100,000 m trip: a range of 80,000 m
     * lies within 70,000..130,000 and gives string 285. A range of 60,000 m is below 70,000 and
     * gives 286. A range of 140,000 m matches neither and returns null.
     */
    private String getTitleStringDependingOnRange(int tripLength, int remainingRange) {
        String result = null;
        if (isProbablyNotEnoughFuel(tripLength, remainingRange)) {
            result = LookupTables.getLocalizedString(285, LanguageCodeHelper.getIsoLanguageCode(data.getLanguage()));
        } else if (isNotEnoughFuel(tripLength, remainingRange)) {
            result = LookupTables.getLocalizedString(286, LanguageCodeHelper.getIsoLanguageCode(data.getLanguage()));
        }
        return result;
    }

    private boolean isProbablyNotEnoughFuel(int tripLength, int remainingRange) {
        // Both bounds are inclusive. A range of exactly the trip length minus 30,000 m still falls
        // in this band rather than in isNotEnoughFuel.
        return remainingRange >= tripLength - INSUFFICIENT_FUEL_FOR_TRIP_THRESHOLD_METERS && remainingRange <= tripLength + INSUFFICIENT_FUEL_FOR_TRIP_THRESHOLD_METERS;
    }

    private boolean isNotEnoughFuel(int tripLength, int remainingRange) {
        return remainingRange < tripLength - INSUFFICIENT_FUEL_FOR_TRIP_THRESHOLD_METERS;
    }


    private int convertToHmiDistance(Unit.Distance distanceUnit, int meters) {
        // Example: 45,600 m becomes 45.6 km. For kilometers this is rounded to zero decimals;
        // otherwise it is first converted to miles by the formatter and then rounded. Any unit
        // other than KILOMETERS is treated as miles.
        double kilometers = ((double) meters) / 1000;
        if (distanceUnit == Unit.Distance.KILOMETERS) {
            return (int) DistanceRounding.round(kilometers, 0);
        } else {
            return (int) DistanceRounding.round(distanceConverter.toMiles(kilometers), 0);
        }
    }



}
