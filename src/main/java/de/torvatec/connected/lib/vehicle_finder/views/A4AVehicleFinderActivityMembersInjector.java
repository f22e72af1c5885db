/*
 * Fills the fields of the vehicle finder activity from dependency providers, as a Dagger members
 * injector. Five providers serve fields the activity inherits: a view model, a dialog config
 * factory, a secured-flag stream, a subscription container and a logged-in view model. Three serve
 * the activity's own view model, external router and disposable container. Each injection calls
 * every provider once and assigns the results in that order.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;

public final class A4AVehicleFinderActivityMembersInjector implements MembersInjector<A4AVehicleFinderActivity> {
   /**
    * Providers for the inherited fields come first; the last three serve fields declared in the
    * activity itself.
    */
   private final Provider<MainView> baseActivityViewModelProvider;
   private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
   private final Provider<Observable<Boolean>> securedFlagObservableProvider;
   private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
   private final Provider<LoggedInViewModel> loggedInViewModelProvider;
   private final Provider<VehicleFinderView> viewModelProvider;
   private final Provider<IntentFactory> externalRouterProvider;
   private final Provider<CompositeDisposable> disposablesProvider;

   /**
    * The asserts run only when assertions are enabled. Without them, a provider is stored exactly
    * as given.
    */
   public A4AVehicleFinderActivityMembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<VehicleFinderView> viewModelProvider, Provider<IntentFactory> externalRouterProvider, Provider<CompositeDisposable> disposablesProvider) {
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
      assert externalRouterProvider != null;

      this.externalRouterProvider = externalRouterProvider;
      assert disposablesProvider != null;

      this.disposablesProvider = disposablesProvider;
   }

   /**
    * Static factory that wraps the constructor and keeps its argument order.
    */
   public static MembersInjector<A4AVehicleFinderActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<VehicleFinderView> viewModelProvider, Provider<IntentFactory> externalRouterProvider, Provider<CompositeDisposable> disposablesProvider) {
      return (MembersInjector)(new A4AVehicleFinderActivityMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider, externalRouterProvider, disposablesProvider));
   }

   /**
    * Delegates to injectActivity, so the interface method and the named method do the same work.
    */
   @Override
   public void injectMembers(A4AVehicleFinderActivity instance) {
      this.injectActivity(instance);
   }

   /**
    * A null instance throws before any provider is touched. Otherwise get is called once per
    * provider per injection, so whether the activity shares an instance with other objects depends
    * on each provider's scope.
    */
   public void injectActivity(A4AVehicleFinderActivity instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.baseActivityViewModel = (MainView)this.baseActivityViewModelProvider.get();
         instance.alertDialogInformationFactory = (AlertDialogConfigFactory)this.alertDialogInformationFactoryProvider.get();
         instance.securedFlagObservable = (Observable)this.securedFlagObservableProvider.get();
         instance.baseActivitySubscriptions = (rx.subscriptions.CompositeSubscription)this.baseActivitySubscriptionsProvider.get();
         instance.loggedInViewModel = (LoggedInViewModel)this.loggedInViewModelProvider.get();
         instance.viewModel = (VehicleFinderView)this.viewModelProvider.get();
         instance.externalRouter = (IntentFactory)this.externalRouterProvider.get();
         instance.disposables = (CompositeDisposable)this.disposablesProvider.get();
      }
   }
}
