/*
 * Produces the calendar month view model by asking a held CalendarViewModelFactory object to
 * createMonthViewModel. It passes six values drawn from providers: date provider, calendar
 * provider, calendar repository, session controller, date formatter and analytics. The module
 * object is passed in once and reused for every get(), while the providers are queried afresh on
 * each call, left to right. A null result from the module becomes a NullPointerException, and
 * nothing is stored between calls.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a_calendar.view_models.month.IA4ACalendarMonthViewModel;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.permission.SessionController;
import javax.inject.Provider;

public final class CalendarMonthViewModelFactory
    implements Factory<IA4ACalendarMonthViewModel> {
  /**
   * Holds the CalendarViewModelFactory whose createMonthViewModel builds each result. It is set
   * once in the constructor.
   */
  private final CalendarViewModelFactory module;

  private final Provider<DateProvider> dateProviderProvider;

  private final Provider<CalendarProvider> calendarProviderProvider;

  /**
   * calendarProviderProvider yields a CalendarProvider, while this field yields the
   * CalendarRepository. They are the second and third module arguments respectively, so keep them
   * apart when editing.
   */
  private final Provider<CalendarRepository> calendarProvider;

  private final Provider<SessionController> sessionProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<Analytics> analyticsProvider;

  public CalendarMonthViewModelFactory(
      CalendarViewModelFactory module,
      Provider<DateProvider> dateProviderProvider,
      Provider<CalendarProvider> calendarProviderProvider,
      Provider<CalendarRepository> calendarProvider,
      Provider<SessionController> sessionProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<Analytics> analyticsProvider) {
    // These null checks run only with Java assertions enabled. Otherwise a null argument is stored
    // and fails at the first get().
    assert module != null;
    this.module = module;
    assert dateProviderProvider != null;
    this.dateProviderProvider = dateProviderProvider;
    assert calendarProviderProvider != null;
    this.calendarProviderProvider = calendarProviderProvider;
    assert calendarProvider != null;
    this.calendarProvider = calendarProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IA4ACalendarMonthViewModel get() {
    return provideCalendarMonthViewModel();
  }

  public IA4ACalendarMonthViewModel provideCalendarMonthViewModel() {
    return Preconditions.checkNotNull(
        module.createMonthViewModel(
            dateProviderProvider.get(),
            calendarProviderProvider.get(),
            calendarProvider.get(),
            sessionProvider.get(),
            dateFormatterProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same parameters in the same order as the constructor and
   * adds no checks of its own.
   */
  public static Factory<IA4ACalendarMonthViewModel> create(
      CalendarViewModelFactory module,
      Provider<DateProvider> dateProviderProvider,
      Provider<CalendarProvider> calendarProviderProvider,
      Provider<CalendarRepository> calendarProvider,
      Provider<SessionController> sessionProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<Analytics> analyticsProvider) {
    return new CalendarMonthViewModelFactory(
        module,
        dateProviderProvider,
        calendarProviderProvider,
        calendarProvider,
        sessionProvider,
        dateFormatterProvider,
        analyticsProvider);
  }
}
