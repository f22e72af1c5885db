/*
 * Dagger members injector that fills the public changeHandler field of CalendarChangeJobService
 * from a provider; the field must stay non-private for this assignment.
 */
package de.torvatec.connected.lib.calendar.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarChangeJobServiceInjector implements MembersInjector<CalendarChangeJobService>
{
    private final Provider<CalendarChangeHandler> handlerProvider;
    
    public CalendarChangeJobServiceInjector(final Provider<CalendarChangeHandler> provider) {
        // The assert only runs when assertions are enabled. Otherwise a null provider goes
        // unnoticed until injectMembers calls get.
        assert provider != null;
        this.handlerProvider = provider;
    }
    
    public static MembersInjector<CalendarChangeJobService> create(final Provider<CalendarChangeHandler> provider) {
        return new CalendarChangeJobServiceInjector(provider);
    }
    
    public void injectMembers(final CalendarChangeJobService calendarChangeJobService) {
        if (calendarChangeJobService == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked once for each injection; whether each call gives a new or a shared
        // handler depends on its binding.
        calendarChangeJobService.changeHandler = this.handlerProvider.get();
    }
}
