/*
 * Base class for vehicle finder map fragments. A subclass supplies the presenter through
 * createViewModel, which runs on each onCreateView before the map view is built. onDestroyView
 * deinitializes that presenter and drops the cached views. Views are looked up by id under the
 * fragment's root and cached, and detaching releases the vehicle finder injector scope.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.torvatec.connected.lib.common.widgets.map.BaseMapFragment;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderMapPresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class BaseVehicleFinderFragment extends BaseMapFragment {
   private HashMap viewCache;
   private VehicleFinderMapPresenter viewModel;
   /**
    * Fixed at 0.2 and 0.1 by the constructor and only exposed through the getters.
    */
   private final float startFraction;
   private final float endFraction;

   public final float getStartFraction() {
      return this.startFraction;
   }

   public final float getEndFraction() {
      return this.endFraction;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      this.viewModel = this.createViewModel();
      View view = super.onCreateView(inflater, container, saveInstanceState);
      return view;
   }

   @Override
   public void onDestroyView() {
      // Throws the uninitialized-property exception if onCreateView never ran, because only that
      // method assigns the presenter.
      VehicleFinderMapPresenter presenter = this.viewModel;
      if(this.viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      presenter.deinit();
      super.onDestroyView();
      // The cache is cleared after the view is destroyed, so no view from the old hierarchy is
      // returned once a new one is created.
      this.clearViewCache();
   }

   @Override
   public void onDetach() {
      AppComponentHolder.getInstance().clearVehicleFinderInjector();
      super.onDetach();
   }

   public abstract VehicleFinderMapPresenter createViewModel();

   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   /**
    * Returns null without caching while the fragment has no root view. A failed lookup under the
    * root stores null, which reads back as a miss and is retried on the next call.
    */
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   public BaseVehicleFinderFragment() {
      this.startFraction = 0.2F;
      this.endFraction = 0.1F;
   }
}
