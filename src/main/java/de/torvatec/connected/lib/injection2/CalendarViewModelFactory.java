/*
 * Builds the calendar's month, day and event-details view models from dependencies the caller
 * passes in, and returns each one through its interface type. The class keeps no state, so its
 * methods can be called in any order, and each call constructs a new object.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a_calendar.factories.ICarCalendarAppointmentFactory;
import de.torvatec.connected.lib.a4a_calendar.view_models.day.A4ACalendarDayViewModel;
import de.torvatec.connected.lib.a4a_calendar.view_models.day.IA4ACalendarDayViewModel;
import de.torvatec.connected.lib.a4a_calendar.view_models.event_details.A4ACalendarEventDetailsViewModel;
import de.torvatec.connected.lib.a4a_calendar.view_models.event_details.IA4ACalendarEventDetailsViewModel;
import de.torvatec.connected.lib.a4a_calendar.view_models.month.A4ACalendarMonthViewModel;
import de.torvatec.connected.lib.a4a_calendar.view_models.month.IA4ACalendarMonthViewModel;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.permission.SessionController;

public class CalendarViewModelFactory {
    /**
     * Passes all six arguments to the month view model constructor in the same order. Nothing here
     * checks for null, so a null argument reaches the view model unchanged.
     */
    public IA4ACalendarMonthViewModel createMonthViewModel(DateProvider dateProvider, CalendarProvider calendarProvider, CalendarRepository calendarRepository,
            SessionController sessionController, DateFormatter dateFormatter, Analytics analytics) {
        return new A4ACalendarMonthViewModel(dateProvider, calendarProvider, calendarRepository, sessionController, dateFormatter, analytics);
    }

    /**
     * The day view model is built from the appointment factory, calendar provider, repository and
     * analytics. It takes no date provider or session controller, unlike the month view model.
     */
    public IA4ACalendarDayViewModel createDayViewModel(ICarCalendarAppointmentFactory calendarAppointmentFactory, CalendarProvider calendarProvider,
            CalendarRepository calendarRepository, Analytics analytics) {
        return new A4ACalendarDayViewModel(calendarAppointmentFactory, calendarProvider, calendarRepository, analytics);
    }

    /**
     * The constructor takes the repository first and the appointment factory second, which is the
     * reverse of this method's parameter order.
     */
    public IA4ACalendarEventDetailsViewModel createEventDetailsViewModel(ICarCalendarAppointmentFactory a4ACarCalendarAppointmentFactory, CalendarRepository calendarRepository) {
        return new A4ACalendarEventDetailsViewModel(calendarRepository, a4ACarCalendarAppointmentFactory);
    }


}
