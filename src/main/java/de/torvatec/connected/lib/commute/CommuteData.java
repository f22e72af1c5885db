/*
 * Turns a trip-data response into an immutable commute made of an id, a fuel flag and an ordered
 * list of segments, each with travel mode, travel times, distance and traffic level.
 * CommuteDataMapper drops segments whose number, time or distance is negative, sorts the rest by
 * segment number and maps the remote enums onto the local ones. Derived values such as totals, the
 * driving subset, the overall traffic level and the multi-stop flag are computed only on first
 * access, through Kotlin lazy holders created in the constructor. Most of those holders read the
 * driving-segments holder, so their cached results reflect the segment list as it stood when each
 * was first read.
 */
package de.torvatec.connected.lib.commute;

import de.torvatec.connected.lib.apis.motorist.tripdata.TripDataResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Equality, hashing and the string form use only the id, the segment list and the fuel flag; the
 * lazy derived values are left out because they follow from the segments.
 */
public final class CommuteData {

    /**
     * The mapper has no fields, so one instance can map any number of responses.
     */
    public static final class CommuteDataMapper {

        public final CommuteData map(final TripDataResponse tripDataResponse) {
            final TripDataResponse.FuelData fuelData = tripDataResponse.getFuelData();
            // Missing fuel data counts as enough fuel; otherwise the flag is the negation of the
            // response's insufficient-fuel flag, so insufficientFuel=true gives false.
            final boolean isFuelSufficient = (fuelData != null) ? !fuelData.getInsufficientFuel() : true;
            final String tripId = tripDataResponse.getTripId();
            // A null trip id becomes the empty string, so getId never returns null for mapped
            // data.
            return new CommuteData(tripId == null ? "" : tripId, mapSegments(tripDataResponse.getSegments()), isFuelSufficient);
        }

