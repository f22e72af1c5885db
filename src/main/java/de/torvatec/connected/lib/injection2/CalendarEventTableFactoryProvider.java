/*
 * Exposes AppModule3.createCalendarEventTableFactory as a stateless injection factory shared
 * through one static instance.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;

/**
 * Injection factory.
 */
public final class CalendarEventTableFactoryProvider
        implements Factory {

    /**
     * A single shared instance suffices because the class has no fields; create() always returns
     * it.
     */
    private static final CalendarEventTableFactoryProvider instance
            = new CalendarEventTableFactoryProvider();

    @Override
    public Object get() {
        return provideCalendarEventTableFactory();
    }

    /**
     * Each call still builds a new table factory; only this wrapper is shared.
     */
    public ICalendarEventTableFactory provideCalendarEventTableFactory() {
        return Preconditions.checkNotNull(
                AppModule3.createCalendarEventTableFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ICalendarEventTableFactory> create() {
        return instance;
    }
}
