/*
 * Reports whether the user is close enough to the active trip's final destination to walk the
 * rest, and supplies the walking segment for that stretch. Both public streams read one shared,
 * cached observable that combines the active trip with the user's location, checks the range, then
 * asks the commute data service for a walking route to the destination. The cache is built lazily
 * under the object's monitor and reset when its last subscriber disposes. When CarCloud is not
 * activated no cache is used, and a single "not available" value is emitted instead. A debug
 * feature flag forces the range check to pass and replaces the lookup with a fixed segment.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.WalkingDestination;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LastMileHelper implements FirstMileSource
{
    private final Logger logger = LoggerFactory.getLogger("app");
    private final CarCloudHelper carCloudHelper;
    private final JourneyRepository journeyRepository;
    private final CommuteDataSource commuteDataService;
    private final LocationSource2 userLocationProvider;
    private final FeatureFlags benderStorage;
    private final INavigationHelper navigationHelper;
    private final DistanceFormatter distanceConverter;
    /**
     * Cached shared stream: null until first requested while activated, and set back to null by
     * clearLastMileObservable.
     */
    private Observable<Pair<Boolean, CommuteData.Segment>> lastMileObservable;

    // Fixed walking segment used while the last mile debug flag is set
    private final Lazy<CommuteData.Segment> mockWalkingSegment = LazyKt.lazy(this::createWalkingSegment);

    public LastMileHelper(CarCloudHelper carCloudHelper,
                          JourneyRepository journeyRepository,
                          CommuteDataSource commuteDataService,
                          LocationSource2 userLocationProvider,
                          FeatureFlags benderStorage,
                          INavigationHelper navigationHelper,
                          DistanceFormatter distanceConverter)
    {
        this.carCloudHelper = carCloudHelper;
        this.journeyRepository = journeyRepository;
        this.commuteDataService = commuteDataService;
        this.userLocationProvider = userLocationProvider;
        this.benderStorage = benderStorage;
        this.navigationHelper = navigationHelper;
        this.distanceConverter = distanceConverter;
    }


    @Override
    public Observable<CommuteData.Segment> getWalkingSegment()
    {
        // Only pairs marked available that also carry a segment pass, so subscribers see nothing
        // while the user is out of range or no walking segment was found.
        return getLastMileObservable()
                .filter(it -> it.getFirst() && it.getSecond() != null)
                .map(it -> it.getSecond());
    }


    @Override
    public Observable<Boolean> isFirstMileAvailable()
    {
        // distinctUntilChanged turns this into a change signal: location updates that keep the
        // same status emit nothing new.
        return getLastMileObservable()
                .map(it -> it.getFirst())
                .distinctUntilChanged()
                .doOnNext(it -> logger.debug("Current LastMileAvailable Status: " + it));
    }


    private synchronized Observable<Pair<Boolean, CommuteData.Segment>> getLastMileObservable()
    {
        // Checked on every call before the cache, so an inactive state never creates or reuses the
        // shared stream; the single (false, null) value completes at once.
        if (!carCloudHelper.isActivated())
        {
            logger.warn("CarCloud is not activated!");
            return Observable.just(new Pair<>(false, null));
        }

        if (lastMileObservable == null)
        {
            // the shared observable is dropped once its last subscriber disposes, so the next call builds a new one
            lastMileObservable = createNewLastMileObservable();
        }
        return lastMileObservable;
    }


    private boolean isInLastMileRange(Destination destination, LatLng currentUserLocation)
    {
        // The threshold is whatever distanceConverter.toMeters(1.0) returns, narrowed to float for
        // the navigation helper; the location may be null, which the log line below guards for.
        final boolean inLastMileRange = navigationHelper.isWithinProvidedDistance(currentUserLocation, destination.getLocation(), (float) distanceConverter.toMeters(1.0));
        logger.debug("Debug flag for CarCloud last mile: " + benderStorage.isCarCloudLastMileEnabled());
        logger.info("Is user position (" + (currentUserLocation != null ? currentUserLocation.latitude : null) + "/" +
                (currentUserLocation != null ? currentUserLocation.longitude : null) + ") in LastMileRange: " + inLastMileRange + '.');
        // With the debug flag set this returns true regardless of distance.
        return inLastMileRange
                || benderStorage.isCarCloudLastMileEnabled();
    }


    private synchronized Observable<Pair<Boolean, CommuteData.Segment>> createNewLastMileObservable()
    {
        // combineLatest emits only after the active trip and the location have each emitted once,
        // then again whenever either changes; replay(1).refCount() at the end shares one upstream
        // among all subscribers and hands a new subscriber the latest pair straight away.
        return Observable.combineLatest(
                journeyRepository.observeActiveTrip(),
                userLocationProvider.observeLatLng(),
                (activeTripHolder, latLngWrapper) ->
                {
                    Trip activeTrip = activeTripHolder.getTrip();
                    LatLng usersPosition = latLngWrapper.getLatLng();

                    // No active trip yields (false, null), which mapToRangeAndSegment turns into a
                    // plain "not available" value.
                    if (activeTrip == null)
                    {
                        logger.info("Trip is null!");
                        return new Pair<Boolean, Destination>(false, null);
                    }

                    logger.debug("LastMileHelper received new active trip with id: " + activeTrip.getId()
                            + ", name: " + activeTrip.getName()
                            + ", destination: " + activeTrip.getFinalDestination().getAddress());

                    boolean isInLastMileRange = isInLastMileRange(activeTrip.getFinalDestination(), usersPosition);
                    return new Pair<Boolean, Destination>(isInLastMileRange, activeTrip.getFinalDestination());

                })
                .<Pair<Boolean, CommuteData.Segment>>switchMap(it ->
                {
                    boolean isInRange = it.getFirst();
                    Destination destination = it.getSecond();
                    // switchMap drops a lookup still running for an earlier trip or position, so
                    // only the newest input's result reaches subscribers; the error fallback ends
                    // just that inner lookup empty, so the shared stream keeps running.
                    return mapToRangeAndSegment(isInRange, destination)
                            .onErrorResumeNext(Observable.empty());
                })
                .doOnDispose(this::clearLastMileObservable)
                .replay(1)
                .refCount();
    }


    private Observable<? extends Pair<Boolean, CommuteData.Segment>> mapToRangeAndSegment(boolean isInRange, Destination destination)
    {
        // A lookup happens only when the user is in range and a destination exists; if either is
        // missing, control falls through to the (false, null) at the end.
        if (isInRange
                && destination != null)
        {
            // The debug flag skips the commute data service entirely and returns the cached fixed
            // segment.
            if (benderStorage.isCarCloudLastMileEnabled())
            {
                logger.debug("We are mocking the last mile walking segment because car cloud last mile debug is enabled.");
                return Observable.just(new Pair<>(true, getMockWalkingSegment()));
            }

            return commuteDataService
                    .getCommuteDataForWalkingDestination(new WalkingDestination(destination.getLocation()))
                    .toObservable()
                    .map(commuteData ->
                    {
                        // Only the first segment counts, and only if it is a walking one: for
                        // segments [DRIVING, WALKING] the first is DRIVING, so the result becomes
                        // null and the pair is (false, null).
                        CommuteData.Segment walkingSegment = CollectionsKt.firstOrNull(commuteData.getSegments());
                        walkingSegment = walkingSegment != null
                                && walkingSegment.getTravelMode() == CommuteData.TravelMode.WALKING
                                ? walkingSegment : null;

                        // A travel time of zero is treated the same as no segment at all.
                        if (walkingSegment == null
                                || walkingSegment.getTravelTimeSeconds() == 0)
                        {
                            logger.info("Last mile walking segment is null or travel time is 0");
                            return new Pair<>(false, null);
                        }

                        logger.debug("Walking segment available with travel time: "
                                + walkingSegment.getTravelTimeSeconds()
                                + "s and distance: "
                                + walkingSegment.getDistanceInMeters()
                                + "m");

                        // isInRange is always true here, since this branch is only entered when it
                        // is.
                        return new Pair<>(isInRange, walkingSegment);
                    });
        }

        logger.debug("LastMileHelper - cant mapToRangeAndSegment: isInRange? "
                + isInRange
                + " destination? "
                + destination);
        return Observable.just(new Pair<>(false, null));
    }

    /**
     * Synchronized like getLastMileObservable, so a reset cannot interleave with the null check
     * and assignment there.
     */
    private synchronized void clearLastMileObservable()
    {
        lastMileObservable = null;
    }

    private CommuteData.Segment getMockWalkingSegment()
    {
        // Kotlin's lazy builds the segment on first use and returns that same instance on every
        // later call.
        return mockWalkingSegment.getValue();
    }

    private CommuteData.Segment createWalkingSegment()
    {
        //SUPPRESS CHECKSTYLE MagicNumberCheck
        return new CommuteData.Segment(CommuteData.TravelMode.WALKING,
                320,
                150,
                CommuteData.TrafficLevel.LIGHT,
                320);
    }
}
