/*
 * Dagger members injector for ChargingTimerWidget. create wraps a formatter provider, and
 * injectMembers assigns provider.get() to the widget's formatter field. A null widget is rejected
 * with a NullPointerException.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

public final class ChargingTimerWidgetMembersInjector implements MembersInjector<ChargingTimerWidget> {
  private final Provider<DateTimeFormatter> formatterProvider;

  public ChargingTimerWidgetMembersInjector(Provider<DateTimeFormatter> formatterProvider) {  
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<ChargingTimerWidget> create(Provider<DateTimeFormatter> formatterProvider) {  
      return new ChargingTimerWidgetMembersInjector(formatterProvider);
  }

  @Override
  public void injectMembers(ChargingTimerWidget instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injected widget; whether widgets share one formatter depends on the
    // provider's scope.
    instance.formatter = formatterProvider.get();
  }
}
