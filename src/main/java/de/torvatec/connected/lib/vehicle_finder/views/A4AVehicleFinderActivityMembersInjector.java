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

/**
 * Fills both the base activity fields and this screen's own fields. Every field gets a fresh get()
 * from its provider on each injection.
 */
public final class A4AVehicleFinderActivityMembersInjector implements MembersInjector<A4AVehicleFinderActivity> {
   private final Provider<MainView> homeRepositoryProvider;
   private final Provider<AlertDialogConfigFactory> settingsProvider;
   private final Provider<Observable<Boolean>> locationProvider;
   private final Provider<rx.subscriptions.CompositeSubscription> eventBusProvider;
   private final Provider<LoggedInViewModel> trackingProvider;
   private final Provider<VehicleFinderView> viewModelProvider;
   private final Provider<IntentFactory> externalRouterProvider;
   private final Provider<CompositeDisposable> disposablesProvider;

   /**
    * These null checks run only when assertions are enabled; otherwise a null provider fails later
    * at injection.
    */
   public A4AVehicleFinderActivityMembersInjector(Provider<MainView> homeRepositoryProvider, Provider<AlertDialogConfigFactory> settingsProvider, Provider<Observable<Boolean>> locationProvider, Provider<rx.subscriptions.CompositeSubscription> eventBusProvider, Provider<LoggedInViewModel> trackingProvider, Provider<VehicleFinderView> viewModelProvider, Provider<IntentFactory> externalRouterProvider, Provider<CompositeDisposable> disposablesProvider) {
      assert homeRepositoryProvider != null;

      this.homeRepositoryProvider = homeRepositoryProvider;
      assert settingsProvider != null;

      this.settingsProvider = settingsProvider;
      assert locationProvider != null;

      this.locationProvider = locationProvider;
      assert eventBusProvider != null;

      this.eventBusProvider = eventBusProvider;
      assert trackingProvider != null;

      this.trackingProvider = trackingProvider;
      assert viewModelProvider != null;

      this.viewModelProvider = viewModelProvider;
      assert externalRouterProvider != null;

      this.externalRouterProvider = externalRouterProvider;
      assert disposablesProvider != null;

      this.disposablesProvider = disposablesProvider;
   }

   public static MembersInjector<A4AVehicleFinderActivity> create(Provider<MainView> homeRepositoryProvider, Provider<AlertDialogConfigFactory> settingsProvider, Provider<Observable<Boolean>> locationProvider, Provider<rx.subscriptions.CompositeSubscription> eventBusProvider, Provider<LoggedInViewModel> trackingProvider, Provider<VehicleFinderView> viewModelProvider, Provider<IntentFactory> externalRouterProvider, Provider<CompositeDisposable> disposablesProvider) {
      return (MembersInjector)(new A4AVehicleFinderActivityMembersInjector(homeRepositoryProvider, settingsProvider, locationProvider, eventBusProvider, trackingProvider, viewModelProvider, externalRouterProvider, disposablesProvider));
   }

   @Override
   public void injectMembers(A4AVehicleFinderActivity instance) {
      this.injectActivity(instance);
   }

   /**
    * The base activity fields are set first, then viewModel, externalRouter and disposables, which
    * the activity relies on from onCreate.
    */
   public void injectActivity(A4AVehicleFinderActivity instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.baseActivityViewModel = (MainView)this.homeRepositoryProvider.get();
         instance.alertDialogInformationFactory = (AlertDialogConfigFactory)this.settingsProvider.get();
         instance.securedFlagObservable = (Observable)this.locationProvider.get();
         instance.baseActivitySubscriptions = (rx.subscriptions.CompositeSubscription)this.eventBusProvider.get();
         instance.loggedInViewModel = (LoggedInViewModel)this.trackingProvider.get();
         instance.viewModel = (VehicleFinderView)this.viewModelProvider.get();
         instance.externalRouter = (IntentFactory)this.externalRouterProvider.get();
         instance.disposables = (CompositeDisposable)this.disposablesProvider.get();
      }
   }
}
