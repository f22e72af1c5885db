/*
 * Shows the FAVORITE destination group. It gives the base class the group, its own layout and the
 * ids of its recycler and empty-state views; the base does the data wiring and, for this group
 * only, allows rows to be removed with undo. Views are found through this class's own id-to-view
 * cache, which the base onDestroyView empties by calling the overriding clearViewCache. New
 * instances come from FACTORY.
 */
package de.torvatec.connected.lib.destinations.views.lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.destinations.model.DestinationGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FavoriteDestinationsFragment extends BaseDestinationsFragment {
   /**
    * Separate from the base class's map; because the base calls findCachedView and clearViewCache
    * through overrides, this is the map in use.
    */
   private HashMap viewCache;
   /**
    * The private no-argument factory constructor is reached only through this marker constructor,
    * which ignores its argument.
    */
   public static final FavoriteDestinationsFragment.FavoriteDestinationsFactory FACTORY = new FavoriteDestinationsFragment.FavoriteDestinationsFactory((DefaultConstructorMarker)null);

   @Override
   protected DestinationGroup getDestinationType() {
      // FAVORITE makes the base build the adapter with a remove handler, so removal and the undo
      // snackbar are available only in this list.
      return DestinationGroup.FAVORITE;
   }

   @Override
   protected EmptyStateRecyclerView getRecyclerView() {
      // Throws through the null check if the view is not created yet or the id is absent from the
      // layout.
      EmptyStateRecyclerView recyclerView = (EmptyStateRecyclerView)this.findCachedView(ResourceIds.IdResources.favorite_destinations_recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "favorite_destinations_recycler_view");
      return recyclerView;
   }

   @Override
   protected EmptyStateView getEmptyStateView() {
      EmptyStateView emptyStateView = (EmptyStateView)this.findCachedView(ResourceIds.IdResources.favorite_destinations_empty_state_view);
      Intrinsics.checkExpressionValueIsNotNull(emptyStateView, "favorite_destinations_empty_state_view");
      return emptyStateView;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // Inflates without attaching; the container only supplies layout parameters.
      return inflater.inflate(ResourceIds.layout.fragment_favorite_destinations, container, false);
   }

   @Override
   public View findCachedView(int viewId) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view;
      // The id is boxed to an Integer key; a stored null counts as a miss and is searched again.
      if((view = (View)this.viewCache.get(Integer.valueOf(viewId))) == null) {
         view = this.getView();
         if(view == null) {
            return null;
         }

         this.viewCache.put(Integer.valueOf(viewId), view = view.findViewById(viewId));
      }

      return view;
   }

   @Override
   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      // The base version ends the subscriptions and, through dynamic dispatch, already calls this
      // class's clearViewCache, so this call finds the map empty.
      super.onDestroyView();
      this.clearViewCache();
   }

   public static final class FavoriteDestinationsFactory {
      /**
       * Each call returns a new fragment with no arguments set.
       */
      public final FavoriteDestinationsFragment create() {
         return new FavoriteDestinationsFragment();
      }

      private FavoriteDestinationsFactory() {
      }

      public FavoriteDestinationsFactory(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
