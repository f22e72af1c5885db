/*
 * Provides CalendarRepository objects by pulling a Context, SessionController, Geocoder2 and
 * CalendarEventRepository from four providers and passing them to the static
 * CalendarModule.createCalendarService. It holds no module instance and caches nothing. Each get()
 * asks every provider again and builds a new repository, and create() is interchangeable with the
 * constructor.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.calendar.repository.CalendarEventRepository;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.permission.SessionController;
import javax.inject.Provider;

public final class CalendarServiceFactory implements Factory<CalendarRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Geocoder2> geocoder2Provider;

  /**
   * This provider yields a CalendarEventRepository, the last module argument, not a
   * CalendarRepository.
   */
  private final Provider<CalendarEventRepository> calendarRepositoryProvider;

  /**
   * The asserts are checked only with assertions enabled. Without them, a null provider is
   * accepted here and throws NullPointerException on the first get().
   */
  public CalendarServiceFactory(Provider<Context> contextProvider, Provider<SessionController> sessionControllerProvider, Provider<Geocoder2> geocoder2Provider, Provider<CalendarEventRepository> calendarRepositoryProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
    assert geocoder2Provider != null;
    this.geocoder2Provider = geocoder2Provider;
    assert calendarRepositoryProvider != null;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public CalendarRepository get() {
    return createCalendarService();
  }

  /**
   * Java evaluates the four get() calls left to right before the module call. If one provider
   * throws, the later ones are never called.
   */
  public CalendarRepository createCalendarService() {
    // The argument order must match CalendarModule.createCalendarService: Context,
    // SessionController, Geocoder2, CalendarEventRepository.
    return Preconditions.checkNotNull(CalendarModule.createCalendarService(contextProvider.get(), sessionControllerProvider.get(), geocoder2Provider.get(), calendarRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarRepository> create(Provider<Context> contextProvider, Provider<SessionController> sessionControllerProvider, Provider<Geocoder2> geocoder2Provider, Provider<CalendarEventRepository> calendarRepositoryProvider) {  
    return new CalendarServiceFactory(contextProvider, sessionControllerProvider, geocoder2Provider, calendarRepositoryProvider);
  }

}
