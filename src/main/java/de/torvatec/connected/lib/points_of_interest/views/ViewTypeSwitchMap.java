/*
 * Keeps one static table, filled when the class loads, that turns an AppointmentButtonState
 * ordinal into case number 1, 2 or 3 for a switch; any other ordinal keeps the default 0.
 */
package de.torvatec.connected.lib.points_of_interest.views;

import de.torvatec.connected.lib.points_of_interest.presentation.AppointmentButtonState;

/**
 * Ordinal lookup table for switching over {@link AppointmentAction}.
 */
public final class ViewTypeSwitchMap {
    /**
     * Sized by AppointmentButtonState.values(), so every ordinal of that enum is a valid index.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$points_of_interest$presentation$AppointmentAction = new int[AppointmentButtonState.values().length];

    static {
        $SwitchMap$de$bmw$connected$lib$points_of_interest$presentation$AppointmentAction[AppointmentButtonState.SCHEDULE_APPOINTMENT.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$points_of_interest$presentation$AppointmentAction[AppointmentButtonState.VIEW_APPOINTMENT.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$points_of_interest$presentation$AppointmentAction[AppointmentButtonState.UNKNOWN.ordinal()] = 3;
    }
}
