package de.torvatec.connected.lib.pin.managers;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.pin.entry.PinPresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Fills AppLockActivity's injected fields from their providers; each get() call happens once per
 * injection.
 */
public final class AppLockActivityMembersInjector implements MembersInjector<AppLockActivity> {
  private final Provider<MainView> settingsProvider;

  private final Provider<AlertDialogConfigFactory> dataProvider;

  private final Provider<rx.Observable<Boolean>> lockStateProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;

  private final Provider<LoggedInViewModel> sessionProvider;

  private final Provider<Integer> timeoutProvider;

  private final Provider<LockManager> pinProvider;

  private final Provider<PinPresenter> presenterProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  @Override
  public void injectMembers(AppLockActivity instance) {
    injectFields(instance);
  }

  public AppLockActivityMembersInjector(
      Provider<MainView> settingsProvider,
      Provider<AlertDialogConfigFactory> dataProvider,
      Provider<rx.Observable<Boolean>> lockStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
      Provider<LoggedInViewModel> sessionProvider,
      Provider<Integer> timeoutProvider,
      Provider<LockManager> pinProvider,
      Provider<PinPresenter> presenterProvider,
      Provider<CompositeDisposable> disposablesProvider) {  
    // These asserts only run with assertions enabled; otherwise null providers fail later at
    // get().
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;  
    assert dataProvider != null;
    this.dataProvider = dataProvider;  
    assert lockStateProvider != null;
    this.lockStateProvider = lockStateProvider;  
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;  
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;  
    assert timeoutProvider != null;
    this.timeoutProvider = timeoutProvider;  
    assert pinProvider != null;
    this.pinProvider = pinProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<AppLockActivity> create(
      Provider<MainView> settingsProvider,
      Provider<AlertDialogConfigFactory> dataProvider,
      Provider<rx.Observable<Boolean>> lockStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
      Provider<LoggedInViewModel> sessionProvider,
      Provider<Integer> timeoutProvider,
      Provider<LockManager> pinProvider,
      Provider<PinPresenter> presenterProvider,
      Provider<CompositeDisposable> disposablesProvider) {  
    return new AppLockActivityMembersInjector(settingsProvider, dataProvider, lockStateProvider, schedulerProvider, sessionProvider, timeoutProvider, pinProvider, presenterProvider, disposablesProvider);
  }

  public void injectFields(AppLockActivity instance) {  
    // A null instance fails immediately rather than partway through filling fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.baseActivityViewModel = settingsProvider.get();  
    instance.alertDialogInformationFactory = dataProvider.get();  
    instance.securedFlagObservable = lockStateProvider.get();  
    instance.baseActivitySubscriptions = schedulerProvider.get();  
    instance.loggedInViewModel = sessionProvider.get();  
    // pinLength comes from the provider named timeoutProvider; it must be set before onCreate
    // calls setPinLength.
    instance.pinLength = timeoutProvider.get();  
    instance.lockManager = pinProvider.get();  
    instance.pinPresenter = presenterProvider.get();  
    // The activity's subscriptions are added to this container, which it disposes in onDestroy.
    instance.disposables = disposablesProvider.get();
  }
}
