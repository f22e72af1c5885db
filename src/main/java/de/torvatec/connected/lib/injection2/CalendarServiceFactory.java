package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.calendar.repository.CalendarEventRepository;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.permission.SessionController;
import javax.inject.Provider;

/**
 * Builds a CalendarRepository on every get(), fetching each dependency from its provider at that
 * time.
 */
public final class CalendarServiceFactory implements Factory<CalendarRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionController> settingsProvider;

  private final Provider<Geocoder2> preferencesProvider;

  private final Provider<CalendarEventRepository> calendarRepositoryProvider;

  public CalendarServiceFactory(Provider<Context> contextProvider, Provider<SessionController> settingsProvider, Provider<Geocoder2> preferencesProvider, Provider<CalendarEventRepository> calendarRepositoryProvider) {
    // These null checks are active only with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert calendarRepositoryProvider != null;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public CalendarRepository get() {
    return createCalendarService();
  }

  public CalendarRepository createCalendarService() {
    // The argument order must match CalendarModule.createCalendarService: Context,
    // SessionController, Geocoder2, CalendarEventRepository. The field names do not describe those
    // types.
    return Preconditions.checkNotNull(CalendarModule.createCalendarService(contextProvider.get(), settingsProvider.get(), preferencesProvider.get(), calendarRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarRepository> create(Provider<Context> contextProvider, Provider<SessionController> settingsProvider, Provider<Geocoder2> preferencesProvider, Provider<CalendarEventRepository> calendarRepositoryProvider) {  
    return new CalendarServiceFactory(contextProvider, settingsProvider, preferencesProvider, calendarRepositoryProvider);
  }

}
