/*
 * Hosts the smart access settings fragment. onCreate injects from the shared screens injector,
 * sets the layout and replaces the container's content with a new SmartAccessSettingsFragment. The
 * companion builds the explicit intent that launches this screen.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.extensions.FragmentTransactionsKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SmartAccessSettingsActivity extends LoginAwareActivity {

   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private HashMap viewCache;


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Uses the shared screens injector, not a slot-scoped one, so no extra is needed to open
      // this screen.
      AppComponentHolder.getInstance().getSmartAccessScreensInjector().inject(this);
      this.setContentView(ResourceIds.layout.activity_smart_access_settings);
      // Runs on every onCreate, including recreation with a saved state, and replaces whatever the
      // container holds at that point with a fresh fragment.
      FragmentTransactionsKt.replaceFragmentInTransaction(this, ResourceIds.IdResources.smart_access_settings_fragment_container, (Fragment)SmartAccessSettingsFragment.Companion.newInstance());
   }

   @Override
   public View getCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View view = cached;
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final Intent createIntent(Context context) {
         // Needs only a context, and the intent carries no extras because onCreate reads none. A
         // null context throws before the intent is built.
         Intrinsics.checkParameterIsNotNull(context, "$this$smartAccessSettingsIntent");
         return new Intent(context, SmartAccessSettingsActivity.class);
      }
   }
}
