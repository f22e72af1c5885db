/*
 * Produces the calendar day view model for Dagger. The constructor stores one
 * CalendarViewModelFactory and four providers. Each get() pulls an appointment factory, a
 * CalendarProvider, a CalendarRepository and an Analytics instance and passes them to
 * createDayViewModel on the stored factory. No result is cached here, and create only forwards to
 * the constructor.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a_calendar.factories.ICarCalendarAppointmentFactory;
import de.torvatec.connected.lib.a4a_calendar.view_models.day.IA4ACalendarDayViewModel;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;

import javax.inject.Provider;

/**
 * Dagger factory for the calendar day view model. Unlike the other providers, the module is held
 * directly rather than through a Provider, so every get() calls the same CalendarViewModelFactory
 * instance.
 */
public final class CalendarDayViewModelProvider implements Factory<IA4ACalendarDayViewModel> {
  private final CalendarViewModelFactory moduleProvider;

  private final Provider<ICarCalendarAppointmentFactory> appointmentFactoryProvider;

  private final Provider<CalendarProvider> calendarProviderProvider;

  /**
   * Supplies the CalendarRepository, passed third to createDayViewModel, right after the
   * CalendarProvider from calendarProviderProvider.
   */
  private final Provider<CalendarRepository> calendarProvider;

  private final Provider<Analytics> analyticsProvider;

  public CalendarDayViewModelProvider(
      CalendarViewModelFactory moduleProvider,
      Provider<ICarCalendarAppointmentFactory> appointmentFactoryProvider,
      Provider<CalendarProvider> calendarProviderProvider,
      Provider<CalendarRepository> calendarProvider,
      Provider<Analytics> analyticsProvider) {
    // Asserts run only with assertions enabled; otherwise a null moduleProvider is stored and
    // fails only when get() calls createDayViewModel on it.
    assert moduleProvider != null;
    this.moduleProvider = moduleProvider;
    assert appointmentFactoryProvider != null;
    this.appointmentFactoryProvider = appointmentFactoryProvider;
    assert calendarProviderProvider != null;
    this.calendarProviderProvider = calendarProviderProvider;
    assert calendarProvider != null;
    this.calendarProvider = calendarProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IA4ACalendarDayViewModel get() {
    // The four provider values are read left to right in the parameter order of
    // createDayViewModel; if that method returns null, checkNotNull throws a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        moduleProvider.createDayViewModel(
            appointmentFactoryProvider.get(),
            calendarProviderProvider.get(),
            calendarProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor, taking the factory instance first and then the four providers.
   */
  public static Factory<IA4ACalendarDayViewModel> create(
      CalendarViewModelFactory moduleProvider,
      Provider<ICarCalendarAppointmentFactory> appointmentFactoryProvider,
      Provider<CalendarProvider> calendarProviderProvider,
      Provider<CalendarRepository> calendarProvider,
      Provider<Analytics> analyticsProvider) {
    return new CalendarDayViewModelProvider(
        moduleProvider,
        appointmentFactoryProvider,
        calendarProviderProvider,
        calendarProvider,
        analyticsProvider);
  }
}
