/*
 * Dagger members injector that sets CalendarChangeReceiver's public changeHandler field from a
 * provider.
 */
package de.torvatec.connected.lib.calendar.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarChangeReceiverInjector implements MembersInjector<CalendarChangeReceiver>
{
    private final Provider<CalendarChangeHandler> handlerProvider;
    
    public CalendarChangeReceiverInjector(final Provider<CalendarChangeHandler> provider) {
        // The check only happens with assertions enabled. Without them, a null provider fails
        // later, when injectMembers calls get.
        assert provider != null;
        this.handlerProvider = provider;
    }
    
    public static MembersInjector<CalendarChangeReceiver> create(final Provider<CalendarChangeHandler> provider) {
        return new CalendarChangeReceiverInjector(provider);
    }
    
    public void injectMembers(final CalendarChangeReceiver calendarChangeReceiver) {
        if (calendarChangeReceiver == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injected receiver gets whatever handler the provider returns at that moment; one
        // instance is not cached here.
        calendarChangeReceiver.changeHandler = this.handlerProvider.get();
    }
}
