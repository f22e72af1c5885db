/*
 * Periodically fetches traffic along the route from the vehicle's position to the trip's final
 * destination and turns the gateway's trip status into widget data for a lazily obtained traffic
 * renderer, whose bitmap stream is offered back as renderer results. startRendering stores the
 * context data and schedules a fixed-rate task on a fresh single-thread executor; each run cancels
 * the previous request, calls the gateway with a timeout and maps the answer to normal or error
 * widget data. Two trip-length fields, shared between runs, hold the first length seen and the
 * last accepted length, so progress can be measured and a sudden growth treated as rerouting.
 * stopRendering resets those fields, shuts the executor and clears subscriptions, and
 * getCurrentState and setCurrentState let callers save and restore the two lengths.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic;

import android.graphics.Bitmap;

import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.velmeto.api.maps.model.LatLng;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOTrafficCondition;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetType;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetUpdateFrequency;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficInfo;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficInfoFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficWidgetDataFactory;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.internal.CallStackMonitor;
import de.torvatec.connected.lib.localization.LookupTables;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.route.request.RouteRequest;
import de.torvatec.connected.lib.apis.gateway.models.route.response.Segment;
import de.torvatec.connected.lib.apis.gateway.models.route.response.TripStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.DistanceRounding;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;

import kotlin.Pair;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements a manager for traffic updates.
 */
public class BCOTrafficWidgetCoordinator extends CallStackMonitor implements IBCOTrafficWidgetCoordinator {
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");
    /**
     * Period in seconds between scheduled traffic requests.
     */
    private static final int UPDATE_FREQUENCY = BCOWidgetUpdateFrequency.FAST.getFrequencySeconds();
    /**
     * Length of the requested traffic event line in meters.
     */
    private static final int EVENT_LINE_MAX_LENGTH_METERS = 100000;
    /**
     * Timeout for the traffic request in seconds.
     */
    private static final int TIMEOUT_SECONDS = 5;

    /**
     * Marks a trip length as not yet recorded; both length fields start with it and go back to it
     * on stop and on detected rerouting.
     */
    private static final int INVALID = -1;
    /**
     * Upper cap for the rerouting threshold. With a 200000 m trip the 5% share would be 10000 m,
     * which this cap cuts to 5000 m.
     */
    private static final int REROUTING_MAX_THRESHOLD_METERS = 5000;
    /**
     * Share of the new trip length by which it may exceed the last stored length before a reroute
     * is assumed; 60000 m gives a threshold of 3000 m.
     */
    private static final float REROUTING_THRESHOLD_PERCENT = 0.05f;

    /**
     * Set by startRendering and read by every scheduled run, so it must be assigned before the
     * executor starts.
     */
    private BCOContextWidgetData data;
    /**
     * Replaced on each start; cleanUpCheck reads it to notice that rendering was stopped while a
     * request was in flight.
     */
    private ScheduledExecutorService executor;

    private IBCOTrafficWidgetDataFactory trafficWidgetDataFactory;
    private ICdsMetaService cdsMetaService;
    private DistanceFormatter distanceConverter;
    private IBCOTrafficInfoFactory trafficInfoFactory;
    private LocationSource2 userLocationProvider;
    private IBCOTrafficRequestFactory trafficRequestFactory;

    private SchedulerProvider schedulerProvider;
    /**
     * Holds at most the current request's subscription, because each run and stopRendering clear
     * it first.
     */
    private CompositeSubscription disposeBag;

    /**
     * Cached renderer, fetched from the factory on first use by getTrafficWidgetRenderer.
     */
    private IBCOTrafficWidgetRenderer trafficWidgetRenderer;
    private IBCOWidgetRendererFactory rendererFactory;

    private IMapGatewayApi gatewayApi;

    /**
     * Trip length in meters from the first OK response while a trip is active; it is the
     * denominator of the progress fraction and the scale of the segment bar.
     */
    private int trafficInitialTripLength = INVALID;
    /**
     * Last accepted trip length in meters, compared with the next response to detect rerouting.
     */
    private int trafficLastStoredTripLength = INVALID;

