/*
 * Fills the two injectable fields of A4ACalendarMonthCarActivity from providers. injectMembers
 * throws a NullPointerException for a null instance and then sets viewModel and disposables. The
 * static injectViewModel and injectDisposables each set one field and skip the null check. create
 * is a static factory that does the same as the constructor.
 */
package de.torvatec.connected.lib.a4a_calendar.views;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a_calendar.view_models.month.IA4ACalendarMonthViewModel;

public final class A4ACalendarMonthCarActivity_MembersInjector implements MembersInjector<A4ACalendarMonthCarActivity> {
  private final Provider<IA4ACalendarMonthViewModel> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public A4ACalendarMonthCarActivity_MembersInjector(Provider<IA4ACalendarMonthViewModel> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<A4ACalendarMonthCarActivity> create(Provider<IA4ACalendarMonthViewModel> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new A4ACalendarMonthCarActivity_MembersInjector(viewModelProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(A4ACalendarMonthCarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two activities share a view model depends on
    // how that provider is bound.
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }

  public static void injectViewModel(A4ACalendarMonthCarActivity instance, Provider<IA4ACalendarMonthViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectDisposables(A4ACalendarMonthCarActivity instance, Provider<CompositeDisposable> disposablesProvider) {
    instance.disposables = disposablesProvider.get();
  }
}
