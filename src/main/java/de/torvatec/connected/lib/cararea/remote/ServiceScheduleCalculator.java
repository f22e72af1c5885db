/*
 * Contract for charging schedule helpers. It stores the current charging profile and reads its
 * planner back. It checks whether any planner timer is enabled, parses time strings into Calendar
 * values and finds the next occurrence of a departure timer after a given moment.
 */
package de.torvatec.connected.lib.cararea.remote;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.charging.DepartureTimer;
import com.torvatec.remote.remoteCommunication.charging.WeeklyPlanner;

import java.text.ParseException;
import java.util.Calendar;

public interface ServiceScheduleCalculator {

    boolean isAnyOpen(WeeklyPlanner timer);

    void setRequest(ChargingProfile request);

    WeeklyPlanner getLastStatus();

    Calendar parseTime(String time);

    Calendar calculateNextTime(Calendar calendar, DepartureTimer timer) throws ParseException;
}