    /**
     * Creates a traffic module.
     */
    public BCOTrafficWidgetCoordinator(CompositeSubscription disposeBag,
                                       IBCOWidgetRendererFactory rendererFactory,
                                       IBCOTrafficWidgetDataFactory trafficWidgetDataFactory,
                                       ICdsMetaService serviceWrapperImpl,
                                       SchedulerProvider schedulerProvider,
                                       IMapGatewayApi gatewayApi,
                                       DistanceFormatter distanceConverter,
                                       IBCOTrafficInfoFactory trafficInfoFactory,
                                       LocationSource2 userLocationProvider,
                                       IBCOTrafficRequestFactory requestFactory) {
        this.disposeBag = disposeBag;
        this.rendererFactory = rendererFactory;
        this.trafficWidgetDataFactory = trafficWidgetDataFactory;
        this.cdsMetaService = serviceWrapperImpl;
        this.schedulerProvider = schedulerProvider;
        this.distanceConverter = distanceConverter;
        this.gatewayApi = gatewayApi;
        this.trafficInfoFactory = trafficInfoFactory;
        this.userLocationProvider = userLocationProvider;
        this.trafficRequestFactory = requestFactory;
    }

    /**
     * Start the refresh cycle for the widget.
     */
    @Override
    public void startRendering(BCOContextWidgetData data) {
        LOGGER.debug("Traffic executor (re-)started at " + System.currentTimeMillis());
        // Stored before scheduling because the first run starts with no delay.
        this.data = data;

        startTrafficUpdates(UPDATE_FREQUENCY);
    }

    /**
     * Stops the refresh cycle for the widget.
     */
    @Override
    public void stopRendering() {
        // Resetting makes the next response after a restart become the new baseline.
        trafficInitialTripLength = INVALID;
        trafficLastStoredTripLength = INVALID;

        // The periodic task is stopped first, then the clear cancels any request that is still
        // running.
        stopExecutor();
        disposeBag.clear();
    }

