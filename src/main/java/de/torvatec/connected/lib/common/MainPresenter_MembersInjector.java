package de.torvatec.connected.lib.common;

import c.MembersInjector;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.a.Provider;

import rx.f_2;
import rx.i.CompositeSubscription;

/**
 * Injects the base activity fields; instances are created through create().
 */
public final class MainPresenter_MembersInjector
  implements MembersInjector<BaseActivity> {
  private final Provider<MainView> presenterProvider;
  
  private final Provider<AlertDialogConfigFactory> viewModelFactoryProvider;
  
  private final Provider<f_2<Boolean>> foregroundProvider;
  
  private final Provider<CompositeSubscription> subscriptionsProvider;
  
  public MainPresenter_MembersInjector(Provider<MainView> presenterProvider, Provider<AlertDialogConfigFactory> viewModelFactoryProvider, Provider<f_2<Boolean>> foregroundProvider, Provider<CompositeSubscription> subscriptionsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert foregroundProvider != null;
    this.foregroundProvider = foregroundProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }
  
  public static MembersInjector<BaseActivity> create(Provider<MainView> presenterProvider, Provider<AlertDialogConfigFactory> viewModelFactoryProvider, Provider<f_2<Boolean>> foregroundProvider, Provider<CompositeSubscription> subscriptionsProvider) {
    return new MainPresenter_MembersInjector(presenterProvider, viewModelFactoryProvider, foregroundProvider, subscriptionsProvider);
  }
  
  @Override
  public void injectMembers(BaseActivity instance) {
    // Explicit check because the asserts above only run when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh value from its provider on every injection.
    instance.baseActivityViewModel = presenterProvider.b();
    instance.alertDialogInformationFactory = viewModelFactoryProvider.b();
    instance.securedFlagObservable = foregroundProvider.b();
    instance.baseActivitySubscriptions = subscriptionsProvider.b();
  }
}
