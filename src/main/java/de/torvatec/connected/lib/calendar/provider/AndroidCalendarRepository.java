/*
 * Reads events and attendees from the Android calendar content provider and returns them as RxJava
 * streams or plain lists. Range queries use the Instances table (queryInstances), and single-event
 * lookups use the Events table (queryEvents). Both map each cursor row with readEvent, which
 * relies on the two projections listing their columns in the same order. Every provider query
 * first checks hasCalendarPermission and returns an empty result when it is false. Stream results
 * can then go through resolveEventAddresses, which geocodes each distinct location once through
 * addressFinder according to the LookupMode, while trip-based calls first turn the trip into an
 * event id through calendarStorage.
 */
package de.torvatec.connected.lib.calendar.provider;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.location.Address;
import android.net.Uri;
import android.provider.CalendarContract;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.calendar.model.AcceptanceStatus;
import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.calendar.model.CalendarEventId;
import de.torvatec.connected.lib.calendar.repository.CalendarEventRepository;
import de.torvatec.connected.lib.common.extensions.CalendarExtensionsKt;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.util.calendar.CalendarUtils;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.permission.SessionController;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of a {@link CalendarRepository} that uses the system calendar apps available on an Android device.
 */
public final class AndroidCalendarRepository implements CalendarRepository {

    /**
     * Supplies the content resolver for every query and the localized placeholder title.
     */
    private final Context context;

    /**
     * Its observeConnected() value is read as the calendar permission flag before every provider
     * query.
     */
    private final SessionController permissionsService;

    /**
     * Geocodes event locations; it is only consulted when the lookup mode is not NO_LOOKUP.
     */
    private final Geocoder2 addressFinder;

    /**
     * Maps a calendar trip to its CalendarEventId; getAvailableReminders null-checks the result,
     * and in loadEvents a null result ends the Maybe empty.
     */
    private final CalendarEventRepository calendarStorage;

    /**
     * Shared with helpers through getLogger; query and lookup failures are recorded here instead
     * of being rethrown.
     */
    private final Logger logger;

    public AndroidCalendarRepository(Context appContext,
        SessionController permissionsService,
        Geocoder2 addressFinder,
        CalendarEventRepository calendarStorage) {

        // Null arguments fail immediately, so later code never needs to guard these fields.
        Intrinsics.checkParameterIsNotNull(appContext, "appContext");
        Intrinsics.checkParameterIsNotNull(permissionsService, "permissionsService");
        Intrinsics.checkParameterIsNotNull(addressFinder, "addressFinder");
        Intrinsics.checkParameterIsNotNull(calendarStorage, "calendarStorage");

        context = appContext;
        this.permissionsService = permissionsService;
        this.addressFinder = addressFinder;
        this.calendarStorage = calendarStorage;
        logger = LoggerFactory.getLogger("app");
    }

    // Static accessors for helper classes outside this file
    public static final CalendarEventRepository getCalendarStorage(AndroidCalendarRepository repository) {
        return repository.calendarStorage;
    }

    /**
     * Exposes the private geocoding step; a null or blank address gives an empty Maybe.
     */
    public static final Maybe<Address> resolveAddressFor(AndroidCalendarRepository repository, String address) {
        return repository.resolveAddress2(address);
    }

    public static final List<CalendarEvent> queryInstancesFor(AndroidCalendarRepository repository, long startDate,
        long endDate) {
        // Runs the synchronous instance query on the calling thread, without the Rx wrapping and
        // geocoding of observeEvents.
        return repository.queryInstances(startDate, endDate);
    }

    public static final List<CalendarEvent> queryEventsFor(AndroidCalendarRepository repository, String selection,
        String[] selectionArgs) {
        // Runs on the calling thread; selection and selectionArgs go straight into the Events
        // table query.
        return repository.queryEvents(selection, selectionArgs);
    }

    public static final Logger getLogger(AndroidCalendarRepository repository) {
        return repository.logger;
    }

    /**
     *  {@inheritDoc}
     */