    @Override
    public Observable<BCORendererResult> safeTrafficUpdateObservable() {

        // Each call, including each resubscription from the error handler below, is recorded under
        // this key; a delivered bitmap resets it, and the handler gives up once the monitor
        // reports an overflow.
        notifyCallStackFor("safeTrafficUpdateObservable");

        // Bridges the renderer's stream into a v1 Observable, keeping only the latest bitmap under
        // backpressure, and wraps each bitmap as a TRAFFIC result.
        return RxJavaInterop.toV1Observable(getTrafficWidgetRenderer().trafficWidgetUpdate(), BackpressureStrategy.LATEST).flatMap(
                new Func1<Bitmap, Observable<BCORendererResult>>() {
                    @Override
                    public Observable<BCORendererResult> call(Bitmap bitmap) {

                        resetCallStackFor("safeTrafficUpdateObservable");
                        return Observable.just(new BCORendererResult(bitmap, BCOWidgetType.TRAFFIC));
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<BCORendererResult>>() {
            @Override
            public Observable<BCORendererResult> call(Throwable throwable) {
                // Protection against an infinite resubscription loop
                if (isCallStackOverflowing("safeTrafficUpdateObservable")) {
                    // Ending with an error here stops the chain of resubscriptions instead of
                    // recursing again.
                    return Observable.error(new RuntimeException("Traffic widget - Possible infinite loop detected. Abandoning subscription for runtime safety reasons."));
                }

                LOGGER.warn("WARNING! Traffic widget - Will resubscribe.", throwable);
                // Recursively builds a fresh stream from the renderer and continues with it after
                // logging the failure.
                return safeTrafficUpdateObservable();
            }
        });
    }

    @Override
    public Pair<Integer, Integer> getCurrentState() {
        // First is the initial trip length, second the last stored one; setCurrentState expects
        // the same order.
        return new Pair<>(trafficInitialTripLength, trafficLastStoredTripLength);
    }

    @Override
    public void setCurrentState(Pair<Integer, Integer> state) {
        trafficInitialTripLength = state.getFirst();
        trafficLastStoredTripLength = state.getSecond();
    }

    /**
     * Ensures that multiple traffic update requests do not get queued up.
     */
    private Runnable trafficUpdateRunnable() {
        // Each run clears the subscriptions before subscribing again, so an unfinished earlier
        // request is cancelled rather than left running beside the new one.
        return new Runnable() {
            @Override
            public void run() {
                try {
                    disposeBag.clear();
                    disposeBag.add(requestTraffic().subscribe(new Action1<BCOTrafficWidgetData>() {
                        @Override
                        public void call(BCOTrafficWidgetData widgetData) {
                            LOGGER.debug("Updating traffic widget widgetData");
                            getTrafficWidgetRenderer().update(widgetData);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LOGGER.warn("Unable to update traffic widget", throwable);
                            // Failures, including the timeout and the exception from cleanUpCheck,
                            // are shown as error widget data carrying the throwable's message.
                            getTrafficWidgetRenderer().update(trafficWidgetDataFactory.makeError(throwable
                                    .getMessage()));
                        }
                    }));
                } catch (Throwable e) {
                    // Catching here keeps the fixed-rate schedule alive, since a task that throws
                    // from run gets no further executions.
                    LOGGER.warn("Scheduler has failed internally", e);
                }
            }
        };
    }

    /**
     * Get the traffic info for widget.
     */
    private Observable<BCOTrafficWidgetData> requestTraffic() {
        LatLng myLocation;
        // Coordinates from the context data take precedence; the location provider is only the
        // fallback.
        if (data.getCurrentCoordinates() == null) {
            myLocation = userLocationProvider.getLatLng();
        } else {
            myLocation = data.getCurrentCoordinates();
        }

        // Without a position or a trip no request is made and error data is emitted at once.
        if ((myLocation != null) && (data.getTrip() != null)) {
            // The request spans vehicle to final destination and asks for an event line of at most
            // EVENT_LINE_MAX_LENGTH_METERS.
            RouteRequest routeRequest = trafficRequestFactory.build(EVENT_LINE_MAX_LENGTH_METERS,
                    myLocation.latitude, myLocation.longitude,
                    data.getTrip().getFinalDestination().getLatitude(), data.getTrip().getFinalDestination().getLongitude());

            // Effectively final copy so the anonymous mapper below can use the position in its
            // debug text.
            final LatLng finalLocation = myLocation;
            // The call runs on the IO scheduler, and a response slower than TIMEOUT_SECONDS
            // becomes an error for the runnable's error action.
            return gatewayApi
                    .getTraffic(routeRequest)
                    .subscribeOn(schedulerProvider.ioThread()).timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .flatMap(new Func1<TripStatus, Observable<BCOTrafficWidgetData>>() {
                        @Override
                        public Observable<BCOTrafficWidgetData> call(TripStatus tripStatus) {
                            // Throws if the executor was shut down meanwhile; inside flatMap the
                            // exception reaches the subscriber as an error.
                            cleanUpCheck();
                            // Any status other than "OK" falls through to the
                            // IllegalStateException at the end.
                            if ("OK".equals(tripStatus.getStatus())) {
                                // Both texts are looked up in the language last reported for the
                                // vehicle; errorText is only used when a reroute is detected.
                                String errorText = LookupTables.getLocalizedString(277, LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));
                                String titleText = LookupTables.getLocalizedString(276, LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));
                                String debugText = "Vehicle: " + finalLocation.latitude + "/" + finalLocation.longitude
                                        + " Destination: " + data.getTrip().getFinalDestination().getLatitude() + "/" + data.getTrip().getFinalDestination().getLongitude();

                                // Only for an active trip is progress tracked against the stored
                                // lengths; otherwise the bar covers the reported length alone.
                                if(data.isTrip()) {
                                    int eventLineLength = tripStatus.getTripLength();

                                    // The first response of a trip sets the baseline for the
                                    // progress fraction.
                                    if (trafficInitialTripLength == INVALID) {
                                        trafficInitialTripLength = eventLineLength;
                                    }
                                    if (trafficLastStoredTripLength == INVALID) {
                                        trafficLastStoredTripLength = eventLineLength;
                                    } else {
                                        // The cast truncates, so 43000 m gives a threshold of 2150
                                        // m.
                                        int reroutingThreshold = (int) (eventLineLength * REROUTING_THRESHOLD_PERCENT);
                                        reroutingThreshold = reroutingThreshold > REROUTING_MAX_THRESHOLD_METERS ? REROUTING_MAX_THRESHOLD_METERS : reroutingThreshold;

                                        // With 40000 m stored and 43000 m received, 43000 exceeds
                                        // 42150, so both lengths are reset and error data is
                                        // shown; the next run starts a new baseline.
                                        if (eventLineLength > trafficLastStoredTripLength + reroutingThreshold) {
                                            trafficInitialTripLength = INVALID;
                                            trafficLastStoredTripLength = INVALID;
                                            return Observable
                                                    .just(trafficWidgetDataFactory.makeError(errorText));
                                        }
                                        // Accepted lengths, shorter ones included, become the
                                        // reference for the next comparison.
                                        trafficLastStoredTripLength = eventLineLength;
                                    }

                                    // At or beyond the requested maximum the event line covers
                                    // only its first 100000 m, so segments are scaled to that span
                                    // with zero progress; a segment starting at 50000 m lands at
                                    // 0.5.
                                    if (eventLineLength >= EVENT_LINE_MAX_LENGTH_METERS) {
                                        int remainingDistance = convertToHmiDistance(data.getDistanceUnit(), eventLineLength);
                                        List<BCOTrafficInfo> trafficInfoList = convertToPssTrafficInfo(
                                                tripStatus.getEventLine().getSegments(),
                                                Math.min(eventLineLength, EVENT_LINE_MAX_LENGTH_METERS), 0);
                                        return Observable
                                                .just(trafficWidgetDataFactory
                                                        .make(titleText, 0.0, trafficInfoList,
                                                                remainingDistance,
                                                                data.getDistanceUnit(), true, false, debugText));
                                    }

                                    // Fraction of the initial length already driven: 40000 m
                                    // initial and 30000 m now gives 0.25. It turns negative if the
                                    // trip grew within the rerouting threshold.
                                    double relativeDistance = 1.0 - (double) eventLineLength / (double) trafficInitialTripLength;
                                    // Scales the fraction by the initial length so that segment
                                    // offsets from the vehicle can be shifted onto the whole-trip
                                    // bar. With 40000 m initial and 0.25 driven this gives
                                    // 10000 m.
                                    int passedDistanceMeters = (int) (trafficInitialTripLength * relativeDistance);

                                    // Clamps the passed distance when the current length exceeds
                                    // the initial one; relativeDistance itself is passed on
                                    // unchanged.
                                    passedDistanceMeters = passedDistanceMeters < 0 ? 0 : passedDistanceMeters;

                                        int remainingDistance = convertToHmiDistance(data.getDistanceUnit(), eventLineLength);
                                        // Segment offsets from the vehicle are shifted by the
                                        // passed distance and divided by the initial length; a
                                        // segment starting 5000 m ahead with 10000 m passed of
                                        // 40000 m starts at 0.375.
                                        List<BCOTrafficInfo> trafficInfoList = convertToPssTrafficInfo(
                                                tripStatus.getEventLine().getSegments(),
                                                trafficInitialTripLength, passedDistanceMeters);
                                        return Observable
                                                .just(trafficWidgetDataFactory
                                                        .make(titleText, relativeDistance, trafficInfoList,
                                                                remainingDistance, data.getDistanceUnit(), true, true, debugText));

                                } else {
                                    // Without a trip, segments are scaled over the reported
                                    // length, with 1 used in place of 0 to avoid dividing by zero.
                                    int remainingDistance = convertToHmiDistance(data.getDistanceUnit(), tripStatus.getTripLength());
                                    List<BCOTrafficInfo> trafficInfoList = convertToPssTrafficInfo(
                                            tripStatus.getEventLine().getSegments(),
                                            tripStatus.getTripLength() == 0 ? 1 : tripStatus.getTripLength(), 0);

                                    return Observable
                                            .just(trafficWidgetDataFactory
                                                    .make(titleText, 0.0, trafficInfoList,
                                                            remainingDistance, data.getDistanceUnit(), false, false, debugText));
                                }

                            }

                            // Reached only for a status other than "OK".
                            return Observable.error(
                                    new IllegalStateException("Something went wrong with the widgetData "
                                            + "gathering of the event line widget"));
                        }
                    });
        } else {
            // Emitted as a normal item, so the runnable's success action renders this error data.
            return Observable.just(trafficWidgetDataFactory.makeError("Vehicle location or destination " +
                    "location is null"));
        }
    }

