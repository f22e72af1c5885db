/*
 * Keeps all of A4ACalendarEventDetailsCarActivity's behavior and changes only which widgets it
 * binds and which state id it reports. The base onCreate calls findWidgets before initAdapters, so
 * this override decides which lists the adapters attach to.
 */
package de.torvatec.connected.lib.a4a_calendar.views;

import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarSeparator;

/**
 * CarActivity to display the details of an event when ID4PP event details are to be shown.
 */
public class A4ACalendarEventDetailsID4PPOnlyCarActivity extends A4ACalendarEventDetailsCarActivity {

    @Override
    public void findWidgets() {
        // Assigns the same inherited fields as the base method does, so every setup method works
        // unchanged against these widgets.
        eventNameLabel = (CarLabel) findWidgetById(22);
        eventOrganizerLabel = (CarLabel) findWidgetById(26);
        eventDatesList = (CarList) findWidgetById(24);
        eventLocationList = (CarList) findWidgetById(25);
        eventAttendeesSeparator = (CarSeparator) findWidgetById(27);
        eventAttendeesList = (CarList) findWidgetById(28);
        eventNotesSeparator = (CarSeparator) findWidgetById(29);
        eventNotesList = (CarList) findWidgetById(30);
    }

    @Override
    public int getStateId() {
        return 10;
    }

}
