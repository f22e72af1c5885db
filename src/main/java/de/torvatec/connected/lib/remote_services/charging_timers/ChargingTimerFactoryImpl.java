/*
 * Builds charging profiles for one vehicle by putting a schedule into the slot that the timer type
 * selects, and supplies a schedule when none is given. The two-argument createTimer passes a fresh
 * WeeklyPlanner to the three-argument form. orDefaultSettings stands apart from both and keeps no
 * state.
 */
package de.torvatec.connected.lib.remote_services.charging_timers;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.charging.WeeklyPlanner;

import de.torvatec.connected.lib.remote_services.events.TimerType;

import java.security.InvalidParameterException;

/**
 * Default implementation of {@link ChargingTimerFactory}.
 */
public class ChargingTimerFactoryImpl implements ChargingTimerFactory
{
    @Override
    public ChargingProfile createTimer(String vin,
                                       TimerType timerType)
    {
        // A new planner is built on each call, so profiles made this way never share one default
        // schedule object.
        return createTimer(vin,timerType,new WeeklyPlanner());
    }

    @Override
    public ChargingProfile createTimer(String vin,
                                       TimerType timerType,
                                       WeeklyPlanner chargingTimerSchedule)
    {
        ChargingProfile profile = new ChargingProfile(vin);
        // A null timerType throws a NullPointerException here before any branch runs; START_TIMER
        // and DEPARTURE_TIMER fall to the default branch and throw.
        switch (timerType)
        {
            case TWO_TIMES_TIMER:
                profile.setTwoTimesTimer(chargingTimerSchedule);
                break;
            case WEEKLY_PLANNER:
                profile.setWeeklyPlanner(chargingTimerSchedule);
                break;
            default:
                throw new InvalidParameterException("Parameter timerType can only be either " +
                        "TWO_TIME_TIMER or WEEKLY_PLANNER");
        }
        return profile;
    }

    @Override
    public WeeklyPlanner orDefaultSettings(WeeklyPlanner chargingTimerSchedule)
    {
        if(chargingTimerSchedule == null)
        {
            return new WeeklyPlanner();
        }
        else
        {
            return new WeeklyPlanner(chargingTimerSchedule);
        }
    }
}
