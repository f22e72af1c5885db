/*
 * Chooses which editor layout the view shows: the weekly planner or the two-times timer.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.display;

public enum ChargingTimerScreen {
    SHOW_WEEKLY_PLANNER,
    SHOW_TWOTIMES_TIMER
}
