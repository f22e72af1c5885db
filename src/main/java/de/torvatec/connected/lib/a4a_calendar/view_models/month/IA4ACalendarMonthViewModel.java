/*
 * Contract for the month screen: current date, highlighted days for a month or for today,
 * observable calendar permission, and a day-selection hook.
 */
package de.torvatec.connected.lib.a4a_calendar.view_models.month;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;

public interface IA4ACalendarMonthViewModel {

    Calendar getCurrentDate();

    Single<List<Calendar>> getListOfHighlightedDays(Calendar month);

    Single<List<Calendar>> getListOfHighlightedDaysForCurrentDate();

    Observable<Boolean> hasCalendarPermission();

    void onDateSelected(Calendar selectedDate);

}
