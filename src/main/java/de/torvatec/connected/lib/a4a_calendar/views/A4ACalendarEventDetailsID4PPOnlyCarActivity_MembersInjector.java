/*
 * A Dagger members injector for the ID4PP-only details activity. It fills the a4aHelper and
 * viewModel fields inherited from A4ACalendarEventDetailsCarActivity, each from its own Provider.
 * Apart from create, injectMembers is its only method, and there are no per-field static
 * injectors.
 */
package de.torvatec.connected.lib.a4a_calendar.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a_calendar.view_models.event_details.IA4ACalendarEventDetailsViewModel;

import javax.inject.Provider;

public final class A4ACalendarEventDetailsID4PPOnlyCarActivity_MembersInjector
    implements MembersInjector<A4ACalendarEventDetailsID4PPOnlyCarActivity> {
  private final Provider<IA4AHelper> a4aHelperProvider;

  private final Provider<IA4ACalendarEventDetailsViewModel> viewModelProvider;

  public A4ACalendarEventDetailsID4PPOnlyCarActivity_MembersInjector(
      Provider<IA4AHelper> a4aHelperProvider,
      Provider<IA4ACalendarEventDetailsViewModel> viewModelProvider) {
    this.a4aHelperProvider = a4aHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<A4ACalendarEventDetailsID4PPOnlyCarActivity> create(
      Provider<IA4AHelper> a4aHelperProvider,
      Provider<IA4ACalendarEventDetailsViewModel> viewModelProvider) {
    return new A4ACalendarEventDetailsID4PPOnlyCarActivity_MembersInjector(
        a4aHelperProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(A4ACalendarEventDetailsID4PPOnlyCarActivity instance) {
    // A null instance is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are declared in the base activity. They are package-private and in the same
    // package, so they can be written here directly.
    instance.a4aHelper = a4aHelperProvider.get();
    instance.viewModel = viewModelProvider.get();
  }
}