    @Override public Maybe<CalendarEvent> loadEvents(CalendarEventId calendarEventId) {
        Intrinsics.checkParameterIsNotNull(calendarEventId, "calendarEventId");
        // Looks up the row whose Events _id equals the given id and skips geocoding; firstElement
        // completes empty when no row matches, the permission is missing or the query failed.
        Maybe<CalendarEvent> event = resolveEventAddresses(
            queryCalendarEventsObservable("_id = ?", new String[] {calendarEventId.getEventId()}),
            LookupMode.NO_LOOKUP)
            .firstElement();
        Intrinsics.checkExpressionValueIsNotNull(event, "queryCalendarEventsObser\u2026          .firstElement()");
        return event;
    }

    /**
     *  {@inheritDoc}
     */

    @Override public Maybe<CalendarEvent> loadEvents(final Trip trip) {
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        // Only calendar trips can have a stored event id, so every other trip gets an empty Maybe.
        if (trip.isCalendarTrip()) {
            // Maybe.fromCallable treats a null id from calendarStorage as completion, so an
            // unmapped trip ends empty before flatMap runs, and the lookup waits until
            // subscription.
            Maybe eventMaybe = Maybe.fromCallable(new Callable<CalendarEventId>() {
                public final CalendarEventId fetchEventId() {
                    return calendarStorage.findEventId(trip);
                }

                @Override
                public CalendarEventId call() {
                    return fetchEventId();
                }
            }).flatMap((Function) new Function<CalendarEventId, Maybe<CalendarEvent>>() {
                public final Maybe<CalendarEvent> loadEvents(CalendarEventId calendarEventId) {
                    Intrinsics.checkParameterIsNotNull(calendarEventId, "calendarEventId");
                    return AndroidCalendarRepository.this.loadEvents(calendarEventId);
                }
                @Override
                public Maybe<CalendarEvent> apply(CalendarEventId t) {
                    return loadEvents(t);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(eventMaybe, "Maybe.fromCallable<Calen\u2026tById(calendarEventId) })");
            return eventMaybe;
        }
        Maybe<CalendarEvent>maybe = Maybe.empty();
        Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.empty()");
        return maybe;
    }

    /**
     *  {@inheritDoc}
     */

    @Override public List<CalendarEventAttendee> getAvailableReminders(Trip trip) {
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        // Falls back to an empty list for non-calendar trips and for trips with no stored event
        // id.
        if (trip.isCalendarTrip()) {
            CalendarEventId eventId = calendarStorage.findEventId(trip);
            if (eventId != null) {
                return getAvailableReminders(eventId);
            }
        }
        List<CalendarEventAttendee>list = CollectionsKt.emptyList();
        return list;
    }

    /**
     *  {@inheritDoc}
     */

    @Override public List<CalendarEventAttendee> getAvailableReminders(CalendarEventId id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return queryAttendees(id.getEventId());
    }

    /**
     *  {@inheritDoc}
     */

    @Override public List<CalendarEventAttendee> getReminders(CalendarEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        return queryAttendees(event.getEventId());
    }

    /**
     * Collects the attendees of one event from CalendarContract.Attendees, reading columns by
     * index in projection order: name, email, relationship, status. Without permission, or when
     * the resolver returns no cursor, the result is an empty list.
     */
    private final List<CalendarEventAttendee> queryAttendees(String eventId) {
        Cursor cursor = null;
        List attendees = new ArrayList();
        if (hasCalendarPermission()) {
            try {
                cursor = context.getContentResolver().query(
                    CalendarContract.Attendees.CONTENT_URI,
                    new String[] {"attendeeName", "attendeeEmail", "attendeeRelationship",
                        "attendeeStatus"},
                    "event_id = ?",
                    new String[] {eventId},
                    null);
                if (cursor == null) {
                    return attendees;
                }
                while (cursor.moveToNext()) {
                    String attendeeName = cursor.getString(0);
                    String attendeeEmail = cursor.getString(1);
                    // Only attendees with a non-blank e-mail address are collected
                    if (attendeeEmail != null && !StringsKt.isBlank((CharSequence) attendeeEmail)) {
                        int attendeeRelationship = cursor.getInt(2);
                        int attendeeStatus = cursor.getInt(3);
                        // Raw status codes are translated here, so callers see AcceptanceStatus
                        // values rather than provider integers.
                        attendees.add(new CalendarEventAttendee(attendeeName, attendeeEmail, attendeeRelationship,
                            toAttendanceStatus(attendeeStatus)));
                    }
                }
            } catch (SecurityException securityException) {
                // A SecurityException is logged and the attendees read so far are returned; any
                // other exception is not caught here and reaches the caller.
                logger.warn("Error while attempting to get attendee information for calendar event "
                    + securityException.getMessage());
            } finally {
                // Closes the cursor on every exit path, including the early return and thrown
                // exceptions.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return attendees;
    }

    /**
     *  {@inheritDoc}
     */

    @Override
    public Single<List<Calendar>> getCalendars(Calendar givenMonth) {
        Intrinsics.checkParameterIsNotNull(givenMonth, "givenMonth");
        // The range runs from the start of the month to the same moment one month later, with the
        // end excluded. For any date in a month, that is local midnight on day 1 up to midnight on
        // day 1 of the next month.
        Calendar monthStart = createMonthStart(CalendarExtensionsKt.getYear(givenMonth),
            CalendarExtensionsKt.getMonth(givenMonth));
        long from = monthStart.getTimeInMillis();

        // Calendar.add rolls over the year, so a December range ends on 1 January of the following
        // year.
        monthStart.add(Calendar.MONTH, 1);
        long to = monthStart.getTimeInMillis();

        // Each event expands into the day Calendars it covers, and the combined list is then
        // sorted and deduplicated, so a day touched by several events appears once. Geocoding is
        // skipped because only dates are needed.
        Single m = observeEvents(from, to, LookupMode.NO_LOOKUP)
            .flatMapIterable(EventDatesMapper.INSTANCE).toList().map((Function) SortedUniqueDates.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(m, "getCalendarEventInstance\u2026 TreeSet(list).toList() }");
        return m;
    }

    /**
     *  {@inheritDoc}
     */

    @Override
    public Single<List<CalendarEvent>> getEvents(Calendar selectedDate, LookupMode geocodingStrategy) {
        Intrinsics.checkParameterIsNotNull(selectedDate, "selectedDate");
        Intrinsics.checkParameterIsNotNull(geocodingStrategy, "geocodingStrategy");

        // The range is from the first moment of the selected day up to, but excluding, the first
        // moment of the next day, which matches the end-exclusive filter in queryInstances.
        Calendar c = CalendarUtils.createFirstMomentOfTheDay(selectedDate);
        Intrinsics.checkExpressionValueIsNotNull(c, "CalendarUtils.createFirs\u2026entOfTheDay(selectedDate)");
        long start = c.getTimeInMillis();

        c = CalendarUtils.createFirstMomentOfTheDay(selectedDate);
        Intrinsics.checkExpressionValueIsNotNull(c, "CalendarUtils.createFirs\u2026entOfTheDay(selectedDate)");
        // Adding one Calendar.DATE instead of 24 hours keeps the end at the start of the next day,
        // even across a daylight saving change.
        c.add(Calendar.DATE, 1);
        long end = c.getTimeInMillis();

        Single results = observeEvents(start, end, geocodingStrategy).toList();
        Intrinsics.checkExpressionValueIsNotNull(results, "getCalendarEventInstance\u2026                .toList()");
        return results;
    }

    /**
     *  {@inheritDoc}
     */

    @Override
    public Observable<CalendarEvent> observeEvents(final long startDate, final long endDate,
        LookupMode geocodingStrategy) {
        Intrinsics.checkParameterIsNotNull(geocodingStrategy, "geocodingStrategy");

        // The provider query runs inside fromCallable, so it runs once per subscription and not
        // when observeEvents is called. EventListEmitter then turns the list into one emission per
        // event.
        Observable m = Single.fromCallable( new Callable<List<CalendarEvent>>() {
            public final List<CalendarEvent> fetchInstances() {
                return queryInstances(startDate, endDate);
            }
            @Override
            public List<CalendarEvent> call() {
                return fetchInstances();
            }
        }).flatMapObservable(EventListEmitter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(m, "Single.fromCallable { qu\u2026fromIterable(eventList) }");

        // subscribeOnIO is applied last, so it wraps both the query and the address resolution.
        return RxUtilsKt.subscribeOnIO(resolveEventAddresses(m, geocodingStrategy));
    }

    /**
     * Queries expanded occurrences overlapping the range from startDate up to, but excluding,
     * endDate, and returns them sorted by start, end and title. Without permission the result is
     * an empty list. After an exception, the events read so far are still sorted and returned.
     */
    @SuppressLint("MissingPermission")
    private final List<CalendarEvent> queryInstances(long startDate, long endDate) {
        Cursor cursor = null;
        List events = new ArrayList();
        if (!hasCalendarPermission()) {
            return CollectionsKt.emptyList();
        }
        try {
            ContentResolver cr = context.getContentResolver();
            Uri uri = CalendarContract.Instances.CONTENT_URI;
            // The Instances URI needs the begin and end millis appended as path segments, in that
            // order.
            if (uri != null) {
                Uri.Builder builder = uri.buildUpon();
                ContentUris.appendId(builder, startDate);
                ContentUris.appendId(builder, endDate);
                uri = builder.build();
            }
            // Keeps rows whose calendar is visible and drops events with status 2, which
            // CalendarContract defines as STATUS_CANCELED.
            cursor = cr.query(
                uri,
                InstancesProjection.INSTANCE.getProjection(),
                "visible = ? AND eventStatus != ?",
                new String[] {"1", String.valueOf(2)},
                null);
            if (cursor == null) {
                return events;
            }
            while (cursor.moveToNext()) {
                // Each row is checked again against the window. With startDate 100 and endDate
                // 200, an event from 50 to 100 is dropped, a zero-length event at 100 is kept by
                // the equality test, and an event starting at 200 is dropped.
                CalendarEvent event = readEvent(cursor);
                // Keep events overlapping the range; events starting exactly at its beginning count too
                if (event.getStartDate().getTime() < endDate &&
                    (event.getEndDate().getTime() > startDate
                            || event.getStartDate().getTime() == startDate)) {
                    events.add(event);
                }
            }
        } catch (Exception exception) {
            // Only the message is logged, and the partial list gathered before the failure is
            // still returned.
            logger.error("Failed while retrieving calendar events: " + exception.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // Sort the list by start, end, title
        return CollectionsKt.sortedWith((Iterable)events,
            ComparisonsKt.compareBy(new Function1[] {(Function1)EventStartSelector.INSTANCE,
            (Function1)EventEndSelector.INSTANCE, (Function1)EventTitleSelector.INSTANCE}));
    }

    /**
     * Returns day 1 of the given month in the default time zone, with the time of day from
     * atDayStart. set(year, month, 1) replaces only the date fields, and monthOfYear is read as a
     * Calendar.MONTH value, so January is 0.
     */
    private final Calendar createMonthStart(int year, int monthOfYear) {
        Calendar c = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(c, "Calendar.getInstance()");
        Calendar dayOfMonth = CalendarExtensionsKt.atDayStart(c);
        dayOfMonth.set(year, monthOfYear, 1);
        return dayOfMonth;
    }

    /**
     * Maps the attendee status codes 0 to 4 of CalendarContract.Attendees (none, accepted,
     * declined, invited, tentative); any other value stays UNKNOWN.
     */
    private final AcceptanceStatus toAttendanceStatus(int attendeeStatus) {
        AcceptanceStatus status = AcceptanceStatus.UNKNOWN;
        switch (attendeeStatus) {
            case 0:
                status = AcceptanceStatus.UNKNOWN;
                break;
            case 1:
                status = AcceptanceStatus.ACCEPTED;
                break;
            case 2:
                status = AcceptanceStatus.DECLINED;
                break;
            case 3:
                status = AcceptanceStatus.INVITED;
                break;
            case 4:
                status = AcceptanceStatus.TENTATIVE;
        }

        return status;
    }

    private final Observable<CalendarEvent> queryCalendarEventsObservable(final String selection,
        final String[] selectionArgs) {
        // Wraps queryEvents so the Events table is queried on subscription and each row is emitted
        // on its own; no address resolution happens here, callers add it.
        Observable m = Single.fromCallable(new Callable<List<CalendarEvent>>() {
            public final List<CalendarEvent> fetchEvents() {
                return queryEvents(selection, selectionArgs);
            }

            @Override
            public List<CalendarEvent> call() {
                return fetchEvents();
            }
        }).flatMapObservable(EventListEmitterAlt.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(m, "Single.fromCallable { qu\u2026fromIterable(eventList) }");

        return RxUtilsKt.subscribeOnIO(m);
    }

    @SuppressLint("MissingPermission")
    private final List<CalendarEvent> queryEvents(String selection, String[] selectionArgs) {
        Cursor cursor = null;
        List eventList = new ArrayList();
        if (!this.hasCalendarPermission()) {
            return CollectionsKt.emptyList();
        }
        ContentResolver contentResolver = context.getContentResolver();
        try {
            cursor = contentResolver.query(
                CalendarContract.Events.CONTENT_URI,
                EventsProjection.INSTANCE.getProjection(),
                selection,
                selectionArgs,
                null);
            if (cursor == null) {
                return eventList;
            }
            while (cursor.moveToNext()) {
                eventList.add(readEvent(cursor));
            }
        } catch (Exception exception) {
            // The full stack trace is logged, and the rows read before the failure are returned.
            logger.error("Error while retrieving calendar events", (Throwable) exception);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return eventList;
    }

    /**
     * Column indices must match both projections, which list the same fields in the same order: 0
     * id, 1 title, 2 location, 3 allDay, 4 start, 5 end, 6 owner account, 7 calendar id, 8
     * attendee flag, 9 description, 10 organizer. The sixth constructor argument is always null
     * here.
     */
    private final CalendarEvent readEvent(Cursor cursor) {
        long eventId = cursor.getLong(0);
        long calendarId = cursor.getLong(7);
        String accountName = cursor.getString(6);
        String id = buildEventId(calendarId, eventId);
        String title = readTitle(cursor);
        String location = cursor.getString(2);
        int allDayFlag = cursor.getInt(3);
        boolean allDay = allDayFlag != 0;
        Date startDate = toDate(allDay, cursor.getLong(4));
        Date endDate = toDate(allDay, cursor.getLong(5));
        boolean hasAdditionalAttendees = cursor.getInt(8) != 0;
        String info = cursor.getString(9);
        String organizerDisplayName = cursor.getString(10);
        return new CalendarEvent(id, title, location,
            String.valueOf(calendarId),
            String.valueOf(eventId),
            null, startDate, endDate, allDay, accountName,
            hasAdditionalAttendees, info, organizerDisplayName);
    }

    /**
     * Combines both ids into one string, so calendar 3 and event 42 give "cal3_42".
     */
    private final String buildEventId(long calendarId, long eventId) {
        return "cal" + calendarId + "_" + eventId;
    }

    /**
     * A null or empty title is replaced by the localized no-title string; a title made only of
     * spaces is kept as it is.
     */
    private final String readTitle(Cursor cursor) {
        String title = cursor.getString(1);
        if (title == null || title.length() == 0) {
            String noTitle = context.getString(R.string.calender_service_no_title);
            Intrinsics.checkExpressionValueIsNotNull(noTitle, "appContext.getString(R.s\u2026alender_service_no_title)");
            title = noTitle;
        }

        return title;
    }

    /**
     * For all-day events, the stored millis are shifted by the default zone's offset at that
     * instant. In a zone at UTC+2, 00:00 UTC minus 7,200,000 ms is 22:00 UTC of the previous day,
     * which is 00:00 local time. Timed events are returned unchanged.
     */
    private final Date toDate(boolean allDay, long time) {
        if (allDay) {
            // All-day times are shifted by the default time zone's offset
            int offset = TimeZone.getDefault().getOffset(time);
            time -= (long)offset;
        }

        return new Date(time);
    }

    /**
     * With NO_LOOKUP the stream passes through untouched. Otherwise events are grouped by the
     * String key from CalendarEventMapper, each key is geocoded once through resolveAddress2, and
     * EventAddressLookup turns the result into that group's events.
     */
    private final Observable<CalendarEvent> resolveEventAddresses(Observable<CalendarEvent> events,
        final LookupMode lookupMode) {
        if (lookupMode != LookupMode.NO_LOOKUP) {
            events = events.groupBy((Function) CalendarEventMapper.INSTANCE).flatMap(new Function<GroupedObservable<String, CalendarEvent>, Observable<CalendarEvent>>() {
                public final Observable<CalendarEvent> attachAddresses(GroupedObservable<String, CalendarEvent> eventsWithoutAddress) {
                    Intrinsics.checkParameterIsNotNull(eventsWithoutAddress, "eventsWithoutAddress");
                    Observable addressedEvents = resolveAddress2((String)eventsWithoutAddress.getKey()).flatMapObservable((Function)(new EventAddressLookup(eventsWithoutAddress)));
                    Intrinsics.checkExpressionValueIsNotNull(addressedEvents, "resolveAddress(eventsWit\u2026                        }");
                    // When geocoding yields nothing, LOOKUP_AND_REQUIRE_VALID drops that group's
                    // events, while any other mode re-emits the original events through
                    // switchIfEmpty.
                    return lookupMode != LookupMode.LOOKUP_AND_REQUIRE_VALID ? (addressedEvents.switchIfEmpty((ObservableSource) eventsWithoutAddress)) : addressedEvents;
                }

                @Override
                public Observable<CalendarEvent> apply(GroupedObservable<String, CalendarEvent> t) {
                    return attachAddresses(t);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(events, "groupBy { event -> event\u2026ss)\n                    }");
        }
        return events;
    }

    /**
     * A null or blank input gives an empty Maybe without calling addressFinder. Otherwise the
     * geocode Single becomes a Maybe, and its errors are logged at debug level and turned into
     * completion, so callers cannot tell a failed lookup from no result.
     */
    private final Maybe<Address> resolveAddress2(final String address) {
        Maybe addressMaybe;
        if (address != null && !StringsKt.isBlank((CharSequence) address)) {
            addressMaybe = this.addressFinder.geocode(address).toMaybe().doOnError((Consumer)(new Consumer<Throwable>() {
                public final void logLookupFailure(Throwable it) {
                    logger.debug("Could not get an exact address for location: " + address, it);
                }

                @Override
                public void accept(Throwable t) {
                    logLookupFailure(t);
                }
            })).onErrorComplete();
            Intrinsics.checkExpressionValueIsNotNull(addressMaybe, "addressFinder.getExactAd\u2026       .onErrorComplete()");
        } else {
            addressMaybe = Maybe.empty();
            Intrinsics.checkExpressionValueIsNotNull(addressMaybe, "Maybe.empty()");
        }

        return addressMaybe;
    }

    /**
     * Casts the current value of observeConnected() to Boolean, and the Kotlin null check throws
     * IllegalStateException if the stream holds no value yet. Every provider query in this class
     * checks this result before touching the provider.
     */
    private final boolean hasCalendarPermission() {
        Object permissionGranted = permissionsService.observeConnected().getValue();
        Intrinsics.checkExpressionValueIsNotNull(permissionGranted, "permissionsService.readCalendarPermission.value");
        return (Boolean)permissionGranted;
    }

    /**
     * Column list for Instances queries; positions must stay aligned with readEvent and with
     * EventsProjection.
     */
    private static final class InstancesProjection {

        public static final InstancesProjection INSTANCE = new InstancesProjection();

        private static final String[] PROJECTION;

        public final String[]  getProjection() {
            return PROJECTION;
        }

        static {
            PROJECTION = new String[] {
                "event_id", "title", "eventLocation", "allDay", "begin",
                "end", "ownerAccount", "calendar_id", "hasAttendeeData",
                "description", "organizer"
            };
        }
    }

    /**
     * Column list for Events queries, in the same order as InstancesProjection, with _id, dtstart
     * and dtend in the places of event_id, begin and end.
     */
    private static final class EventsProjection {

        public static final EventsProjection INSTANCE = new EventsProjection();

        private static final String[] PROJECTION;

        public final String[]  getProjection() {
            return PROJECTION;
        }

        static {
            PROJECTION = new String[] {
                "_id", "title", "eventLocation", "allDay", "dtstart",
                "dtend", "ownerAccount", "calendar_id", "hasAttendeeData",
                "description", "organizer"
            };
        }
    }
}
