/*
 * Dagger members injector for BaseActivity, typed as MembersInjector<BaseActivity>. It keeps four
 * providers, and injectMembers assigns one get() from each to the matching BaseActivity field.
 * These are the main-screen presenter, the dialog config factory, the Boolean observable and the
 * subscription container. create is a static factory with the same arguments as the constructor.
 */
package de.torvatec.connected.lib.common;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class MainPresenter_MembersInjector
  implements MembersInjector<BaseActivity> {
  private final Provider<MainView> presenterProvider;
  
  private final Provider<AlertDialogConfigFactory> viewModelFactoryProvider;
  
  private final Provider<Observable<Boolean>> foregroundProvider;
  
  private final Provider<CompositeSubscription> subscriptionsProvider;
  
  public MainPresenter_MembersInjector(Provider<MainView> presenterProvider, Provider<AlertDialogConfigFactory> viewModelFactoryProvider, Provider<Observable<Boolean>> foregroundProvider, Provider<CompositeSubscription> subscriptionsProvider) {
    // Null checks that only run when Java assertions are enabled; otherwise a null provider fails
    // at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert foregroundProvider != null;
    this.foregroundProvider = foregroundProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }
  
  public static MembersInjector<BaseActivity> create(Provider<MainView> presenterProvider, Provider<AlertDialogConfigFactory> viewModelFactoryProvider, Provider<Observable<Boolean>> foregroundProvider, Provider<CompositeSubscription> subscriptionsProvider) {
    return new MainPresenter_MembersInjector(presenterProvider, viewModelFactoryProvider, foregroundProvider, subscriptionsProvider);
  }
  
  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity throws before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The MainView from the provider goes into baseActivityViewModel. get() runs on every
    // injection, so sharing depends on the provider's scope.
    instance.baseActivityViewModel = presenterProvider.get();
    instance.alertDialogInformationFactory = viewModelFactoryProvider.get();
    instance.securedFlagObservable = foregroundProvider.get();
    instance.baseActivitySubscriptions = subscriptionsProvider.get();
  }
}
