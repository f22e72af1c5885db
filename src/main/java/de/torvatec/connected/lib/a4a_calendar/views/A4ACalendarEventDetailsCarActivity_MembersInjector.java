/*
 * A Dagger members injector that assigns the package-private a4aHelper and viewModel fields of
 * A4ACalendarEventDetailsCarActivity from two Providers. injectMembers sets both fields after a
 * null check. The static injectA4aHelper and injectViewModel each set one field without checking
 * the instance.
 */
package de.torvatec.connected.lib.a4a_calendar.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a_calendar.view_models.event_details.IA4ACalendarEventDetailsViewModel;

import javax.inject.Provider;

public final class A4ACalendarEventDetailsCarActivity_MembersInjector
    implements MembersInjector<A4ACalendarEventDetailsCarActivity> {
  private final Provider<IA4AHelper> a4aHelperProvider;

  private final Provider<IA4ACalendarEventDetailsViewModel> viewModelProvider;

  public A4ACalendarEventDetailsCarActivity_MembersInjector(
      Provider<IA4AHelper> a4aHelperProvider,
      Provider<IA4ACalendarEventDetailsViewModel> viewModelProvider) {
    this.a4aHelperProvider = a4aHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<A4ACalendarEventDetailsCarActivity> create(
      Provider<IA4AHelper> a4aHelperProvider,
      Provider<IA4ACalendarEventDetailsViewModel> viewModelProvider) {
    return new A4ACalendarEventDetailsCarActivity_MembersInjector(
        a4aHelperProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(A4ACalendarEventDetailsCarActivity instance) {
    // Throwing here comes before any Provider.get call, so no value is requested for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.a4aHelper = a4aHelperProvider.get();
    instance.viewModel = viewModelProvider.get();
  }

  /**
   * With a null instance, this method still calls the provider and then fails with a plain
   * NullPointerException on the field write.
   */
  public static void injectA4aHelper(
      A4ACalendarEventDetailsCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectViewModel(
      A4ACalendarEventDetailsCarActivity instance,
      Provider<IA4ACalendarEventDetailsViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
