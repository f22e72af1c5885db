/*
 * Contract a day screen uses to build a date, load that day's appointments asynchronously, and
 * pick the event details variant.
 */
package de.torvatec.connected.lib.a4a_calendar.view_models.day;

import com.sysalio.connected.ui.widget.CarCalendarAppointment;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;

public interface IA4ACalendarDayViewModel {

    Calendar getCurrentCalendarForYearMonthAndDay(int year, int month, int dayOfMonth);

    Single<List<CarCalendarAppointment>> getCarCalendarAppointmentsForYearMonthAndDay(int year, int month, int dayOfMonth);

    boolean shouldDisplayID4PPEventDetails();

}
