/*
 * Dagger members injector for LoginAwareActivity. It keeps five providers, and injectMembers
 * assigns one get() from each to the matching field of the activity. Four of these fields come
 * from BaseActivity, and the fifth is loggedInViewModel, which LoginAwareActivity reads in
 * onResume. create is a static factory with the same arguments as the constructor.
 */
package de.torvatec.connected.lib.common;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class LoginAwareActivity_MembersInjector
  implements MembersInjector<LoginAwareActivity> {
  private final Provider<MainView> presenterProvider;
  
  private final Provider<AlertDialogConfigFactory> viewModelFactoryProvider;
  
  private final Provider<Observable<Boolean>> foregroundProvider;
  
  private final Provider<CompositeSubscription> subscriptionsProvider;
  
  private final Provider<LoggedInViewModel> loggedInViewModelProvider;
  
  public LoginAwareActivity_MembersInjector(Provider<MainView> presenterProvider, Provider<AlertDialogConfigFactory> viewModelFactoryProvider, Provider<Observable<Boolean>> foregroundProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert foregroundProvider != null;
    this.foregroundProvider = foregroundProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
  }
  
  public static MembersInjector<LoginAwareActivity> create(Provider<MainView> presenterProvider, Provider<AlertDialogConfigFactory> viewModelFactoryProvider, Provider<Observable<Boolean>> foregroundProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider) {
    return new LoginAwareActivity_MembersInjector(presenterProvider, viewModelFactoryProvider, foregroundProvider, subscriptionsProvider, loggedInViewModelProvider);
  }
  
  @Override
  public void injectMembers(LoginAwareActivity instance) {
    // A null activity is rejected with an explicit message before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection; whether activities share instances depends on how
    // each provider is scoped.
    instance.baseActivityViewModel = presenterProvider.get();
    instance.alertDialogInformationFactory = viewModelFactoryProvider.get();
    instance.securedFlagObservable = foregroundProvider.get();
    instance.baseActivitySubscriptions = subscriptionsProvider.get();
    // This is the only assignment beyond the four BaseActivity fields; without it, onResume
    // throws.
    instance.loggedInViewModel = loggedInViewModelProvider.get();
  }
}
