/*
 * Builds the calendar event-details view model. It pulls an appointment factory and a calendar
 * repository from their providers and hands both to
 * CalendarViewModelFactory.createEventDetailsViewModel. Nothing is kept between calls, so each
 * get() asks both providers again and returns whatever the module yields.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a_calendar.factories.ICarCalendarAppointmentFactory;
import de.torvatec.connected.lib.a4a_calendar.view_models.event_details.IA4ACalendarEventDetailsViewModel;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;

import javax.inject.Provider;

public final class CalendarEventDetailsFactory implements Factory<IA4ACalendarEventDetailsViewModel> {
    /**
     * Module instance whose createEventDetailsViewModel does the construction; this class only
     * gathers its arguments.
     */
    private final CalendarViewModelFactory module;
    private final Provider<ICarCalendarAppointmentFactory> appointmentFactoryProvider;
    private final Provider<CalendarRepository> calendarRepositoryProvider;

    public CalendarEventDetailsFactory(
            CalendarViewModelFactory module,
            Provider<ICarCalendarAppointmentFactory> appointmentFactoryProvider,
            Provider<CalendarRepository> calendarRepositoryProvider) {
        // Java asserts run only when assertions are enabled at runtime, so a null argument may
        // instead fail later, inside get().
        assert module != null;
        this.module = module;
        assert appointmentFactoryProvider != null;
        this.appointmentFactoryProvider = appointmentFactoryProvider;
        assert calendarRepositoryProvider != null;
        this.calendarRepositoryProvider = calendarRepositoryProvider;
    }

    @Override
    public IA4ACalendarEventDetailsViewModel get() {
        // Arguments are evaluated left to right, so the appointment factory provider is asked
        // first; a null view model triggers NullPointerException with the fixed message.
        return Preconditions.checkNotNull(this.module.createEventDetailsViewModel(
                this.appointmentFactoryProvider.get(),
                this.calendarRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IA4ACalendarEventDetailsViewModel> create(
            CalendarViewModelFactory module,
            Provider<ICarCalendarAppointmentFactory> appointmentFactoryProvider,
            Provider<CalendarRepository> calendarRepositoryProvider) {
        return new CalendarEventDetailsFactory(module, appointmentFactoryProvider, calendarRepositoryProvider);
    }
}
