/*
 * Dagger injector for the prepare-vehicle activity. The static create method or the constructor
 * stores seven providers, and injectMembers then assigns one freshly obtained value from each to
 * the matching activity field. securedFlagObservable is an rx (RxJava 1) Observable and
 * baseActivitySubscriptions an rx CompositeSubscription, while disposables is an RxJava 2
 * CompositeDisposable, so the activity works with both library generations at once.
 */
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
 * Fills the injectable fields of a PrepareVehicleActivity from one provider per field.
 */
public final class PrepareVehicleActivity_MembersInjector implements MembersInjector<PrepareVehicleActivity> {
  /**
   * Providers are kept rather than their values; every injection asks them again.
   */
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<PrepareVehicleViewModel> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public PrepareVehicleActivity_MembersInjector(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<PrepareVehicleViewModel> viewModelProvider,
      Provider<CompositeDisposable> disposablesProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails first at get() during injection.
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert baseActivitySubscriptionsProvider != null;
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Equivalent to calling the constructor, but returns the result typed as MembersInjector.
   */
  public static MembersInjector<PrepareVehicleActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<PrepareVehicleViewModel> viewModelProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new PrepareVehicleActivity_MembersInjector(
        baseActivityViewModelProvider,
        alertDialogInformationFactoryProvider,
        securedFlagObservableProvider,
        baseActivitySubscriptionsProvider,
        loggedInViewModelProvider,
        viewModelProvider,
        disposablesProvider);
  }

  @Override
  public void injectMembers(PrepareVehicleActivity instance) {
    // A null target fails with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so the activity's fields must be visible from this package
    // rather than private. Each call invokes get() once per field, so injecting the same instance
    // twice replaces all seven values.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
