/*
 * A Dagger members injector for VehicleFinderMapFragment. It keeps three providers and, on each
 * injection, takes one value from each for the fragment's view model, external router and
 * disposable container.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderScreen;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VehicleFinderMapFragmentMembersInjector implements MembersInjector<VehicleFinderMapFragment> {
   private final Provider<VehicleFinderScreen> viewModelProvider;
   private final Provider<IntentFactory> externalRouterProvider;
   private final Provider<CompositeDisposable> disposablesProvider;

   /**
    * The null checks here are asserts, so they run only when assertions are enabled.
    */
   public VehicleFinderMapFragmentMembersInjector(Provider<VehicleFinderScreen> viewModelProvider, Provider<IntentFactory> externalRouterProvider, Provider<CompositeDisposable> disposablesProvider) {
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
   public static MembersInjector<VehicleFinderMapFragment> create(Provider<VehicleFinderScreen> viewModelProvider, Provider<IntentFactory> externalRouterProvider, Provider<CompositeDisposable> disposablesProvider) {
      return (MembersInjector)(new VehicleFinderMapFragmentMembersInjector(viewModelProvider, externalRouterProvider, disposablesProvider));
   }

   @Override
   public void injectMembers(VehicleFinderMapFragment instance) {
      this.injectFragment(instance);
   }

   /**
    * A null fragment throws before any provider is called. Otherwise each provider's get runs
    * once, and the value from the disposables provider goes into the field named
    * compositeDisposable.
    */
   public void injectFragment(VehicleFinderMapFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.viewModel = (VehicleFinderScreen)this.viewModelProvider.get();
         instance.externalRouter = (IntentFactory)this.externalRouterProvider.get();
         instance.compositeDisposable = (CompositeDisposable)this.disposablesProvider.get();
      }
   }
}
