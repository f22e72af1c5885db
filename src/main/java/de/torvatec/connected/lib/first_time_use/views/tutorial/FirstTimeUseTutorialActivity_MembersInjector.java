/*
 * Fills the tutorial activity's injected fields from six providers, covering both its own fields
 * and those it inherits from its base activity. The static create method builds an instance, and
 * injectMembers writes every field of the given activity in one pass. Each injection calls get on
 * every provider once, so whether the activity receives a shared or a new object depends on how
 * each provider is bound. The activity's own fields, tutorialUseCase and disposables, are only
 * usable after this has run, which is why the activity injects before touching its views.
 */
package de.torvatec.connected.lib.first_time_use.views.tutorial;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import rx.Observable;

import de.torvatec.connected.lib.first_time_use.tutorialflow.TutorialContract;

public final class FirstTimeUseTutorialActivity_MembersInjector implements MembersInjector<FirstTimeUseTutorialActivity>
{
  private final Provider<MainView> baseActivityViewModelProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
  private final Provider<Observable<Boolean>> securedFlagObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;
  private final Provider<TutorialContract> useCaseProvider;
  private final Provider<CompositeDisposable> disposablesProvider;

  public FirstTimeUseTutorialActivity_MembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, Provider<TutorialContract> useCaseProvider, Provider<CompositeDisposable> disposablesProvider)
  {
    // These checks only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when get is called on it.
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Static factory that forwards the six providers to the constructor in the same order.
   */
  public static MembersInjector<FirstTimeUseTutorialActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, Provider<TutorialContract> useCaseProvider, Provider<CompositeDisposable> disposablesProvider)

  {
    return new FirstTimeUseTutorialActivity_MembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, subscriptionProvider, useCaseProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(FirstTimeUseTutorialActivity instance)
  {
    // A null target is rejected up front with a clear message instead of failing at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity fields are filled first, then tutorialUseCase and disposables; the
    // rx.Observable and CompositeSubscription types belong to RxJava 1, while CompositeDisposable
    // is from RxJava 2.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = subscriptionProvider.get();
    instance.tutorialUseCase = useCaseProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
