/*
 * Declares the call participants view model: setupLists receives calendar attendees, listUpdate
 * emits lists of string pairs, and noContactPermission emits a Singleton signal.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.IBCOViewModel;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.List;

import rx.Observable;

public interface IBCOCallParticipantsViewModel extends IBCOViewModel
{

    void setupLists(List<CalendarEventAttendee> attendees);

    Observable<List<Pair<String, String>>> listUpdate();

    Observable<Singleton> noContactPermission();

}
