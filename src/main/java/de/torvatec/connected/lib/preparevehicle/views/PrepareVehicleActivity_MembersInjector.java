package de.torvatec.connected.lib.preparevehicle.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.preparevehicle.viewmodel2.PrepareVehicleViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the injectable fields of a PrepareVehicleActivity from one provider per field. Provider
 * names do not match the types they supply, so go by the field each get() is assigned to.
 */
public final class PrepareVehicleActivity_MembersInjector implements MembersInjector<PrepareVehicleActivity> {
  private final Provider<MainView> dataManagerProvider;

  private final Provider<AlertDialogConfigFactory> vehicleProvider;

  private final Provider<Observable<Boolean>> permissionProvider;

  private final Provider<CompositeSubscription> eventBusProvider;

  private final Provider<LoggedInViewModel> presenterProvider;

  private final Provider<PrepareVehicleViewModel> itemProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public PrepareVehicleActivity_MembersInjector(
      Provider<MainView> dataManagerProvider,
      Provider<AlertDialogConfigFactory> vehicleProvider,
      Provider<Observable<Boolean>> permissionProvider,
      Provider<CompositeSubscription> eventBusProvider,
      Provider<LoggedInViewModel> presenterProvider,
      Provider<PrepareVehicleViewModel> itemProvider,
      Provider<CompositeDisposable> schedulerProvider) {  
    // These asserts only run when assertions are enabled, so a null provider may otherwise go
    // unnoticed until injectMembers calls get() on it.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert permissionProvider != null;
    this.permissionProvider = permissionProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert itemProvider != null;
    this.itemProvider = itemProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; swapping two providers of the
   * same shape would inject into the wrong field.
   */
  public static MembersInjector<PrepareVehicleActivity> create(
      Provider<MainView> dataManagerProvider,
      Provider<AlertDialogConfigFactory> vehicleProvider,
      Provider<Observable<Boolean>> permissionProvider,
      Provider<CompositeSubscription> eventBusProvider,
      Provider<LoggedInViewModel> presenterProvider,
      Provider<PrepareVehicleViewModel> itemProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new PrepareVehicleActivity_MembersInjector(
        dataManagerProvider,
        vehicleProvider,
        permissionProvider,
        eventBusProvider,
        presenterProvider,
        itemProvider,
        schedulerProvider);
  }

  @Override
  public void injectMembers(PrepareVehicleActivity instance) {
    // Fails fast on a null target instead of letting the first field assignment throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection, so whether instances are shared across activities
    // depends on the provider's scope.
    instance.baseActivityViewModel = dataManagerProvider.get();
    instance.alertDialogInformationFactory = vehicleProvider.get();
    instance.securedFlagObservable = permissionProvider.get();
    instance.baseActivitySubscriptions = eventBusProvider.get();
    instance.loggedInViewModel = presenterProvider.get();
    instance.viewModel = itemProvider.get();
    instance.disposables = schedulerProvider.get();
  }
}
