/*
 * Supplies a CalendarEventRepository by pulling a table factory and table actions from their
 * Providers and passing them to the static AppModule3.createCalendar. No module instance is held
 * because that method is static. Each get() builds a new repository from whatever the two
 * Providers return.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.calendar.repository.CalendarEventRepository;
import de.torvatec.connected.lib.database.operations.CalendarEventTableActions;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class CalendarEventProvider implements Factory {

    private final Provider<ICalendarEventTableFactory> tableFactoryProvider;
    private final Provider<CalendarEventTableActions> calendarEventTableActionsProvider;

    public CalendarEventProvider(
            Provider<ICalendarEventTableFactory> tableFactoryProvider,
            Provider<CalendarEventTableActions> calendarEventTableActionsProvider) {
        // These checks are skipped unless JVM assertions are on, in which case a null Provider
        // stops construction here instead of at the first get().
        assert tableFactoryProvider != null;
        this.tableFactoryProvider = tableFactoryProvider;
        assert calendarEventTableActionsProvider != null;
        this.calendarEventTableActionsProvider = calendarEventTableActionsProvider;
    }

    @Override
    public Object get() {
        return provideCalendarEvent();
    }

    public CalendarEventRepository provideCalendarEvent() {
        // The table factory is fetched first and the table actions second, matching
        // createCalendar's parameter order; a null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                AppModule3.createCalendar(
                        tableFactoryProvider.get(),
                        calendarEventTableActionsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CalendarEventRepository> create(
            Provider<ICalendarEventTableFactory> tableFactoryProvider,
            Provider<CalendarEventTableActions> calendarEventTableActionsProvider) {
        return new CalendarEventProvider(tableFactoryProvider, calendarEventTableActionsProvider);
    }
}
