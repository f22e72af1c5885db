/*
 * Supplies the month screen with today's date, highlighted days, calendar permission state and
 * day-selection analytics. Today is taken from DateProvider and wrapped by CalendarProvider, and
 * that value feeds both the current-month highlights and the days-away figure sent when a day is
 * picked. Highlighted days come straight from the repository for whichever Calendar is passed.
 */
package de.torvatec.connected.lib.a4a_calendar.view_models.month;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.permission.SessionController;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class A4ACalendarMonthViewModel implements IA4ACalendarMonthViewModel {

    private DateProvider dateFactory;
    private CalendarProvider calendarFactory;
    private CalendarRepository calendarService;
    private SessionController permissionsService;
    private DateFormatter stringDateUtils;
    private Analytics analyticsSender;

    public A4ACalendarMonthViewModel(final DateProvider dateProvider, final CalendarProvider calendarProvider,
            final CalendarRepository calendarService, final SessionController permissionsService, final DateFormatter stringDateUtils,
            final Analytics analyticsSender) {
        super();
        this.dateFactory = dateProvider;
        this.calendarFactory = calendarProvider;
        this.calendarService = calendarService;
        this.permissionsService = permissionsService;
        this.stringDateUtils = stringDateUtils;
        this.analyticsSender = analyticsSender;
    }

    @Override
    public Calendar getCurrentDate() {
        final Date currentDate = dateFactory.getNow();
        return calendarFactory.getCalendarAt(currentDate);
    }

    @Override
    public Single<List<Calendar>> getListOfHighlightedDaysForCurrentDate() {
        final Calendar currentDate = getCurrentDate();
        // Same result as getListOfHighlightedDays called with today's Calendar.
        return calendarService.getCalendars(currentDate);
    }

    @Override
    public Single<List<Calendar>> getListOfHighlightedDays(Calendar calendar) {
        return calendarService.getCalendars(calendar);
    }

    @Override
    public Observable<Boolean> hasCalendarPermission() {
        // Reads the current permission value once for analytics, then returns the stream itself,
        // so the no-access event is tracked only when access is missing at the moment of the call,
        // not on later changes.
        if (!permissionsService.observeConnected().getValue()) {
            analyticsSender.track(AnalyticsEvent.A4A_CALENDAR_APPLICATION_NO_ACCESS_GIVEN_SHOWN);
        }
        return permissionsService.observeConnected();
    }

    @Override
    public void onDateSelected(final Calendar selectedDate) {
        // DAYS_AWAY carries the distance from today to the selected date as formatted by
        // DateFormatter.
        analyticsSender.track(AnalyticsEvent.A4A_CALENDAR_APPLICATION_DAY_SELECTED,
                new Pair<ParamKey, String>(ParamKey.DAYS_AWAY, stringDateUtils.formatDaysBetween(getCurrentDate(), selectedDate)));
    }
}
