/*
 * Holds a charging timer's on/off flag, its time of day and its set of weekdays, and formats that
 * time as a 24-hour hours:minutes string.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.model;

import com.torvatec.remote.remoteCommunication.charging.TimerWeekday;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

/**
 * Model class that holds the data of a charging timer.
 */
public class ChargingTimerSchedule
{
    private boolean enabled;
    private Calendar time;
    private Set<TimerWeekday> days;

    public ChargingTimerSchedule(boolean enabled,
                                 Calendar time,
                                 Set<TimerWeekday> days)
    {
        this.enabled = enabled;
        this.time = time;
        this.days = days;
        // A null time is replaced with the current moment, so getTime and getFormattedTime always
        // have a value to work with.
        if (this.time == null)
        {
            this.time = Calendar.getInstance();
        }
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public Calendar getTime()
    {
        return time;
    }

    /**
     * Returns the set given to the constructor, which may be null, and not a copy of it.
     */
    public Set<TimerWeekday> getDays()
    {
        return days;
    }

    public String getFormattedTime()
    {
        String formattedTime = "";
        try
        {
            // HH gives 24-hour hours, so 2:05 pm is formatted as 14:05.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",Locale.GERMANY);
            formattedTime = sdf.format(time.getTime());
        } catch (NullPointerException exception)
        {
            formattedTime = "";
        }
        return formattedTime;
    }
}
