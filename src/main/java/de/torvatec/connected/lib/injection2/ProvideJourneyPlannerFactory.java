/*
 * Dagger Factory for CalendarSynchronizer. On each get() it resolves six dependencies, namely the
 * calendar repository, the calendar event repository, the JourneyFactory, the JourneyDataSource,
 * the DatabaseConverter and Analytics, and passes them in that order to
 * JourneyModule.provideJourneyPlanner, which constructs a new DefaultCalendarSynchronizer. A null
 * result raises NullPointerException. Providers are held instead of instances, so each get() uses
 * whatever the providers return at that moment.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.calendar.repository.CalendarEventRepository;
import de.torvatec.connected.lib.journey_management.mapping.DatabaseConverter;
import de.torvatec.connected.lib.journey_management.persistence.JourneyDataSource;
import de.torvatec.connected.lib.journey_management.calendarsync.CalendarSynchronizer;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;

public final class ProvideJourneyPlannerFactory
    implements dagger.internal.Factory<CalendarSynchronizer> {
  /**
   * Supplies the CalendarRepository, the first synchronizer argument.
   */
  private final javax.inject.Provider<CalendarRepository> calendarSource;
  /**
   * Supplies the CalendarEventRepository, the second argument.
   */
  private final javax.inject.Provider<CalendarEventRepository> calendarEvents;
  /**
   * Supplies the JourneyFactory, the third argument.
   */
  private final javax.inject.Provider<JourneyFactory> journeyConverter;
  /**
   * Supplies the JourneyDataSource, the fourth argument, which is the same type that
   * ProvideJourneyManagerFactory passes into the repository.
   */
  private final javax.inject.Provider<JourneyDataSource> journeyTracker;
  private final javax.inject.Provider<DatabaseConverter> databaseConverter;
  /**
   * Supplies Analytics, the last synchronizer argument.
   */
  private final javax.inject.Provider<Analytics> analyticsProvider;

  public ProvideJourneyPlannerFactory(
      javax.inject.Provider<CalendarRepository> calendarSource,
      javax.inject.Provider<CalendarEventRepository> calendarEvents,
      javax.inject.Provider<JourneyFactory> journeyConverter,
      javax.inject.Provider<JourneyDataSource> journeyTracker,
      javax.inject.Provider<DatabaseConverter> databaseConverter,
      javax.inject.Provider<Analytics> analyticsProvider) {
    assert calendarSource != null;
    this.calendarSource = calendarSource;
    assert calendarEvents != null;
    this.calendarEvents = calendarEvents;
    assert journeyConverter != null;
    this.journeyConverter = journeyConverter;
    assert journeyTracker != null;
    this.journeyTracker = journeyTracker;
    assert databaseConverter != null;
    this.databaseConverter = databaseConverter;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CalendarSynchronizer get() {
    return dagger.internal.Preconditions.checkNotNull(
        JourneyModule.provideJourneyPlanner(
            calendarSource.get(),
            calendarEvents.get(),
            journeyConverter.get(),
            journeyTracker.get(),
            databaseConverter.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CalendarSynchronizer> create(
      javax.inject.Provider<CalendarRepository> calendarSource,
      javax.inject.Provider<CalendarEventRepository> calendarEvents,
      javax.inject.Provider<JourneyFactory> journeyConverter,
      javax.inject.Provider<JourneyDataSource> journeyTracker,
      javax.inject.Provider<DatabaseConverter> databaseConverter,
      javax.inject.Provider<Analytics> analyticsProvider) {
    // Each of the six parameters has a distinct type, so passing two of them in swapped order
    // fails to compile instead of wiring the wrong dependency.
    return new ProvideJourneyPlannerFactory(
        calendarSource,
        calendarEvents,
        journeyConverter,
        journeyTracker,
        databaseConverter,
        analyticsProvider);
  }
}
