package de.torvatec.connected.lib.remote_services.events;

/**
 * Enum holding the different types of timer.
 */
public enum TimerType
{
    /**
     * The charging factory accepts only TWO_TIMES_TIMER and WEEKLY_PLANNER.
     */
    START_TIMER,
    DEPARTURE_TIMER,
    TWO_TIMES_TIMER,
    WEEKLY_PLANNER
}
