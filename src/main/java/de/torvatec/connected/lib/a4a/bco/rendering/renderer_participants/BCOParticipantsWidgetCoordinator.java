/*
 * Periodically rebuilds the participants widget for the current trip and exposes the rendered
 * bitmaps to upper layers as RxJava 1 results. startRendering stores the context data and starts
 * an interval whose first tick fires immediately; each tick loads the trip's calendar event, takes
 * its attendees, drops the organizer, sorts them, builds widget data with a localized title and
 * hands it to the renderer. stopRendering disposes that interval. The renderer is fetched lazily
 * from the factory and cached, so the update path and safeParticipantsUpdateObservable share one
 * instance. startRendering must run before any tick, because participantsUpdate reads the stored
 * context data.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants;

import com.sysalio.connected.util.conversion.LanguageCodeHelper;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import de.torvatec.connected.lib.a4a.bco.managers.internal.CalendarMeetingResponseComparator;
import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetType;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetUpdateFrequency;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.IBCOParticipantsWidgetDataFactory;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.internal.CallStackMonitor;
import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.localization.LookupTables;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

/**
 * Implementation of the IBCOParticipantsWidgetCoordinator coordinating how and when participants widgets should get rendered.
 */
public class BCOParticipantsWidgetCoordinator extends CallStackMonitor implements IBCOParticipantsWidgetCoordinator {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");
    /**
     * Refresh period in seconds, read once when the class loads and used for every started
     * interval.
     */
    private static final int UPDATE_FREQUENCY = BCOWidgetUpdateFrequency.NORMAL.getFrequencySeconds();

    private IBCOWidgetRendererFactory rendererFactory;
    private IBCOParticipantsWidgetRenderer participantsWidgetRenderer;
    private IBCOParticipantsWidgetDataFactory participantsWidgetDataFactory;
    private ICdsMetaService cdsMetaService;
    private CalendarRepository calendarQueryService;

    /**
     * Context from the latest startRendering call; each tick reads it again, so a restart with new
     * data changes the trip used from the next tick on.
     */
    private BCOContextWidgetData data;

    /**
     * Holds the running interval subscription; startParticipantsUpdates clears it before adding,
     * so it holds at most one.
     */
    private final CompositeDisposable updateParticipantsDisposable;

    /**
     * Creates a new BCOParticipantsWidgetCoordinator.
     *
     * @param rendererFactory                   The RendererFactory providing access to WidgetRenderer instances.
     * @param participantsWidgetDataFactory     The WidgetDataFactory containing logic to create BCOParticipantsWidgetData entities for widget Rendering.
     */
    public BCOParticipantsWidgetCoordinator(IBCOWidgetRendererFactory rendererFactory,
                                            IBCOParticipantsWidgetDataFactory participantsWidgetDataFactory,
                                            ICdsMetaService cdsMetaService,
                                            CalendarRepository calendarQueryService) {

        this.rendererFactory = rendererFactory;
        this.participantsWidgetDataFactory = participantsWidgetDataFactory;
        this.cdsMetaService = cdsMetaService;
        this.calendarQueryService = calendarQueryService;

        this.updateParticipantsDisposable = new CompositeDisposable();
    }

    @Override
    public void startRendering(BCOContextWidgetData contextData) {

        LOGGER.debug("Participants executor (re-)started at " + System.currentTimeMillis());

        // Must be assigned before the interval starts, since the interval's zero initial delay
        // makes the first tick read this field right away.
        this.data = contextData;
        startParticipantsUpdates(UPDATE_FREQUENCY);

    }

    @Override
    public void stopRendering() {
        // clear disposes the running interval but keeps the container usable, so a later
        // startRendering can add a new interval to it.
        updateParticipantsDisposable.clear();
    }

    @Override
    public Observable<BCORendererResult> safeParticipantsUpdateObservable() {
        // Each entry, including every resubscribe from the error handler below, is reported here;
        // the flatMap resets the count whenever a bitmap arrives, so only consecutive errors
        // without any bitmap in between accumulate toward the overflow check.
        notifyCallStackFor("safeParticipantsUpdateObservable");
        // Bridges the renderer's RxJava 2 stream to RxJava 1; with LATEST, a slow subscriber
        // receives only the newest bitmap and older ones are dropped.
        return RxJavaInterop.toV1Observable(getParticipantsWidgetRenderer().participantsWidgetUpdate(), BackpressureStrategy.LATEST)
                .flatMap(bitmap -> {
                    resetCallStackFor("safeParticipantsUpdateObservable");
                    return Observable.just(new BCORendererResult(bitmap, BCOWidgetType.PARTICIPANTS));
                })
                .onErrorResumeNext(throwable -> {
                    // On a repeated failure this ends the stream with an error instead of
                    // resubscribing again.
                    if (isCallStackOverflowing("safeParticipantsUpdateObservable")) {
                        return Observable.error(new RuntimeException("Participants widget - Possible infinite loop detected. Abandoning subscription for runtime safety reasons."));
                    }

                    LOGGER.warn("WARNING! Participants widget - Will resubscribe.", throwable);
                    // Recursive call builds a fresh chain on the same cached renderer, which also
                    // registers another entry with the call stack monitor.
                    return safeParticipantsUpdateObservable();
                });
    }

