/*
 * Singleton one-argument function that reads the map action out of a CdsDataHubHolder.
 * observeMapEvents passes it to mapNotNull, so holders with a null action are dropped.
 */
package de.torvatec.connected.lib.poi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectedPoiMapper extends Lambda implements Function1 {
   public static final SelectedPoiMapper INSTANCE;

   public final PoiAction.MapAction toMapCommand(CdsDataHubHolder it) {
      return it.getMapAction();
   }

   SelectedPoiMapper() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return this.toMapCommand((CdsDataHubHolder)value);
   }

   static {
      SelectedPoiMapper instance = new SelectedPoiMapper();
      INSTANCE = instance;
   }
}
