package de.torvatec.connected.lib.vehicle_tab.custom_views.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.cararea.presenter.CarAreaView;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Fills the injected fields of any BaseVehicleTabView, not only CbsWarningView.
 */
public final class CbsWarningViewMembersInjector implements MembersInjector<BaseVehicleTabView> {
  private final Provider<CarAreaView> vehicleModelProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  private final Provider<SchedulerProvider> utilsProvider;

  public CbsWarningViewMembersInjector(
      Provider<CarAreaView> vehicleModelProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> utilsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored without a check.
    assert vehicleModelProvider != null;
    this.vehicleModelProvider = vehicleModelProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  /**
   * Static factory that takes the same three providers as the constructor.
   */
  public static MembersInjector<BaseVehicleTabView> create(
      Provider<CarAreaView> vehicleModelProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> utilsProvider) {
    return new CbsWarningViewMembersInjector(vehicleModelProvider, compositeDisposableProvider, utilsProvider);
  }

  @Override
  public void injectMembers(BaseVehicleTabView instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every injection, so each view gets whatever instance its
    // provider returns at that moment.
    instance.viewModel = vehicleModelProvider.get();
    instance.compositeDisposable = compositeDisposableProvider.get();
    instance.schedulerProvider = utilsProvider.get();
  }
}