        private List<Segment> mapSegments(final List<TripDataResponse.Segment> segments) {
            // Filtering runs before sorting, and sortedWith returns a new list with a stable sort,
            // so segments with equal numbers keep their response order. Example: numbers 2, -1, 0
            // become 0, 2, because -1 is dropped by the filter.
            Iterable<TripDataResponse.Segment> sortedSegments = CollectionsKt.sortedWith(filterValidSegments(segments), new SegmentComparator());
            // sortedWith returns a List, so collectionSizeOrDefault yields its exact size; the
            // default of 10 applies only to non-collection iterables.
            Collection<Segment> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedSegments, 10));
            for (TripDataResponse.Segment segment : sortedSegments) {
                TripDataResponse.TravelMode travelMode = segment.getTravelMode();
                int travelTimeSeconds = segment.getTravelTimeSeconds();
                // The response's base time becomes the no-traffic time that computeTrafficLevel
                // later divides by.
                int travelTimeSecondsWhenNoTraffic = segment.getBaseTimeSeconds();
                int distanceInMeters = segment.getDistanceInMeters();
                TripDataResponse.TrafficLevel trafficLevel = segment.getTrafficLevel();
                // The constructor takes distance before traffic level and the no-traffic time
                // last, which differs from the order the values are read above.
                collection.add(new Segment(mapTravelMode(travelMode), travelTimeSeconds, distanceInMeters, mapTrafficLevel(trafficLevel), travelTimeSecondsWhenNoTraffic));
            }
            return (List<Segment>) collection;
        }

        /**
         * A segment is kept only when all four checked values are zero or greater; zero passes,
         * and the input order is preserved.
         */
        private List<TripDataResponse.Segment> filterValidSegments(final List<TripDataResponse.Segment> segments) {
            Collection<TripDataResponse.Segment> collection = new ArrayList<>();
            for (TripDataResponse.Segment segment : segments) {
                if (segment.getSegmentNumber() >= 0 && segment.getBaseTime() >= 0 && segment.getSegmentDistance() >= 0 && segment.getTravelTime() >= 0) {
                    collection.add(segment);
                }
            }
            return (List<TripDataResponse.Segment>) collection;
        }

        private TravelMode mapTravelMode(final TripDataResponse.TravelMode travelModeRemote) {
            // Any remote constant without a case here throws NoWhenBranchMatchedException, and a
            // null mode throws NullPointerException from the switch, so a new remote travel mode
            // needs its own case.
            switch (travelModeRemote) {
                case DRIVING:
                    return TravelMode.DRIVING;
                case WALKING:
                    return TravelMode.WALKING;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Same rule as mapTravelMode: an unlisted remote traffic level throws
         * NoWhenBranchMatchedException, and a null one throws from the switch.
         */
        private TrafficLevel mapTrafficLevel(final TripDataResponse.TrafficLevel trafficLevelRemote) {
            switch (trafficLevelRemote) {
                case LIGHT:
                    return TrafficLevel.LIGHT;
                case MEDIUM:
                    return TrafficLevel.MEDIUM;
                case HEAVY:
                    return TrafficLevel.HEAVY;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * The type parameter is unchecked; compare casts both arguments to the response segment
         * type and orders them by ascending segment number.
         */
        private static final class SegmentComparator<T> implements Comparator<T> {
            @Override
            public final int compare(T t, T t1) {
                return ComparisonsKt.compareValues(((TripDataResponse.Segment) t).getSegmentNumber(), ((TripDataResponse.Segment) t1).getSegmentNumber());
            }
        }
    }

    public enum TravelMode {
        DRIVING,
        WALKING
    }

    /**
     * Declared from least to most congested, matching the LIGHT, MEDIUM, HEAVY thresholds used in
     * computeTrafficLevel.
     */
    public enum TrafficLevel {
        LIGHT,
        MEDIUM,
        HEAVY
    }

    /**
     * Value type: two segments are equal when all five fields match, and the hash combines the
     * same five fields.
     */
    public static final class Segment {
        private final TravelMode travelMode;
        /**
         * Estimated time to travel in part in seconds (with current traffic prognosis).
         */
        private final int travelTimeSeconds;
        private final int distanceInMeters;
        private final TrafficLevel trafficLevel;
        /**
         * Estimated time to travel in part in seconds with no traffic.
         */
        private final int travelTimeSecondsWhenNoTraffic;

        public Segment(TravelMode travelMode, int travelTimeSeconds, int distanceInMeters, TrafficLevel trafficLevel, int travelTimeSecondsWhenNoTraffic) {
            this.travelMode = travelMode;
            this.travelTimeSeconds = travelTimeSeconds;
            this.distanceInMeters = distanceInMeters;
            this.trafficLevel = trafficLevel;
            this.travelTimeSecondsWhenNoTraffic = travelTimeSecondsWhenNoTraffic;
        }

        public final TravelMode getTravelMode() {
            return this.travelMode;
        }

        public final int getTravelTimeSeconds() {
            return this.travelTimeSeconds;
        }

        public final int getDistanceInMeters() {
            return this.distanceInMeters;
        }

        public final TrafficLevel getTrafficLevel() {
            return this.trafficLevel;
        }

        public final int getTravelTimeSecondsWhenNoTraffic() {
            return this.travelTimeSecondsWhenNoTraffic;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Segment) {
                    Segment segment = (Segment) obj;
                    if (!Intrinsics.areEqual(this.travelMode, segment.travelMode) || !(this.travelTimeSeconds == segment.travelTimeSeconds) || !(this.distanceInMeters == segment.distanceInMeters) || !Intrinsics.areEqual(this.trafficLevel, segment.trafficLevel) || !(this.travelTimeSecondsWhenNoTraffic == segment.travelTimeSecondsWhenNoTraffic)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            TravelMode travelMode = this.travelMode;
            // Each field is folded in with the usual multiply-by-31 scheme; a null travel mode or
            // traffic level contributes 0 instead of throwing.
            int hashCode = ((((travelMode != null ? travelMode.hashCode() : 0) * 31 + Integer.hashCode(this.travelTimeSeconds)) * 31) + Integer.hashCode(this.distanceInMeters)) * 31;
            TrafficLevel trafficLevel = this.trafficLevel;
            return ((hashCode + (trafficLevel != null ? trafficLevel.hashCode() : 0)) * 31) + Integer.hashCode(this.travelTimeSecondsWhenNoTraffic);
        }

        @Override
        public String toString() {
            return "Segment(travelMode=" + this.travelMode + ", travelTimeSeconds=" + this.travelTimeSeconds + ", distanceInMeters=" + this.distanceInMeters + ", trafficLevel=" + this.trafficLevel + ", travelTimeSecondsWhenNoTraffic=" + this.travelTimeSecondsWhenNoTraffic + ")";
        }
    }

    /**
     * Companion has no members.
     */
    public static final Companion Companion = new Companion();
    /**
     * With no segments, every nullable getter returns null, the overall traffic level is null and
     * the multi-stop flag is false.
     */
    public static final CommuteData EMPTY = new CommuteData("", CollectionsKt.emptyList(), true);

    private final String id;
    private final boolean isFuelSufficient;
    private final List<Segment> segments;
    /**
     * Each holder computes its value once, on the first getValue call, and then returns the cached
     * object; Kotlin's default lazy is synchronized, so concurrent first reads compute it only
     * once.
     */
    private final Lazy totalDistanceInMeters;
    private final Lazy totalTravelTimeSeconds;
    private final Lazy overallTrafficLevel;
    private final Lazy drivingSegments;
    private final Lazy drivingDistanceInMeters;
    private final Lazy drivingTimeSeconds;
    private final Lazy isMultiStop;

    /**
     * @param isFuelSufficient Is the whole way planned for the commute possible with the existing fuel reserve?
     */
    public CommuteData(String id, List<Segment> allSegments, boolean isFuelSufficient) {
        this.id = id;
        this.segments = allSegments;
        this.isFuelSufficient = isFuelSufficient;

        // Creating the holders only stores the functions, so their order here does not matter;
        // dependencies between them resolve on demand through the getters.
        this.totalDistanceInMeters = LazyKt.lazy((Function0) new TotalDistanceFunction());
        this.totalTravelTimeSeconds = LazyKt.lazy((Function0) new TotalTravelTimeFunction());
        this.overallTrafficLevel = LazyKt.lazy((Function0) new TotalTrafficLevelFunction());
        this.drivingSegments = LazyKt.lazy((Function0) new DrivingSegmentsFunction());
        this.drivingDistanceInMeters = LazyKt.lazy((Function0) new DrivingDistanceFunction());
        this.drivingTimeSeconds = LazyKt.lazy((Function0) new DrivingTimeFunction());
        this.isMultiStop = LazyKt.lazy((Function0) new MultiStopFunction());

    }

    // Sums the ratio of travel time with traffic to travel time without traffic, weighted by each driving segment's share of the total distance.
    private final TrafficLevel computeTrafficLevel(int totalDistanceInMeters) {
        // With zero or one driving segment no weighting is needed: the single segment's own
        // traffic level is used, or LIGHT when there is none or its level is null.
        if (getDrivingSegments().size() <= 1) {
            Segment segment = (Segment) CollectionsKt.firstOrNull(getDrivingSegments());
            return (segment != null && segment.getTrafficLevel() != null) ? segment.getTrafficLevel() : TrafficLevel.LIGHT;
        }

        double d = 0;
        for (Segment segment : getDrivingSegments()) {
            // The ratio is weighted by the segment's share of totalDistanceInMeters. Example:
            // segments of 3000 m at 600/400 s and 1000 m at 100/100 s, total 4000 m: d = 1.5*0.75
            // + 1.0*0.25 = 1.375, giving MEDIUM. The total is the driving distance only, so the
            // weights sum to one. A zero no-traffic time gives an infinite or NaN term.
            d += (((double) segment.getTravelTimeSeconds() / (double) segment.getTravelTimeSecondsWhenNoTraffic()) * (double) segment.getDistanceInMeters()) / (double) totalDistanceInMeters;
        }

        // A NaN sum fails both comparisons and, like an infinite sum, yields HEAVY. Example: 1.375
        // is above 1.1 but at most 1.6, so MEDIUM.
        return (d <= 1.1d) ? TrafficLevel.LIGHT : (d <= 1.6d) ? TrafficLevel.MEDIUM : TrafficLevel.HEAVY;
    }


    /**
     * Null when there are no driving segments, even if walking segments exist.
     */
    public final Integer getTotalDistanceInMeters() {
        return (Integer) this.totalDistanceInMeters.getValue();
    }

    public final Integer getTotalTravelTimeSeconds() {
        return (Integer) this.totalTravelTimeSeconds.getValue();
    }

    /**
     * Null when there are no driving segments, because the driving distance it depends on is then
     * null.
     */
    public final TrafficLevel getOverallTrafficLevel() {
        return (TrafficLevel) this.overallTrafficLevel.getValue();
    }

    /**
     * The same cached list is returned to every caller.
     */
    public final List<Segment> getDrivingSegments() {
        return (List) this.drivingSegments.getValue();
    }

    public final Integer getDrivingDistanceInMeters() {
        return (Integer) this.drivingDistanceInMeters.getValue();
    }

    public final Integer getDrivingTimeSeconds() {
        return (Integer) this.drivingTimeSeconds.getValue();
    }


    private final class TotalDistanceFunction extends Lambda<Object> implements Function0<Object> {
        TotalDistanceFunction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return computeTotalDistanceInMeters();
        }

        public final Integer computeTotalDistanceInMeters() {
            // The emptiness check looks at driving segments, but the sum covers every segment,
            // walking included. Example: driving 3000 m plus walking 500 m gives 3500; walking
            // only gives null. The int sum wraps on overflow.
            if (!getDrivingSegments().isEmpty()) {
                Iterable<Segment> iterable = getSegments();
                int sum = 0;
                Iterator<Segment> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    sum += iterator.next().getDistanceInMeters();
                }
                return Integer.valueOf(sum);
            }
            return null;
        }
    }

    private final class TotalTravelTimeFunction extends Lambda<Object> implements Function0<Object> {
        TotalTravelTimeFunction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return computeTotalTravelTimeSeconds();
        }

        public final Integer computeTotalTravelTimeSeconds() {
            // As with total distance, the check uses driving segments while the sum adds travel
            // time with traffic over all segments. Example: 600 s driving plus 300 s walking gives
            // 900.
            if (!getDrivingSegments().isEmpty()) {
                Iterable<Segment> iterable = getSegments();
                int sum = 0;
                Iterator<Segment> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    sum += iterator.next().getTravelTimeSeconds();
                }
                return Integer.valueOf(sum);
            }
            return null;
        }
    }

    private final class TotalTrafficLevelFunction extends Lambda<Object> implements Function0<Object> {
        TotalTrafficLevelFunction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return computeTrafficLevel();
        }

        public final TrafficLevel computeTrafficLevel() {
            // This is the driving-only distance, so the weights in computeTrafficLevel add up to
            // one.
            Integer totalDistanceInMeters = getDrivingDistanceInMeters();
            // Null driving distance, meaning no driving segments, gives a null traffic level.
            return totalDistanceInMeters != null ? CommuteData.this.computeTrafficLevel(totalDistanceInMeters) : null;
        }

    }

    private final class DrivingSegmentsFunction extends Lambda<Object> implements Function0<Object> {
        DrivingSegmentsFunction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return computeDrivingSegments();
        }

        /**
         * Keeps the sorted order of the full list, so driving segments stay ordered by segment
         * number.
         */
        public final List<Segment> computeDrivingSegments() {
            Iterable<Segment> iterable = getSegments();
            Collection collection = new ArrayList();
            for (Object next : iterable) {
                if (((Segment) next).getTravelMode() == TravelMode.DRIVING) {
                    collection.add(next);
                }
            }
            return (List) collection;
        }
    }

    private final class DrivingDistanceFunction extends Lambda<Object> implements Function0<Object> {
        DrivingDistanceFunction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return computeDrivingDistanceInMeters();
        }

        public final Integer computeDrivingDistanceInMeters() {
            // Sums only driving distances, unlike the total distance; with no driving segments the
            // result is null, not zero.
            if (!getDrivingSegments().isEmpty()) {
                Iterable<Segment> iterable = getDrivingSegments();
                int sum = 0;
                Iterator<Segment> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    sum += iterator.next().getDistanceInMeters();
                }
                return Integer.valueOf(sum);
            }
            return null;
        }
    }

    private final class DrivingTimeFunction extends Lambda<Object> implements Function0<Object> {
        DrivingTimeFunction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return computeDrivingTimeSeconds();
        }

        public final Integer computeDrivingTimeSeconds() {
            // Sums the with-traffic travel time of driving segments only; null when there are
            // none.
            if (!getDrivingSegments().isEmpty()) {
                Iterable<Segment> iterable = getDrivingSegments();
                int sum = 0;
                Iterator<Segment> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    sum += iterator.next().getTravelTimeSeconds();
                }
                return Integer.valueOf(sum);
            }
            return null;
        }
    }

    private final class MultiStopFunction extends Lambda<Object> implements Function0<Object> {
        MultiStopFunction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return computeIsMultiStop();
        }

        public final boolean computeIsMultiStop() {
            // Walking segments are not counted, so one driving leg plus any number of walking legs
            // is not multi-stop.
            return getDrivingSegments().size() > 1;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }


    public final String getId() {
        return this.id;
    }

    public final List<Segment> getSegments() {
        return this.segments;
    }

    /**
     * Segments are compared as lists, element by element through Segment.equals, so order matters.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CommuteData) {
                CommuteData commuteData = (CommuteData) obj;
                if (!Intrinsics.areEqual(this.id, commuteData.id) || !Intrinsics.areEqual(this.segments, commuteData.segments) || !(this.isFuelSufficient == commuteData.isFuelSufficient)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.id;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<Segment> list = this.segments;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        boolean z = this.isFuelSufficient;
        if (z) {
            z = true;
        }
        // The fuel flag contributes 1 when true and 0 when false.
        return hashCode2 + (z ? 1 : 0);
    }

    public String toString() {
        // The segments are printed under the constructor parameter name allSegments.
        return "CommuteData(id=" + this.id + ", allSegments=" + this.segments + ", isFuelSufficient=" + this.isFuelSufficient + ")";
    }

}
