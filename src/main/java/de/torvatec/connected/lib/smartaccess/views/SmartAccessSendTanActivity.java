/*
 * Hosts the send-TAN fragment for one user slot whose id comes from the userSlotId extra. onCreate
 * sets the layout, builds a smart access injector scoped to that slot and injects itself. It then
 * shows the fragment created with the same id. onDestroy clears that injector.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.extensions.FragmentTransactionsKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import java.util.HashMap;

public final class SmartAccessSendTanActivity extends LoginAwareActivity {

   private HashMap viewCache;


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout is set before the extra is checked, so the fragment container exists when the
      // replace below runs.
      this.setContentView(ResourceIds.layout.activity_smart_access_send_tan);
      String userSlotId = this.getIntent().getStringExtra("userSlotId");
      // A missing extra throws IllegalArgumentException, and nothing is injected.
      if(userSlotId == null) {
         throw new IllegalArgumentException("Cannot open smart access tan activity if userSlotId is null".toString());
      } else {
         AppComponentHolder.getInstance().createSmartAccessInjector(userSlotId, null, false).inject(this);
         FragmentTransactionsKt.replaceFragmentInTransaction(this, ResourceIds.IdResources.smart_access_send_tan_fragment_container, (Fragment)SmartAccessSendTanFragment.Companion.newInstance(userSlotId));
      }
   }

   @Override
   protected void onDestroy() {
      // Clears the injector created in onCreate before the superclass teardown runs.
      AppComponentHolder.getInstance().clearSmartAccessInjector();
      super.onDestroy();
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
}
