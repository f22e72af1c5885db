/*
 * Supplies an RxRelay 1 Relay whose input and output are both List<CalendarEventAttendee>. It is
 * taken from LibraryModule.emptyCalendarListPair, unlike the other factories here, which call
 * AppModule2.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;

import java.util.List;

public final class CalendarEventsPairProvider implements Factory<com.jakewharton.rxrelay.Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>>> {  

  /**
   * With no inputs, one static instance serves every create() call, but get() still calls
   * emptyCalendarListPair each time.
   */
  private static final CalendarEventsPairProvider instance = new CalendarEventsPairProvider();

  @Override
  public com.jakewharton.rxrelay.Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>> get() {  
    return Preconditions.checkNotNull(
        LibraryModule.emptyCalendarListPair(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jakewharton.rxrelay.Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>>> create() {  
    return instance;
  }
}
