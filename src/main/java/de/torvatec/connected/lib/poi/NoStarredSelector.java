/*
 * A singleton two-argument function that never marks a search result as starred.
 * createPoiStateStream$default substitutes it when no selector is given.
 */
package de.torvatec.connected.lib.poi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NoStarredSelector extends Lambda implements Function2 {
   public static final NoStarredSelector INSTANCE;

   /**
    * Both arguments are ignored, so any starred id set built with it is empty.
    */
   public final boolean select(PoiSearchResultItem item, Object metadata) {
      return false;
   }

   NoStarredSelector() {
      super(2);
   }

   @Override
   public Object invoke(Object item, Object metadata) {
      return Boolean.valueOf(this.select((PoiSearchResultItem)item, metadata));
   }

   static {
      NoStarredSelector instance = new NoStarredSelector();
      INSTANCE = instance;
   }
}
