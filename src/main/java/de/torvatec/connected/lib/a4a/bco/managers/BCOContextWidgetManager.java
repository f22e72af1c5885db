/*
 * Collects the bitmaps produced by six widget coordinators, keeps the latest one per widget type,
 * and stacks one top widget over one bottom widget into a single 540x477 image. The combined image
 * is published through a relay and throttled to one emission every 20 seconds. start(Trip,
 * boolean) subscribes to every coordinator and to the vehicle units and user location streams in a
 * CompositeSubscription, then starts rendering. stop undoes this and either keeps a snapshot that
 * the next start reuses for the same trip or cleans up the stored bitmaps. A change of vehicle
 * units, or the first location when there is no trip, starts all renderers again.
 */
package de.torvatec.connected.lib.a4a.bco.managers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.data.VehicleUnits;
import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.a4a.bco.managers.models.BCOContextWidgetManagerState;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IWidgetManagerCollection;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetType;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_fuel_warning.IBCOInsufficientFuelWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.IBCOParticipantsWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic.IBCOTrafficWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics.IBCOTripStatisticsWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_walking_hint.IBCOWalkingHintWidgetCoordinator;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather.IBCOWeatherWidgetCoordinator;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.internal.CallStackMonitor;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.journey_management.model.Trip;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class BCOContextWidgetManager extends CallStackMonitor implements IBCOContextWidgetManager {

    private static final Logger LOGGER = LoggerFactory.getLogger("console");
    /**
     * Minimum gap between two published composite images; renderResultNext clears the timestamp
     * for some widget types so they skip this wait.
     */
    private final static long WIDGET_UPDATE_MIN_INTERVAL_MS = TimeUnit.SECONDS.toMillis(20);

    @Inject
    ICdsMetaService cdsMetaService;

    @Inject
    IVehicleUserLocationProvider vehicleUserLocationProvider;

    @Inject
    IBCOTrafficWidgetCoordinator trafficWidgetCoordinator;

    @Inject
    IBCOWeatherWidgetCoordinator weatherWidgetCoordinator;

    @Inject
    IBCOParticipantsWidgetCoordinator participantsWidgetCoordinator;

    @Inject
    IBCOInsufficientFuelWidgetCoordinator insufficientFuelWidgetCoordinator;

    @Inject
    IBCOWalkingHintWidgetCoordinator walkingHintWidgetCoordinator;

    @Inject
    IBCOTripStatisticsWidgetCoordinator tripStatisticsWidgetCoordinator;

    @Inject
    IWidgetManagerCollection managerCollection;

    @Inject
    IBCOBitmapHelper bitmapHelper;

    @Inject
    CarCloudHelper carCloudHelper;

    /**
     * Holds the latest bitmap per widget type, and updateContextWidget fills it even while
     * throttled; restoreLastState may replace the whole map with the snapshot's map.
     */
    private Map<BCOWidgetType, Bitmap> widgetMap = Collections.synchronizedMap(new HashMap<BCOWidgetType, Bitmap>());

    /**
     * Being a BehaviorRelay, it replays the most recent composite to each new subscriber of
     * contextWidget().
     */
    private BehaviorRelay<Bitmap> contextWidget = BehaviorRelay.create();

    private CompositeSubscription compositeSubscription;
    /**
     * Snapshot written by stop(true) and read once by the next start, which either restores it or
     * discards it.
     */
    private BCOContextWidgetManagerState lastState;

    /**
     * A value of 0 means nothing has been published since the last reset, so the next check passes
     * at once (0 + 20000 <= now).
     */
    private long lastWidgetUpdate = 0;
    private CarContext carContext;
    /**
     * Null between stop and the next start; initInstanceWidgetDataIfNeeded creates it when a start
     * finds it null.
     */
    private BCOContextWidgetData widgetData = null;
    private boolean isHomeState = false;
    private boolean isStarted = false;

    private Action1<BCORendererResult> renderResultNext = new Action1<BCORendererResult>() {
        @Override
        public void call(BCORendererResult renderResult) {
            // Results for these three types clear the throttle, so they are composed immediately.
            // For example, if traffic was published at t=5s and a fuel result arrives at t=10s,
            // the fuel result is still published.
            if (renderResult.getType() == BCOWidgetType.INSUFFICIENT_FUEL ||
                    renderResult.getType() == BCOWidgetType.TRIP_STATISTICS ||
                    renderResult.getType() == BCOWidgetType.WALKING_HINT) {
                resetLastWidgetUpdateTime();
            }
            // Any other type arriving inside the 20-second window is only stored and shows up in
            // the next allowed composite.
            updateContextWidget(renderResult.getBitmap(), renderResult.getType());
            LOGGER.trace("OK! " + renderResult.getType() + " widget - rendering complete");
        }
    };

    private Action1<Throwable> renderResultError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            // An error ends that coordinator's subscription; nothing here subscribes again.
            LOGGER.error("ERROR! Widget - Subscription is rendered useless. (not good...)", throwable);
        }
    };

    public BCOContextWidgetManager(CarContext carContext) {
        // Injection fills every @Inject field before the constructor stores the context;
        // construction does not start anything.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        this.carContext = carContext;
    }

    @Override
    public void start(Trip trip, boolean isHomeState) {
        // The guard prevents a second set of subscriptions; the isHomeState of a repeated call is
        // ignored until stop runs.
        if (isStarted) {
            LOGGER.trace("Manager is already started. No need to restart.");
            return;
        }
        // Registered here and removed in stop, so the collection only holds started managers.
        managerCollection.add(this);
        // A new CompositeSubscription is needed on each start because stop unsubscribed the
        // previous one, and an unsubscribed RxJava 1 composite immediately unsubscribes anything
        // added to it.
        this.compositeSubscription = new CompositeSubscription();
        this.isHomeState = isHomeState;
        this.start(trip);
    }

    private void start(Trip trip) {
        // The order matters. widgetData must exist before setTrip, and restoreLastState compares
        // the newly set trip with the snapshot. updateVehicleUnits then writes current units into
        // whichever data object survived the restore, and the renderers start last with that final
        // object.
        initInstanceWidgetDataIfNeeded();
        this.widgetData.setTrip(trip);
        initVehicleUserLocationProvider();
        subscribeToCdsData();
        restoreLastState();
        updateVehicleUnits();
        startAllRenderer();
        // The manager is marked started only after all renderers run; cleanUpCheck relies on this
        // flag.
        this.isStarted = true;
        LOGGER.debug("Context widget manager: " + hashCode() + " re-started.");
    }

    @Override
    public void stop(boolean retainState) {
        if (!isStarted) {
            LOGGER.trace("Already stopped.");
            return;
        }
        LOGGER.trace("Stopping");
        // Unsubscribing first stops new results from reaching widgetMap while it is saved, cleaned
        // up and cleared.
        compositeSubscription.unsubscribe();
        // Runs before widgetData is set to null because storeLastState reads both widgetData and
        // widgetMap.
        retainState(retainState);
        // Bitmaps are cleaned up only when no snapshot is kept; with retainState true they are
        // left for the restored map.
        stopRendering(!retainState);
        managerCollection.remove(this);
        widgetData = null;
        isStarted = false;
        // Clearing the timestamp lets the first composite after the next start be published
        // without waiting.
        resetLastWidgetUpdateTime();
        LOGGER.debug("Context widget manager: " + hashCode() + " stopped. Retaining state: " + retainState);
    }

    private void retainState(boolean retainState) {
        if (retainState) {
            storeLastState();
        }
        else {
            lastState = null;
        }
    }

    private void storeLastState() {
        Pair<Integer, Integer> currentState = trafficWidgetCoordinator.getCurrentState();
        // Stores the traffic coordinator's current pair, which restoreLastState later hands back
        // as the initial and last stored trip lengths, together with the widget data and map.
        lastState = new BCOContextWidgetManagerState(widgetData, currentState.getFirst(), currentState.getSecond(), widgetMap);
    }

    private void restoreLastState() {
        if (lastState != null) {
            // The snapshot is restored only when both the new data and the stored data are trips
            // with equal ids. For example, stop(true) on trip A followed by start with trip B
            // drops the snapshot and leaves the traffic state untouched.
            if (widgetData.isTrip()
                    && lastState.getWidgetData().isTrip()
                    && widgetData.getTrip().getId().equals(lastState.getWidgetData().getTrip().getId())) {
                trafficWidgetCoordinator.setCurrentState(
                        new Pair<>(lastState.getTrafficInitialTripLength(), lastState.getTrafficLastStoredTripLength()));

                // Replaces the widgetData that start just filled; it refers to a trip with the
                // same id.
                widgetData = lastState.getWidgetData();
                widgetMap = lastState.getWidgetMap();
                lastState = null;
            }
        }
        // Cleared on every path so a snapshot is used at most once.
        this.lastState = null;
    }

    private void subscribeToParticipantsUpdates() {
        compositeSubscription.add(
                participantsWidgetCoordinator.safeParticipantsUpdateObservable().subscribe(renderResultNext, renderResultError)
        );
    }

    private void subscribeToWeatherUpdates() {
        compositeSubscription.add(
                weatherWidgetCoordinator.safeWeatherUpdateObservable().subscribe(renderResultNext, renderResultError)
        );
    }

    private void subscribeToTrafficUpdates() {
        compositeSubscription.add(
                trafficWidgetCoordinator.safeTrafficUpdateObservable().subscribe(renderResultNext, renderResultError)
        );
    }

    /**
     * The walking hint and trip statistics coordinators return RxJava 2 sources, which are
     * converted to RxJava 1 with LATEST backpressure so only the newest result is kept when the
     * subscriber lags.
     */
    private void subscribeToWalkingHintUpdates() {
        compositeSubscription.add(
                RxJavaInterop.toV1Observable(
                        walkingHintWidgetCoordinator.safeWalkingHintUpdateObservable(),
                        BackpressureStrategy.LATEST
                ).subscribe(renderResultNext, renderResultError));
    }

    private void subscribeToInsufficientFuelUpdates() {
        compositeSubscription.add(
                insufficientFuelWidgetCoordinator.safeInsufficientFuelUpdateObservable().subscribe(renderResultNext, renderResultError)
        );
    }

    private void subscribeToTripStatisticsUpdates() {
        compositeSubscription.add(RxJavaInterop.toV1Observable(
                tripStatisticsWidgetCoordinator.safeTripStatisticsUpdateObservable(),
                BackpressureStrategy.LATEST
        ).subscribe(renderResultNext, renderResultError));
    }

    /**
     * Each start* method subscribes before calling startRendering, so the result stream is already
     * observed when rendering begins.
     */
    private void startTraffic() {
        subscribeToTrafficUpdates();
        trafficWidgetCoordinator.startRendering(widgetData);
    }

    private void startWeather() {
        subscribeToWeatherUpdates();
        weatherWidgetCoordinator.startRendering(widgetData);
    }

    private void startParticipants() {
        subscribeToParticipantsUpdates();
        participantsWidgetCoordinator.startRendering(widgetData);
    }

    private void startInsufficientFuel() {
        subscribeToInsufficientFuelUpdates();
        insufficientFuelWidgetCoordinator.startRendering(widgetData);
    }

    private void startWalkingHint() {
        subscribeToWalkingHintUpdates();
        walkingHintWidgetCoordinator.startRendering(widgetData);
    }

    private void startTripStatistics() {
        subscribeToTripStatisticsUpdates();
        tripStatisticsWidgetCoordinator.startRendering(widgetData);
    }

    /**
     * A calendar trip renders participants and any other case, including no trip, renders weather,
     * so only one of the two starts. The method runs again on unit or first-location changes, and
     * each call adds another subscription per type to compositeSubscription.
     */
    private void startAllRenderer() {
        startRendering(widgetData.getTrip() != null && widgetData.getTrip().isCalendarTrip() ?
                BCOWidgetType.PARTICIPANTS : BCOWidgetType.WEATHER);
        startRendering(BCOWidgetType.TRAFFIC);
        startRendering(BCOWidgetType.WALKING_HINT);
        startRendering(BCOWidgetType.INSUFFICIENT_FUEL);
        startRendering(BCOWidgetType.TRIP_STATISTICS);
    }

    /**
     * The switch has no default branch, so a type outside these six cases does nothing.
     */
    private void startRendering(BCOWidgetType contextWidgetType) {
        switch (contextWidgetType) {
            case TRAFFIC:
                startTraffic();
                break;
            case WEATHER:
                startWeather();
                break;
            case PARTICIPANTS:
                startParticipants();
                break;
            case INSUFFICIENT_FUEL:
                startInsufficientFuel();
                break;
            case WALKING_HINT:
                startWalkingHint();
                break;
            case TRIP_STATISTICS:
                startTripStatistics();
                break;
        }
    }

    private void stopRendering(BCOWidgetType contextWidgetType) {
        switch (contextWidgetType) {
            case TRAFFIC:
                trafficWidgetCoordinator.stopRendering();
                break;
            case WEATHER:
                weatherWidgetCoordinator.stopRendering();
                break;
            case PARTICIPANTS:
                participantsWidgetCoordinator.stopRendering();
                break;
            case INSUFFICIENT_FUEL:
                insufficientFuelWidgetCoordinator.stopRendering();
                break;
            case WALKING_HINT:
                walkingHintWidgetCoordinator.stopRendering();
                break;
            case TRIP_STATISTICS:
                tripStatisticsWidgetCoordinator.stopRendering();
                break;
        }
    }

    private void stopRendering(boolean clean) {
        // Only types with a stored non-null bitmap have their coordinator stopped. The map is
        // cleared afterwards whether or not the bitmaps were cleaned up.
        for (Map.Entry<BCOWidgetType, Bitmap> entry : widgetMap.entrySet()) {
            if (entry.getValue() != null) {
                stopRendering(entry.getKey());
                if (clean) {
                    bitmapHelper.cleanUpBitmap(entry.getValue());
                }
            }
        }
        widgetMap.clear();
    }

    private void initInstanceWidgetDataIfNeeded() {
        if (widgetData == null) {
            this.widgetData = new BCOContextWidgetData();
        }
    }

    private void updateVehicleUnits() {
        // A null temperature or distance field leaves the unit already in widgetData, which may be
        // a restored one. The language is always overwritten.
        VehicleUnits vehicleUnits = this.cdsMetaService.lastVehicleUnits();
        if (vehicleUnits.temperature != null) {
            this.widgetData.setTemperatureUnit(vehicleUnits.temperature);
        }
        if (vehicleUnits.distance != null) {
            this.widgetData.setDistanceUnit(vehicleUnits.distance);
        }
        this.widgetData.setLanguage(cdsMetaService.lastVehicleLanguage());
    }

    private void initVehicleUserLocationProvider() {
        // highFive is called with the car context only while the provider reports it is not ready,
        // so a second start does not repeat it.
        if (!vehicleUserLocationProvider.isReady()) {
            vehicleUserLocationProvider.highFive(carContext);
        }
    }

    private void updateContextWidget(Bitmap bmpWidget, BCOWidgetType bcoWidgetType) {
        // The bitmap is stored before the throttle check, so a throttled result still appears in
        // the next composite.
        widgetMap.put(bcoWidgetType, bmpWidget);
        if (allowNewContextWidgetUpdate()) {
            // The result is null when either half is missing; the timestamp then stays unchanged,
            // so the next result can try again at once.
            final Bitmap contextWidgetBmp = makeContextWidgetImage();
            if (contextWidgetBmp != null) {
                LOGGER.trace("Widget manager delivering widget " + contextWidgetBmp.hashCode());
                contextWidget.call(contextWidgetBmp);
                lastWidgetUpdate = System.currentTimeMillis();
            }
            else {
                LOGGER.trace("Context widget image could not be rendered: is null");
            }
        }
        else {
            LOGGER.trace("Widget update not allowed. Too fast.");
        }
    }

    private boolean allowNewContextWidgetUpdate() {
        // Example: with the last update at 100000 ms, updates are allowed from 120000 ms on, and
        // exactly 120000 ms passes.
        return this.lastWidgetUpdate + WIDGET_UPDATE_MIN_INTERVAL_MS <= System.currentTimeMillis();
    }

    // Stacks the first available top widget above the first available bottom widget.
    private synchronized Bitmap makeContextWidgetImage() {
        // Throws IllegalThreadStateException out of updateContextWidget when the manager is not
        // started.
        cleanUpCheck();
        final Bitmap upperWidgetBitmap = iterateWidgetMapForBitmap(getTopWidgets());
        final Bitmap lowerWidgetBitmap = iterateWidgetMapForBitmap(getBottomWidgets());

        Bitmap resultWidget = null;

        if (upperWidgetBitmap != null && lowerWidgetBitmap != null) {
            // Uses a fixed 540x477 canvas: the top widget is drawn at y=0 and the bottom widget at
            // y=239, leaving 238 rows for the bottom half.
            resultWidget = Bitmap.createBitmap(540, 477, Bitmap.Config.ARGB_8888);
            resultWidget.setHasAlpha(true);

            final Canvas canvas = new Canvas(resultWidget);
            canvas.drawBitmap(upperWidgetBitmap, 0, 0, new Paint());
            canvas.drawBitmap(lowerWidgetBitmap, 0, 239, new Paint());
        }

        return resultWidget;
    }

    /**
     * The array sets the priority: the first type that has a non-null, non-recycled bitmap wins.
     * For example, at home with car cloud active, if TRIP_STATISTICS is recycled, the TRAFFIC
     * bitmap is used instead.
     */
    private Bitmap iterateWidgetMapForBitmap(BCOWidgetType[] bcoWidgetTypes) {
        Bitmap resultWidget;
        for (BCOWidgetType bcoWidgetType : bcoWidgetTypes) {
            for (Map.Entry<BCOWidgetType, Bitmap> widget : widgetMap.entrySet()) {
                if (bcoWidgetType == widget.getKey()) {
                    if (widget.getValue() != null && !widget.getValue().isRecycled()) {
                        resultWidget = widget.getValue();
                        return resultWidget;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public Observable<Bitmap> contextWidget() {
        // The filter also drops a replayed last value that was cleaned up after stop.
        return this.contextWidget.asObservable().filter(new Func1<Bitmap, Boolean>() {
            @Override
            public Boolean call(Bitmap bitmap) {
                return bitmap != null && !bitmap.isRecycled();
            }
        });
    }

    private void subscribeToCdsData() {
        // These subscribers only log; the real work happens in the doOnNext of each safe
        // observable.
        compositeSubscription.add(
                safeVehicleUnitsObservable().subscribe(new Action1<VehicleUnits>() {
                    @Override
                    public void call(VehicleUnits vehicleUnits) {
                        LOGGER.trace("Vehicle units update received");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOGGER.error("ERROR! Vehicle units - Subscription is rendered useless. (not good...)", throwable);
                    }
                }));

        compositeSubscription.add(
                safeVehicleUserLocationObservable().subscribe(new Action1<LatLng>() {
                    @Override
                    public void call(LatLng latLng) {
                        LOGGER.trace("Vehicle user location update received");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOGGER.error("ERROR! Vehicle user location - Subscription is rendered useless. (not good...)", throwable);
                    }
                }));
    }

    private Observable<LatLng> safeVehicleUserLocationObservable() {
        // Each resubscription calls notifyCallStackFor again with the same key, and every
        // delivered value resets it. isCallStackOverflowing then decides in onErrorResumeNext
        // between subscribing again and passing an error to the subscriber, which logs it.
        notifyCallStackFor("safeVehicleUserLocationObservable");
        return RxJavaInterop.toV1Observable(
                this.vehicleUserLocationProvider.locationUpdate(),
                BackpressureStrategy.LATEST
        ).doOnNext(new Action1<LatLng>() {
            @Override
            public void call(LatLng latLng) {
                // A restart happens only for the first non-null location while there is no trip.
                // For example, with no trip and null coordinates, the first fix is stored and all
                // renderers start; later fixes only update the coordinates.
                boolean restartDrawer = (widgetData.getCurrentCoordinates() == null) && widgetData.getTrip() == null && latLng != null;
                widgetData.setCurrentCoordinates(latLng);
                if (restartDrawer) {
                    LOGGER.debug("Restarting context widget drawer.");
                    startAllRenderer();
                }
                resetCallStackFor("safeVehicleUserLocationObservable");
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends LatLng>>() {
            @Override
            public Observable<? extends LatLng> call(Throwable throwable) {
                if (isCallStackOverflowing("safeVehicleUserLocationObservable")) {
                    return Observable.error(
                            new RuntimeException("Vehicle user location update - Possible infinite loop detected. Abandoning subscription for runtime safety reasons."));
                }
                else {
                    LOGGER.warn("WARNING! Vehicle user location update - Will resubscribe.", throwable);
                    return safeVehicleUserLocationObservable();
                }
            }
        });
    }

    private Observable<VehicleUnits> safeVehicleUnitsObservable() {
        notifyCallStackFor("safeVehicleUnitsObservable");
        return cdsMetaService.vehicleUnits().doOnNext(new Action1<VehicleUnits>() {
            @Override
            public void call(VehicleUnits vehicleUnits) {
                boolean restartDrawer = false;
                // Units are compared by reference, and each changed field is written and triggers
                // a restart. Unlike updateVehicleUnits, an incoming null is stored and counts as a
                // change.
                if (vehicleUnits.temperature != widgetData.getTemperatureUnit()) {
                    widgetData.setTemperatureUnit(vehicleUnits.temperature);
                    restartDrawer = true;
                }
                if (vehicleUnits.distance != widgetData.getDistanceUnit()) {
                    widgetData.setDistanceUnit(vehicleUnits.distance);
                    restartDrawer = true;
                }

                if (restartDrawer) {
                    LOGGER.debug("Updated vehicle units from the vehicle. Restarting context widget drawer.");
                    startAllRenderer();
                }
                resetCallStackFor("safeVehicleUnitsObservable");
            }
        })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends VehicleUnits>>() {
                    @Override
                    public Observable<? extends VehicleUnits> call(Throwable throwable) {
                        if (isCallStackOverflowing("safeVehicleUnitsObservable")) {
                            return Observable.error(
                                    new RuntimeException("Vehicle units - Possible infinite loop detected. Abandoning subscription for runtime safety reasons."));
                        }
                        else {
                            LOGGER.warn("WARNING! Vehicle units - Will resubscribe.", throwable);
                            return safeVehicleUnitsObservable();
                        }
                    }
                });
    }

    private BCOWidgetType[] getTopWidgets() {
        BCOWidgetType[] widgetTypes;

        // TRIP_STATISTICS is placed ahead of TRAFFIC only when car cloud is activated and the
        // manager is in the home state; otherwise traffic is the only top candidate.
        if(carCloudHelper.isActivated()) {
            widgetTypes = isHomeState ?
                    new BCOWidgetType[]{BCOWidgetType.TRIP_STATISTICS, BCOWidgetType.TRAFFIC} :
                    new BCOWidgetType[]{BCOWidgetType.TRAFFIC};
        } else {
            widgetTypes = new BCOWidgetType[]{BCOWidgetType.TRAFFIC};
        }
        return widgetTypes;
    }

    private BCOWidgetType[] getBottomWidgets() {
        BCOWidgetType[] widgetTypes;
        // With car cloud activated, WALKING_HINT (home) or INSUFFICIENT_FUEL (not home) comes
        // ahead of participants and weather. These renderers are always started, but their bitmaps
        // are only composed here when car cloud is activated.
        if (carCloudHelper.isActivated()) {
            widgetTypes = isHomeState ?
                    new BCOWidgetType[]{BCOWidgetType.WALKING_HINT, BCOWidgetType.PARTICIPANTS, BCOWidgetType.WEATHER} :
                    new BCOWidgetType[]{BCOWidgetType.INSUFFICIENT_FUEL, BCOWidgetType.PARTICIPANTS, BCOWidgetType.WEATHER};
        } else {
            widgetTypes = new BCOWidgetType[]{BCOWidgetType.PARTICIPANTS, BCOWidgetType.WEATHER};
        }
        return widgetTypes;
    }

    private void cleanUpCheck() {
        // Guards against composing after stop, when widgetData is null and the map has been
        // cleared.
        if (!isStarted) {
            throw new IllegalThreadStateException("Manager has been cleaned up before the process could execute. This will be caught.");
        }
    }

    private void resetLastWidgetUpdateTime() {
        // Zero makes the next allowNewContextWidgetUpdate check pass immediately.
        lastWidgetUpdate = 0;
    }

}
