/*
 * Singleton that builds ClimateTimer values. It makes either a disabled timer at 00:00, or an
 * enabled timer at a checked hour and minute, formatted as two-digit hours and minutes and
 * optionally carrying a TimerType. The immediate timer reads the clock in the default time zone
 * and goes through the same checked path.
 */
package com.torvatec.remote.remoteCommunication.factory;

import com.torvatec.remote.remoteCommunication.serviceStatus.ClimateTimer;
import com.torvatec.remote.remoteCommunication.serviceStatus.TimerType;

import java.util.Calendar;

public final class TimeFactory {

    private static final TimeFactory instance = new TimeFactory();

    private TimeFactory() {}

    public static TimeFactory getInstance() {
        return instance;
    }

    public ClimateTimer createEmptyTime() {
        return new ClimateTimer(false, "00:00", null);
    }
    /**
     * Enabled timer at the current hour and minute, so the climate starts now.
     */
    public ClimateTimer createImmediateClimateTimer() {
        Calendar now = Calendar.getInstance();
        // Seconds are dropped, so at 07:05:59 this yields 07:05.
        return createTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    public ClimateTimer createTime(int hour, int min) {
        return createTime(hour, min, null);
    }

    public ClimateTimer createTime(int hour, int min, TimerType timerType) {
        // The bounds are checked before formatting; for example, hour 24 throws instead of
        // producing 24:00.
        if (hour > 23 || hour < 0) {
            throw new IllegalArgumentException("Hour must be within 0..23 range. Actual value: " + hour);
        }

        if (min > 59 || min < 0) {
            throw new IllegalArgumentException("Minute must be within 0..59 range. Actual value: " + min);
        }

        // %02d pads each part to two digits: hour 7 and minute 5 give 07:05.
        String time = String.format("%02d:%02d", hour, min);
        return new ClimateTimer(true, time, timerType);
    }
}
