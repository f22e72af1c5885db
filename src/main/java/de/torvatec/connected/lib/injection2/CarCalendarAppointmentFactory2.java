/*
 * Supplies ICarCalendarAppointmentFactory objects to the Dagger graph. The constructor stores a
 * DateTimeFormatter provider and a Resources provider. Each get() draws one value from each of
 * them and passes both to LibraryModule.createCarCalendarAppointmentFactory, and a null result is
 * rejected.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.a4a_calendar.factories.ICarCalendarAppointmentFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import static dagger.internal.Preconditions.checkNotNull;

public final class CarCalendarAppointmentFactory2 implements Factory<ICarCalendarAppointmentFactory>
{
    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;
    private final Provider<Resources> resourcesProvider;

    public CarCalendarAppointmentFactory2(Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<Resources> resourcesProvider)
    {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // as is and fails with NullPointerException on the first get().
        assert dateTimeFormatterProvider != null;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public ICarCalendarAppointmentFactory get()
    {
        return provideCarCalendarAppointmentFactory();
    }

    public ICarCalendarAppointmentFactory provideCarCalendarAppointmentFactory()
    {
        // Both providers are queried on every call, formatter first, and this class caches
        // nothing. A null from the module method makes checkNotNull throw NullPointerException
        // with this message.
        return checkNotNull(LibraryModule.createCarCalendarAppointmentFactory(dateTimeFormatterProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ICarCalendarAppointmentFactory> create(Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<Resources> resourcesProvider)
    {
        return new CarCalendarAppointmentFactory2(dateTimeFormatterProvider, resourcesProvider);
    }
}
