/*
 * Wraps the no-argument AppModule2.createCalendarProvider so the graph can obtain a
 * CalendarProvider through get(), which goes through createCalendarProvider() here.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;

/**
 * Stateless factory returning CalendarProvider from createCalendarProvider; one INSTANCE serves
 * all callers.
 */
public final class DefaultSettingsFactory implements Factory<CalendarProvider> {
    private static final DefaultSettingsFactory INSTANCE = new DefaultSettingsFactory();

    @Override
    public CalendarProvider get() {
        return createCalendarProvider();
    }

    public CalendarProvider createCalendarProvider() {
        // The shared INSTANCE does not mean a shared CalendarProvider: each call re-runs the
        // module method, and a null result throws NullPointerException.
        return Preconditions.checkNotNull(AppModule2.createCalendarProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CalendarProvider> create() {
        return INSTANCE;
    }
}