    /**
     * Convert Pss traffic distance to hmi traffic distance.
     */
    private int convertToHmiDistance(Unit.Distance distance, int tripLength) {
        // Meters become kilometers, miles are derived from that for any other unit, the value is
        // rounded by DistanceRounding with argument 1, and the int cast then drops any fractional
        // part.
        double distToDestinationKm = tripLength / 1000d;

        return (int) (distance == Unit.Distance.KILOMETERS ? DistanceRounding.round(distToDestinationKm, 1)
                : DistanceRounding.round(distanceConverter.toMiles(distToDestinationKm), 1));
    }

    /**
     * Maps segments to bar fractions of receivedDistance, each start and end offset by the passed
     * distance and capped at 1.0; returns an empty list for null or empty input.
     */
    private List<BCOTrafficInfo> convertToPssTrafficInfo(
            List<Segment> segmentList, int receivedDistance, int passedDistanceInMeters) {
        if (segmentList == null || segmentList.size() == 0) {
            return new ArrayList<>();
        }
        // Map the received segments to widget traffic infos relative to the received distance.
        List<BCOTrafficInfo> pssTrafficPlace = new ArrayList<>();
        BCOTrafficCondition condition;
        for (Segment trafficInfo : segmentList) {
            // Segments without a condition, start or end are skipped, so the result can be shorter
            // than the input.
            if (trafficInfo.getCondition() == null || trafficInfo.getStart() == null
                    || trafficInfo.getEnd() == null) {
                continue;
            }

            // Only LOW, MEDIUM and HEAVY are kept; other condition strings drop the segment.
            if ("LOW".equals(trafficInfo.getCondition())) {
                condition = BCOTrafficCondition.LOW;
            } else if ("MEDIUM".equals(trafficInfo.getCondition())) {
                condition = BCOTrafficCondition.MEDIUM;
            } else if ("HEAVY".equals(trafficInfo.getCondition())) {
                condition = BCOTrafficCondition.HEAVY;
            } else {
                continue;
            }
            // we have to cut off the values to max 1 if the actual destination is farther away than
            // the requested distance
            double start = Math.min(1.0, ((double) trafficInfo.getStart() + passedDistanceInMeters) / receivedDistance);
            double end = Math.min(1.0, ((double) trafficInfo.getEnd() + passedDistanceInMeters) / receivedDistance);

            BCOTrafficInfo info = trafficInfoFactory.make(condition, start, end);
            pssTrafficPlace.add(info);
        }
        return pssTrafficPlace;
    }

