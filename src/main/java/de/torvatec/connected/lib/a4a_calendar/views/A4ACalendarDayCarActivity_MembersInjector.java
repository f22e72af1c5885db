/*
 * A Dagger members injector that fills the package-private viewModel and compositeDisposable
 * fields of A4ACalendarDayCarActivity, each from its own Provider. injectMembers sets both fields
 * in one call after a null check. The static injectViewModel and injectCompositeDisposable each
 * set one field and do not check the instance.
 */
package de.torvatec.connected.lib.a4a_calendar.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a_calendar.view_models.day.IA4ACalendarDayViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class A4ACalendarDayCarActivity_MembersInjector
    implements MembersInjector<A4ACalendarDayCarActivity> {
  /**
   * get is called on each injection. Whether two activities share one instance depends on how the
   * binding is scoped, not on this class.
   */
  private final Provider<IA4ACalendarDayViewModel> viewModelProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public A4ACalendarDayCarActivity_MembersInjector(
      Provider<IA4ACalendarDayViewModel> viewModelProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.viewModelProvider = viewModelProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static MembersInjector<A4ACalendarDayCarActivity> create(
      Provider<IA4ACalendarDayViewModel> viewModelProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new A4ACalendarDayCarActivity_MembersInjector(
        viewModelProvider, compositeDisposableProvider);
  }

  @Override
  public void injectMembers(A4ACalendarDayCarActivity instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.compositeDisposable = compositeDisposableProvider.get();
  }

  public static void injectViewModel(
      A4ACalendarDayCarActivity instance, Provider<IA4ACalendarDayViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectCompositeDisposable(
      A4ACalendarDayCarActivity instance, Provider<CompositeDisposable> compositeDisposableProvider) {
    instance.compositeDisposable = compositeDisposableProvider.get();
  }
}