    private Completable participantsUpdate() {
        return getProcessedEventAttendeeData(data.getTrip())
                .doOnSuccess(data -> {
                    // The title is looked up on every tick from the last known vehicle language,
                    // so a language change shows on the next refresh.
                    String title = LookupTables.getLocalizedString(283, LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));
                    getParticipantsWidgetRenderer().update(participantsWidgetDataFactory.make(title, data));
                })
                .toCompletable();
    }

    /**
     * Get list of processed event attendee data in the form of {@link CalendarEventAttendee}.
     * Will process them and filter out self for right rendering.
     *
     * @param onboardTrip The trip for which to load Event Data.
     * @return List of {@link CalendarEventAttendee} processed.
     */
    private Single<List<CalendarEventAttendee>> getProcessedEventAttendeeData(Trip onboardTrip) {
        // Without a trip the widget still renders, with an empty attendee list.
        if (onboardTrip == null) {
            return Single.just(Collections.emptyList());
        }

        // An event with no attendees maps to an empty list, and toSingle supplies an empty list
        // when no event is emitted at all.
        return calendarQueryService.loadEvents(onboardTrip).map(calendarEvent -> {
            if (!calendarEvent.hasAttendees()) {
                return Collections.<CalendarEventAttendee>emptyList();
            }

            // This list is changed in place by the removal and the sort below, so it has to be
            // modifiable.
            List<CalendarEventAttendee> attendees = calendarQueryService.getReminders(calendarEvent);
            attendees = removeSelfFromAttendees(attendees, calendarEvent);
            sortAttendeesByAcceptanceStatus(attendees);

            return attendees;
        }).toSingle(Collections.emptyList());
    }

    /**
     * Remove self from attendees so that it is not listed twice.
     *
     * @param attendees     The fetched attendees.
     * @param calendarEvent The calendar event.
     * @return The attendees without Self.
     */
    private List<CalendarEventAttendee> removeSelfFromAttendees(List<CalendarEventAttendee> attendees, CalendarEvent calendarEvent) {
        if (calendarEvent == null) {
            return attendees;
        }

        CalendarEventAttendee self = null;
        for (CalendarEventAttendee calendarEventAttendee : attendees) {
            if (calendarEventAttendee.getEmail().equalsIgnoreCase(calendarEvent.getOrganizerEmail())) {
                self = calendarEventAttendee;
                break;
            }
        }

        if (self != null) {
            attendees.remove(self);
        }

        return attendees;
    }

    /**
     * Sort participants by acceptance status.
     *
     * @param attendees A List of {@link CalendarEventAttendee}s.
     */
    private void sortAttendeesByAcceptanceStatus(List<CalendarEventAttendee> attendees) {

        // Sorts in place; the renderer draws rows in this list order.
        Collections.sort(attendees, new CalendarMeetingResponseComparator());

    }

    private void startParticipantsUpdates(int updateFrequency_seconds) {

        // Clearing first makes a repeated startRendering replace the running timer rather than run
        // two side by side.
        updateParticipantsDisposable.clear();
        updateParticipantsDisposable.add(

                io.reactivex.Observable.interval(0, updateFrequency_seconds, TimeUnit.SECONDS)
                        .flatMapCompletable(aLong -> participantsUpdate().doOnError(throwable -> LOGGER.warn("Scheduler has failed internally", throwable)).onErrorComplete())
                        .subscribe(() -> {
                                    // The interval never completes on its own, so this callback
                                    // only runs if the stream ends unexpectedly.
                                    throw new IllegalStateException("Stream should not have completed.");
                                },
                                throwable -> LOGGER.error("Scheduler has failed internally", throwable))

        );
    }

    private IBCOParticipantsWidgetRenderer getParticipantsWidgetRenderer() {
        // The first caller, from either the update path or the observable, caches the factory's
        // renderer; both then use the same instance, so bitmaps drawn by update reach the
        // observable.
        if (this.participantsWidgetRenderer == null) {
            this.participantsWidgetRenderer = this.rendererFactory.getParticipantsWidgetRenderer();

        }
        return this.participantsWidgetRenderer;
    }
}
