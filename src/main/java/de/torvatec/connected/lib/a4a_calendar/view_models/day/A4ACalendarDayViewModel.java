/*
 * Turns a chosen calendar day into car appointments: the day is built into a Calendar, the
 * repository's events for it are fetched without lookup, and each event is converted by the
 * appointment factory inside an Rx map. Events the factory rejects with an AuthException are
 * logged and dropped instead of failing the whole list. Both day methods build the date through
 * the same CalendarProvider, so year, month and day follow its convention. Asking whether ID4PP
 * event details apply also records an analytics event.
 */
package de.torvatec.connected.lib.a4a_calendar.view_models.day;

import com.sysalio.connected.ui.widget.CarCalendarAppointment;

import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData;
import de.torvatec.connected.lib.a4a_calendar.factories.ICarCalendarAppointmentFactory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.common.extensions.DateUtilsKt;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.errors.auth.AuthException;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class A4ACalendarDayViewModel implements IA4ACalendarDayViewModel {

    /**
     * Instance logger looked up by the name "app" rather than by class.
     */
    private Logger LOGGER = LoggerFactory.getLogger("app");

    private final ICarCalendarAppointmentFactory carCalendarAppointmentFactory;

    private final CalendarProvider calendarFactory;

    private final CalendarRepository calendarQueryService;

    private final Analytics analyticsSender;

    public A4ACalendarDayViewModel(final ICarCalendarAppointmentFactory carCalendarAppointmentFactory,
            final CalendarProvider calendarFactory, final CalendarRepository calendarQueryService, final Analytics analyticsSender) {
        this.carCalendarAppointmentFactory = carCalendarAppointmentFactory;
        this.calendarFactory = calendarFactory;
        this.calendarQueryService = calendarQueryService;
        this.analyticsSender = analyticsSender;
    }

    @Override
    public Calendar getCurrentCalendarForYearMonthAndDay(final int year, final int month, final int dayOfMonth) {
        return calendarFactory.getCalendarOn(year, month, dayOfMonth);
    }

    @Override
    public Single<List<CarCalendarAppointment>> getCarCalendarAppointmentsForYearMonthAndDay(final int year, final int month,
                                                                                             final int dayOfMonth) {
        Calendar selectedDate = calendarFactory.getCalendarOn(year, month, dayOfMonth);
        // The conversion runs when the repository's Single emits its list; any exception other
        // than AuthException thrown inside it fails the returned Single.
        return this.calendarQueryService.getEvents(selectedDate, CalendarRepository.LookupMode.NO_LOOKUP)
                .map(new Function<List<CalendarEvent>, List<CarCalendarAppointment>>() {

                    @Override
                    public List<CarCalendarAppointment> apply(List<CalendarEvent> calendarEvents)
                            throws Exception {
                        // Presized to the event count, which is the upper bound: three events with
                        // one rejected yield a list of two.
                        List<CarCalendarAppointment> carAppointments = new ArrayList<>(calendarEvents.size());
                        for (CalendarEvent calendarEvent : calendarEvents) {
                            try {
                                CarCalendarAppointment carAppointment = carCalendarAppointmentFactory
                                        .createCarCalendarAppointment(calendarEvent.getEventId(), calendarEvent.getTitle(),
                                                calendarEvent.isAllDay(),
                                                DateUtilsKt.asCalendar(calendarEvent.getStartDate()),
                                                DateUtilsKt.asCalendar(calendarEvent.getEndDate()));
                                carAppointments.add(carAppointment);
                            } catch (AuthException e) {
                                LOGGER.warn("Invalid calendar event: " + calendarEvent);
                            }
                        }
                        return carAppointments;
                    }
                });
    }

    @Override
    public boolean shouldDisplayID4PPEventDetails() {
        // Tracked on every call, before the check, so repeated calls record repeated analytics
        // events.
        analyticsSender.track(AnalyticsEvent.A4A_CALENDAR_APPLICATION_EVENT_DETAILS_SHOWN);
        // The answer comes from static connection state, not from any collaborator of this view
        // model.
        return A4AConnectionData.isID4orID4PP();
    }
}
