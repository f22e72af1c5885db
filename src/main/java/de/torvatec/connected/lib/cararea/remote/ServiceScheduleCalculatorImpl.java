/*
 * Keeps the most recently set charging profile and computes departure times from timers.
 * calculateNextTime parses the timer's hour and minute and moves them onto the date of the given
 * moment. adjustToWeekday then picks a weekday from the timer's set. advanceWeeksUntil pushes the
 * result forward in whole weeks until it is no longer before that moment. Each parse uses a new
 * HH:mm formatter, so calls share no formatter state.
 */
package de.torvatec.connected.lib.cararea.remote;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.charging.DepartureTimer;
import com.torvatec.remote.remoteCommunication.charging.WeeklyPlanner;
import com.torvatec.remote.remoteCommunication.charging.TimerWeekday;

import de.torvatec.connected.lib.common.extensions.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceScheduleCalculatorImpl
        implements ServiceScheduleCalculator {

    private static final Logger LOG = LoggerFactory.getLogger("console");

    private ChargingProfile currentRequest;
    private Calendar requestTime;

    @Override
    public void setRequest(ChargingProfile request) {
        this.currentRequest = request;
        requestTime = toCalendar(System.currentTimeMillis());
    }

    /**
     * Prefers the two-times timer over the weekly planner. Returns null when no profile has been
     * set or when the profile carries neither.
     */
    @Override
    public WeeklyPlanner getLastStatus() {
        if (currentRequest != null && currentRequest.getTwoTimesTimer() != null) {
            return currentRequest.getTwoTimesTimer();
        } else if (currentRequest != null && currentRequest.getWeeklyPlanner() != null) {
            return currentRequest.getWeeklyPlanner();
        } else {
            return null;
        }
    }

    /**
     * The planner and all four of its timers must be non-null. The result is true as soon as one
     * of them is enabled.
     */
    @Override
    public boolean isAnyOpen(WeeklyPlanner weeklyPlanner) {
        return weeklyPlanner.getTimer1().getTimerEnabled() ||
                weeklyPlanner.getTimer2().getTimerEnabled() ||
                weeklyPlanner.getTimer3().getTimerEnabled() ||
                weeklyPlanner.getOverrideTimer().getTimerEnabled();
    }

    private Calendar toCalendar(long milliseconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(milliseconds);
        return c;
    }

    /**
     * The returned Calendar holds the parsed hour and minute on the formatter's base date, 1
     * January 1970, in the default time zone. Only its time of day is meaningful.
     */
    @Override
    public Calendar parseTime(String time) {
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm", Locale.GERMANY);
        Calendar c;
        try {
            // Empty input is treated as midnight.
            time = StringUtils.isEmpty(time)? "00:00" : time;
            c = toCalendar(timeFormatter.parse(time).getTime());
        } catch (ParseException e) {
            // Unparseable input also falls back to midnight. The recursive call cannot fail again
            // because "00:00" always parses.
            c = parseTime("00:00");
        }
        return c;
    }

    /**
     * Unlike parseTime, a departure time that does not parse is thrown as a ParseException instead
     * of being replaced by midnight.
     */
    @Override
    public Calendar calculateNextTime(Calendar now, DepartureTimer timer)
            throws ParseException {
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.GERMANY);
        Calendar c = toCalendar(sdf.parse(timer.getDepartureTime()).getTime());

        // Keeps the parsed hour and minute but replaces the 1970 date with the date of now, which
        // gives today's departure.
        c.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        adjustToWeekday(now, c, timer.getWeekdays());

        // Afterwards c is at or after now; an instant equal to now is kept.
        advanceWeeksUntil(now, c);

        return c;
    }

    private void adjustToWeekday(Calendar now, Calendar c, Set<TimerWeekday> weekdays) {
        // With no weekdays, today's time is kept unless now is already after it, in which case it
        // moves one day ahead. For example, now 18:00 with departure 07:00 gives tomorrow 07:00.
        if (weekdays.size() == 0) {
            if (now.after(c)) {
                c.add(Calendar.DAY_OF_WEEK, 1);
            }
            return;
        }

        int nCurWeekday = now.get(Calendar.DAY_OF_WEEK);

        // MAX_VALUE marks that no later weekday has been found yet. SATURDAY is the highest
        // DAY_OF_WEEK value, so taking the minimum over the set yields its earliest day.
        int nNextWeekday = Integer.MAX_VALUE;
        int nEarliestWeekday = Calendar.SATURDAY;

        for (TimerWeekday w : weekdays) {
            // If today is in the set, c stays on today. A time that has already passed is then
            // moved on by advanceWeeksUntil.
            if (nCurWeekday == w.getCalendarWeekday()) {
                return;
            }
            nEarliestWeekday = Math.min(nEarliestWeekday, w.getCalendarWeekday());
            if (w.getCalendarWeekday() > nCurWeekday) {
                nNextWeekday = Math.min(nNextWeekday, w.getCalendarWeekday());
            }
        }
        // A weekday later than today is used when one exists. Otherwise the set wraps to its
        // earliest day, set within c's current week, and advanceWeeksUntil moves it forward by
        // whole weeks if it falls before now.
        if (nNextWeekday != Integer.MAX_VALUE) {
            c.set(Calendar.DAY_OF_WEEK, nNextWeekday);
        } else {
            // Example: now is Thursday 10:00 and the weekdays are Monday and Tuesday. No day is
            // later than Thursday, so c becomes Monday of the same week, which is before now, and
            // advanceWeeksUntil adds one week to give next Monday.
            c.set(Calendar.DAY_OF_WEEK, nEarliestWeekday);
        }
    }

    /**
     * Adds one week at a time, so the weekday and time of day are kept. A c already at or after
     * now is returned unchanged.
     */
    private void advanceWeeksUntil(Calendar now, Calendar c) {
        while (c.before(now)) {
            c.add(Calendar.WEEK_OF_YEAR, 1);
        }
    }
}
