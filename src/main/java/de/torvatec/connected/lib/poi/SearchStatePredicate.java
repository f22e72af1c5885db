/*
 * Filter used by observeMapEvents. It passes only states that are not loading, are ResultAvailable
 * and carry no error.
 */
package de.torvatec.connected.lib.poi;

import io.reactivex.functions.Predicate;

final class SearchStatePredicate implements Predicate {
   public static final SearchStatePredicate INSTANCE;

   public final boolean matches(PoiSearchState state) {
      boolean result;
      // Short-circuit evaluation means the cast runs only after the instanceof check has
      // succeeded.
      if(!state.isLoadingInProgress() && state instanceof PoiSearchState.ResultAvailable && ((PoiSearchState.ResultAvailable)state).getError() == null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public boolean test(Object value) {
      return this.matches((PoiSearchState)value);
   }

   static {
      SearchStatePredicate instance = new SearchStatePredicate();
      INSTANCE = instance;
   }
}
