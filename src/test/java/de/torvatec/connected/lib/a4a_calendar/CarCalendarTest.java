/*
 * Drives the calendar car app through a simulated head unit: each test starts a newer car,
 * switches it to the calendar app, enters through the calendar entry button and then reads the
 * values the app writes into the head unit's remoting data models. The first test checks the month
 * view's date and the day view that a pick opens. The second puts a meeting into the phone's
 * calendar before the app is selected, then walks from the month to the day to the event details.
 * Every test assigns car, which tearDown closes after the app.
 */
package de.torvatec.connected.lib.a4a_calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sysalio.connected.internal.ui.util.RhmiHelper;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.PhoneCalendar;
import de.torvatec.connected.lib.a4a_calendar.gen.CarR;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The calendar in the car. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class CarCalendarTest {

    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /** The calendar's entry button opens this month at today; the day the driver picks opens its day. */
    @Test
    public void monthOpensAtTodayAndAPickedDayOpensTheDay() throws Exception {
        car = CarScreens.newerCar();
        car.carApplication("a4acalendar");
        CarScreens.enter(car, CarR.id.calendar);
        CarScreens.show(car, CarR.layout.MonthView);
        // The month's data model id is the MonthView model id plus 4000. The value is awaited
        // because the app fills it only after the view is shown.
        int month = CarScreens.model(CarR.layout.MonthView) + 4000;
        AppStart.await(() -> car.headUnit.remoting.data(month) != null);
        // Today is converted with the same converter the expected values use, so the comparison is
        // between two ints of the same encoding.
        assertEquals(RhmiHelper.RhmiCalendarConverter.convertDateToInt(Calendar.getInstance()), car.headUnit.remoting.data(month));

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        // The pick carries the converted int of a day three days ahead, and the day view's model
        // must then hold that same int.
        CarScreens.pick(car, CarScreens.action(CarR.layout.MonthView), RhmiHelper.RhmiCalendarConverter.convertDateToInt(day));
        CarScreens.show(car, CarR.layout.DayView);
        int dayDate = CarScreens.model(CarR.id.calendarListItem);
        AppStart.await(() -> car.headUnit.remoting.data(dayDate) != null);
        assertEquals(RhmiHelper.RhmiCalendarConverter.convertDateToInt(day), car.headUnit.remoting.data(dayDate));
    }

    /** A meeting in the phone's calendar, picked in its day, opens its details with its participants. */
    @Test
    public void aPickedMeetingShowsItsParticipants() throws Exception {
        car = CarScreens.newerCar();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        day.set(Calendar.HOUR_OF_DAY, 10);
        // The meeting starts three days ahead at 10 o'clock and ends 3,600,000 ms later, one hour
        // after its start. It is held before the calendar app is selected.
        PhoneCalendar.holds("max@example.com", "Project review", "Petuelring 130, Muenchen", day.getTimeInMillis(),
                day.getTimeInMillis() + 3_600_000L, "Anna Berger", "anna@example.com");
        car.carApplication("a4acalendar");
        CarScreens.enter(car, CarR.id.calendar);
        CarScreens.show(car, CarR.layout.MonthView);
        // As in the first test, the month's data is awaited before a day is picked.
        AppStart.await(() -> car.headUnit.remoting.data(CarScreens.model(CarR.layout.MonthView) + 4000) != null);
        CarScreens.pick(car, CarScreens.action(CarR.layout.MonthView), RhmiHelper.RhmiCalendarConverter.convertDateToInt(day));
        CarScreens.show(car, CarR.layout.DayView);
        // the day's appointments (the day widget's list model)
        AppStart.await(() -> car.headUnit.remoting.data(5000 + CarR.id.calendarListItem) != null);
        // Picks index 1 of the day's list, passed as a byte, and expects the event details view
        // next.
        CarScreens.pick(car, CarScreens.action(CarR.id.calendarListItem), (byte) 1);
        CarScreens.show(car, CarR.layout.EventDetailsId5AndAboveView);
        assertTrue("participants shown", CarScreens.visible(car, CarR.id.eventParticipantsTable));
        CarScreens.rows(car, CarR.id.eventParticipantsTable, "Anna Berger");
    }
}