    /**
     * Stopping before starting leaves a single executor, and the task runs at once with no initial
     * delay.
     */
    private void startTrafficUpdates(int interval) {

        stopExecutor();
        startExecutor();

        executor.scheduleAtFixedRate(trafficUpdateRunnable(), 0, interval, TimeUnit.SECONDS);
    }

    /**
     * Lets an in-flight response notice that stopRendering ran; the thrown exception ends up in
     * the runnable's error handler.
     */
    private void cleanUpCheck() {
        if (executor == null || executor.isShutdown()) {
            throw new IllegalThreadStateException("Manager has been cleaned up "
                    + "before the process could execute. This will be caught.");
        }
    }

    /**
     * Fetches the renderer from the factory on first use and reuses it afterwards.
     */
    private IBCOTrafficWidgetRenderer getTrafficWidgetRenderer() {
        if (trafficWidgetRenderer == null) {
            trafficWidgetRenderer = rendererFactory.getTrafficWidgetRenderer();
        }

        return trafficWidgetRenderer;
    }

    private void startExecutor() {
        // A new executor is needed on each start because a shut-down executor cannot accept tasks
        // again.
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    private void stopExecutor() {
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow also interrupts a run that is currently executing and discards pending
            // ones.
            executor.shutdownNow();
        }
    }
}
