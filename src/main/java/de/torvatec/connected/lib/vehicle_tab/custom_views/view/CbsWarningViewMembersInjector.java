/*
 * Fills the view model, composite disposable and scheduler provider fields of any
 * BaseVehicleTabView, not only CbsWarningView, by calling get() on one Dagger provider per field.
 * The static create method is a shorthand for the constructor.
 */
package de.torvatec.connected.lib.vehicle_tab.custom_views.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.cararea.presenter.CarAreaView;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CbsWarningViewMembersInjector implements MembersInjector<BaseVehicleTabView> {
  private final Provider<CarAreaView> viewModelProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public CbsWarningViewMembersInjector(
      Provider<CarAreaView> viewModelProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and the NullPointerException comes later, inside injectMembers.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  public static MembersInjector<BaseVehicleTabView> create(
      Provider<CarAreaView> viewModelProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new CbsWarningViewMembersInjector(viewModelProvider, compositeDisposableProvider, schedulerProviderProvider);
  }

  @Override
  public void injectMembers(BaseVehicleTabView instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so whether two views share a value depends on how those
    // providers are scoped.
    instance.viewModel = viewModelProvider.get();
    instance.compositeDisposable = compositeDisposableProvider.get();
    instance.schedulerProvider = schedulerProviderProvider.get();
  }
}
