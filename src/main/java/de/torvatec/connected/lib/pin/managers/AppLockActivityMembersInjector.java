/*
 * Fills an AppLockActivity's fields from injected providers. Each provider is stored at
 * construction, and every injection calls get on each one and assigns the result straight to a
 * field. Fields not declared in AppLockActivity belong to its superclasses, and AppLockActivity's
 * own package-private fields are reachable because this class shares the package.
 * AppLockActivity.onCreate triggers the injection through the holder's pin injector before any
 * field is read.
 */
package de.torvatec.connected.lib.pin.managers;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.pin.entry.PinPresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * One provider per injected field. Whether get returns a new or shared object is up to each
 * provider.
 */
public final class AppLockActivityMembersInjector implements MembersInjector<AppLockActivity> {
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  /**
   * Typed with the older rx package, not io.reactivex, to match the superclass field it fills.
   */
  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<Integer> pinLengthProvider;

  private final Provider<LockManager> lockManagerProvider;

  private final Provider<PinPresenter> presenterProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Delegates to injectFields, which does the null check and assignments.
   */
  @Override
  public void injectMembers(AppLockActivity instance) {
    injectFields(instance);
  }

  public AppLockActivityMembersInjector(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<Integer> pinLengthProvider,
      Provider<LockManager> lockManagerProvider,
      Provider<PinPresenter> presenterProvider,
      Provider<CompositeDisposable> disposablesProvider) {  
    // These asserts only run when assertions are enabled on the runtime. Otherwise a null provider
    // is stored and fails later at get.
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
    assert pinLengthProvider != null;
    this.pinLengthProvider = pinLengthProvider;  
    assert lockManagerProvider != null;
    this.lockManagerProvider = lockManagerProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<AppLockActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<Integer> pinLengthProvider,
      Provider<LockManager> lockManagerProvider,
      Provider<PinPresenter> presenterProvider,
      Provider<CompositeDisposable> disposablesProvider) {  
    return new AppLockActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, pinLengthProvider, lockManagerProvider, presenterProvider, disposablesProvider);
  }

  /**
   * Assigns inherited fields first, then AppLockActivity's own, calling get on each provider once
   * per call.
   */
  public void injectFields(AppLockActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();  
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();  
    instance.securedFlagObservable = securedFlagObservableProvider.get();  
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();  
    instance.loggedInViewModel = loggedInViewModelProvider.get();  
    // pinLength must be set before onCreate
    // calls setPinLength.
    instance.pinLength = pinLengthProvider.get();  
    instance.lockManager = lockManagerProvider.get();  
    // The presenter and disposables must be set here because onCreate uses both right after
    // injection.
    instance.pinPresenter = presenterProvider.get();  
    instance.disposables = disposablesProvider.get();
  }
}
