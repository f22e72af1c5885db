/*
 * Hosts the vehicle finder screen as a container. After the base activity's setup it only sets its
 * layout, and it offers an explicit intent to start it. Views are looked up by id through a
 * per-instance cache.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class VehicleFinderActivity extends LoginAwareActivity {
   private HashMap viewCache;
   public static final VehicleFinderActivity.Companion Companion = new VehicleFinderActivity.Companion((DefaultConstructorMarker)null);

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(ResourceIds.layout.activity_vehicle_finder);
   }

   /**
    * Static shortcut to Companion.createIntent; a null context throws in the companion's check.
    */
   public static final Intent newIntent(Context context) {
      return Companion.createIntent(context);
   }

   /**
    * Looks up each found id once and caches the view. A null result reads back as a miss and is
    * retried on the next call.
    */
   @Override
   public View getCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   public static final class Companion {
      public final Intent createIntent(Context packageContext) {
         Intrinsics.checkParameterIsNotNull(packageContext, "packageContext");
         return new Intent(packageContext, VehicleFinderActivity.class);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
