/*
 * Supplies CarActivity with the generated CarR NoCalendarAccess layout id as this screen's state
 * id, and adds no other behaviour.
 */
package de.torvatec.connected.lib.a4a_calendar.views;

import com.sysalio.connected.ui.CarActivity;

import de.torvatec.connected.lib.a4a_calendar.gen.CarR;

/**
 * The car calendar screen shown when the app may not read the phone's calendar.
 */
public final class A4ANoCalendarAccessCarActivity extends CarActivity {
    @Override
    public int getStateId() {
        return CarR.layout.NoCalendarAccess;
    }
}
