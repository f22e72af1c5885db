package de.torvatec.connected.lib.remote_services.charging_timers;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.charging.WeeklyPlanner;

import de.torvatec.connected.lib.remote_services.events.TimerType;

/**
 * Builds charging profiles holding a single timer for one vehicle.
 */
public interface ChargingTimerFactory
{
    /**
     * Create a new ChargingProfile containing a single timer of type timerType with a new charging schedule
     *
     * @param vin         The vinCode of the vehicle the new timer will be sent to
     * @param timerType   Can be either TWO_TIMES_TIMER or WEEKLY_PLANNER (other values will trigger an InvalidParameterException)
     * @return the charging profile request to send it to the backend
     * @throws java.security.InvalidParameterException if timerType is neither
     *                                                {@link TimerType#TWO_TIMES_TIMER} nor {@link TimerType#WEEKLY_PLANNER}
     */
    ChargingProfile createTimer(String vin,TimerType timerType);

    /**
     * Create a new ChargingProfile containing a single timer of type timerType
     *
     * @param vin             The vinCode of the vehicle the new timer will be sent to
     * @param timerType       Can be either TWO_TIMES_TIMER or WEEKLY_PLANNER (other values will trigger an InvalidParameterException)
     * @param chargingTimerSchedule the schedule to put into the profile
     * @throws java.security.InvalidParameterException if timerType is neither
     *                                                {@link TimerType#TWO_TIMES_TIMER} nor {@link TimerType#WEEKLY_PLANNER}
     */
    ChargingProfile createTimer(String vin,TimerType timerType,WeeklyPlanner chargingTimerSchedule);

    /**
     * Or-default pattern for charging timer schedule.
     *
     * @param chargingTimerSchedule The created or loaded charging timer schedule or null, if none currently exists.
     * @return Returns a copy of the given charging timer schedule or a new one,
     * if the param chargingTimerSchedule is null.
     */
    WeeklyPlanner orDefaultSettings(
            WeeklyPlanner chargingTimerSchedule);
}
