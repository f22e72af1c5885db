/*
 * Injection contract for the A4ACalendarHMIApplication object and its three car activities for
 * month, day and event details. Each target type has its own inject overload, which is chosen at
 * compile time from the argument's declared type.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.a4a_calendar.A4ACalendarHMIApplication;
import de.torvatec.connected.lib.a4a_calendar.views.A4ACalendarDayCarActivity;
import de.torvatec.connected.lib.a4a_calendar.views.A4ACalendarEventDetailsCarActivity;
import de.torvatec.connected.lib.a4a_calendar.views.A4ACalendarMonthCarActivity;

public interface CalendarInjector {

  void inject(A4ACalendarHMIApplication a4aCalendarApp);

  void inject(A4ACalendarMonthCarActivity a4ACalendarMonthCarActivity);

  void inject(A4ACalendarDayCarActivity a4ACalendarDayCarActivity);

  void inject(A4ACalendarEventDetailsCarActivity a4ACalendarEventDetailsCarActivity);

}
