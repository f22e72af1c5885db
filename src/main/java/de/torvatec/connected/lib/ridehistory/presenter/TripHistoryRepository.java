/*
 * Turns a fetched trip summary into two parallel streams for a ride-history screen: labelled
 * destination rows and map coordinates. getHeader fetches the summary for an id from
 * TripSummaryService, and for each emitted summary it rebuilds both lists and pushes them into two
 * BehaviorRelays. getTrips and getMapPoints expose those relays read-only. Nothing reaches the
 * list streams until a caller subscribes to getHeader, and each later summary replaces the
 * previous lists. Timestamps are parsed with a lazily created SimpleDateFormat and shown as a time
 * of day by the injected DateTimeFormatter.
 */
package de.torvatec.connected.lib.ridehistory.presenter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.ridehistory.model2.DestinationItemData;
import de.torvatec.connected.lib.ridehistory.model2.TripPoint;
import de.torvatec.connected.lib.ridehistory.model2.TripSummary;
import de.torvatec.connected.lib.ridehistory.remote.TripSummaryService;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class TripHistoryRepository implements RideHistoryDataSource {

    // Property metadata for the lazily created date format
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TripHistoryRepository.class), "simpleDateFormat",
            "getSimpleDateFormat()Ljava/text/SimpleDateFormat;"))};

    public static final Companion Companion = new Companion(null);

    /**
     * Created from DateFormatProvider on the first getSimpleDateFormat call, then reused for every
     * later timestamp parse in this repository.
     */
    private final kotlin.Lazy simpleDateFormat$delegate;

    /**
     * Holds the latest list; a BehaviorRelay replays its most recent value to each new subscriber
     * and has no terminal events, so a failure in getHeader cannot end these streams.
     */
    private final com.jakewharton.rxrelay2.BehaviorRelay<List<DestinationItemData>> destinationsRelay;

    private final com.jakewharton.rxrelay2.BehaviorRelay<List<LatLng>> destinationsCoordinatesRelay;

    /**
     * Read-only views of the relays made with hide(), so callers can subscribe but cannot push
     * values or cast back to the relay.
     */
    private final io.reactivex.Observable<List<DestinationItemData>> destinations;

    private final io.reactivex.Observable<List<LatLng>> destinationsCoordinates;

    private final TripSummaryService service;

    private final DateTimeFormatter dateFormatter;

    public TripHistoryRepository(TripSummaryService service, DateTimeFormatter dateFormatter) {
        super();
        Intrinsics.checkParameterIsNotNull(service, "service");
        Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
        this.service = service;
        this.dateFormatter = dateFormatter;
        this.simpleDateFormat$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) DateFormatProvider.INSTANCE);
        this.destinationsRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
        this.destinationsCoordinatesRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
        io.reactivex.Observable<List<DestinationItemData>> observable = this.destinationsRelay.hide();
        Intrinsics.checkExpressionValueIsNotNull(observable, "destinationsRelay.hide()");
        this.destinations = observable;
        io.reactivex.Observable<List<LatLng>> coordinatesObservable = this.destinationsCoordinatesRelay.hide();
        Intrinsics.checkExpressionValueIsNotNull(coordinatesObservable, "destinationsCoordinatesRelay.hide()");
        this.destinationsCoordinates = coordinatesObservable;
    }

    private final SimpleDateFormat getSimpleDateFormat() {
        KProperty property = TripHistoryRepository.$$delegatedProperties[0];
        return (SimpleDateFormat)this.simpleDateFormat$delegate.getValue();
    }

    @Override
    public io.reactivex.Observable<List<DestinationItemData>> getTrips() {
        return this.destinations;
    }

    @Override
    public io.reactivex.Observable<List<LatLng>> getMapPoints() {
        return this.destinationsCoordinates;
    }

    /**
     * Returns the summary stream for id; subscribing starts the service call, and doOnNext updates
     * both relays before each summary reaches the subscriber. If a timestamp fails to parse, the
     * ParseException is delivered downstream as onError and neither relay changes for that
     * summary.
     */
    @Override
    public io.reactivex.Observable<TripSummary> getHeader(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        io.reactivex.Observable observable = RxUtilsKt.removeOnCompleteEvents(this.service.getTripSummary(id).toObservable()).doOnNext(new io.reactivex.functions.Consumer(){

            public final void updateDestinations(TripSummary tripSummary) throws ParseException {
                com.jakewharton.rxrelay2.BehaviorRelay behaviorRelay = TripHistoryRepository.this.destinationsRelay;
                Iterable iterable = (Iterable)tripSummary.getLocations();
                // Sizes the list to the number of locations; collectionSizeOrDefault falls back to
                // 10 only for an iterable that is not a Collection.
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    TripPoint location = (TripPoint)item;
                    // Row text is the label, a colon and a space, then the time; for example,
                    // label "Start" gives "Start: " followed by formatTimeOnly's output.
                    collection.add(new DestinationItemData(location.getTitle(), location.getLabel() + ": " + TripHistoryRepository.this.formatTimestamp(location.getTimestamp())));
                }
                List destinations = (List)collection;
                // Emitted only after the whole list is built, so a parse failure part-way through
                // leaves the previous list in place. The coordinate list below is built from the
                // same locations in the same order, so index i of both lists describes the same
                // point.
                behaviorRelay.accept((Object)destinations);
                com.jakewharton.rxrelay2.BehaviorRelay behaviorRelay2 = TripHistoryRepository.this.destinationsCoordinatesRelay;
                Iterable iterable2 = (Iterable)tripSummary.getLocations();
                Collection collection2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Iterator iterator2 = iterable2.iterator();
                while (iterator2.hasNext()) {
                    Object item = iterator2.next();
                    TripPoint point = (TripPoint)item;
                    collection2.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                List destinationCoordinates = (List)collection2;
                behaviorRelay2.accept((Object)destinationCoordinates);
            }

            @Override
            public void accept(Object object) throws ParseException {
                this.updateDestinations((TripSummary)object);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "service.tripSummaryById(\u2026n.longitude) })\n        }");
        return observable;
    }

    /**
     * Parses with yyyy-MM-dd'T'HH:mm:ss'Z'. The quoted Z matches only a literal letter, so no zone
     * offset is read and the format's default zone applies. The resulting Date goes to
     * formatTimeOnly. Text that does not match the pattern throws ParseException.
     */
    private final String formatTimestamp(String timestamp) throws ParseException {
        DateTimeFormatter dateTimeFormatter = this.dateFormatter;
        Date date = this.getSimpleDateFormat().parse(timestamp);
        Intrinsics.checkExpressionValueIsNotNull(date, "simpleDateFormat.parse(timestamp)");
        return dateTimeFormatter.formatTimeOnly(date);
    }

    /**
     * Has no members of its own; it is reached only through the static Companion field.
     */
    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
