/*
 * Dagger Factory for AlarmScheduler that, on each get(), resolves a Context, an AlarmManager, a
 * CalendarProvider and a Session2 and calls JourneyModule.provideJourneyBackgroundTask. Because
 * that method requests the calendar-sync PendingIntent before it builds a new
 * CalendarSyncScheduler, every get() repeats both steps. A null result raises
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import android.app.AlarmManager;
import android.content.Context;

import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.journey_management.background.AlarmScheduler;

public final class ProvideJourneyBackgroundTaskFactory
    implements dagger.internal.Factory<AlarmScheduler> {
  private final javax.inject.Provider<Context> context;
  private final javax.inject.Provider<AlarmManager> alarmManager;
  private final javax.inject.Provider<CalendarProvider> calendarProvider;
  private final javax.inject.Provider<Session2> session2;

  public ProvideJourneyBackgroundTaskFactory(
      javax.inject.Provider<Context> context,
      javax.inject.Provider<AlarmManager> alarmManager,
      javax.inject.Provider<CalendarProvider> calendarProvider,
      javax.inject.Provider<Session2> session2) {
    assert context != null;
    this.context = context;
    assert alarmManager != null;
    this.alarmManager = alarmManager;
    assert calendarProvider != null;
    this.calendarProvider = calendarProvider;
    assert session2 != null;
    this.session2 = session2;
  }

  @Override
  public AlarmScheduler get() {
    // No module instance is held, because provideJourneyBackgroundTask is static; only the
    // providers' current values matter.
    return dagger.internal.Preconditions.checkNotNull(
        JourneyModule.provideJourneyBackgroundTask(
            context.get(), alarmManager.get(), calendarProvider.get(), session2.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AlarmScheduler> create(
      javax.inject.Provider<Context> context,
      javax.inject.Provider<AlarmManager> alarmManager,
      javax.inject.Provider<CalendarProvider> calendarProvider,
      javax.inject.Provider<Session2> session2) {
    // The static create takes the providers in the constructor's order and returns a new factory.
    return new ProvideJourneyBackgroundTaskFactory(
        context, alarmManager, calendarProvider, session2);
  }
}
