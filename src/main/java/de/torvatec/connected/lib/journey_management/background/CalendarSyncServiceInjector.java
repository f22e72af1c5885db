/*
 * Fills the calendarChangeHandler field of a BackgroundJourneyCalendarSyncService with the value
 * its Provider returns, through Dagger's MembersInjector contract.
 */
package de.torvatec.connected.lib.journey_management.background;

import dagger.MembersInjector;

import de.torvatec.connected.lib.calendar.sync.CalendarChangeHandler;

import javax.inject.Provider;

public final class CalendarSyncServiceInjector implements MembersInjector<BackgroundJourneyCalendarSyncService> {

    private final Provider<CalendarChangeHandler> calendarChangeHandlerProvider;

    public CalendarSyncServiceInjector(Provider<CalendarChangeHandler> calendarChangeHandlerProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert calendarChangeHandlerProvider != null;
        this.calendarChangeHandlerProvider = calendarChangeHandlerProvider;
    }

    public static MembersInjector<BackgroundJourneyCalendarSyncService> create(
            Provider<CalendarChangeHandler> calendarChangeHandlerProvider) {
        return new CalendarSyncServiceInjector(calendarChangeHandlerProvider);
    }

    @Override
    public void injectMembers(BackgroundJourneyCalendarSyncService instance) {
        injectCalendarSyncService(instance);
    }

    public void injectCalendarSyncService(BackgroundJourneyCalendarSyncService instance) {
        // A null target is rejected at once with a NullPointerException rather than failing later.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Calls the provider on every injection, so each service instance gets whatever the
            // provider returns at that moment.
            instance.calendarChangeHandler = calendarChangeHandlerProvider.get();
        }
    }
}
