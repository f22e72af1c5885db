/*
 * Shows an info screen of collapsible sections with a close icon as the up button. Two section
 * texts are filled with speeds formatted by the injected SpeedFormatter. onCreate must inject
 * before it reads speedConverter, which throws if it is still unset. The section items themselves
 * come from the layout.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.settings.speed.SpeedFormatter;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SmartAccessSafeShareKeyInfoActivity extends LoginAwareActivity {

   /**
    * Null until assigned from outside. onCreate reads it after inject(this) and throws
    * UninitializedPropertyAccessException if it is still null.
    */
   public SpeedFormatter speedConverter;
   private HashMap viewCache;


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(ResourceIds.layout.activity_smart_access_ssk_info);
      // The toolbar must be installed as the action bar before getSupportActionBar below can
      // return it.
      this.setSupportActionBar((Toolbar)this.getCachedView(ResourceIds.IdResources.smart_access_ssk_info_toolbar));
      AppComponentHolder.getInstance().getSmartAccessScreensInjector().inject(this);
      ActionBar actionBar = this.getSupportActionBar();
      // If getSupportActionBar returns null, the up button setup is skipped.
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
         actionBar.setHomeAsUpIndicator(ResourceIds.DrawableIds.ic_close_white_24dp);
      }

      SpeedFormatter titleFormatter = this.speedConverter;
      if(titleFormatter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("speedConverter");
      }

      // formatSpeed(60.0) fills the format argument of the title string. Only this item's title is
      // replaced; its content stays as the layout set it.
      String titleText = this.getString(ResourceIds.StringResources.smart_access_ssk_info_dtc_title, new Object[]{titleFormatter.formatSpeed(60.0D)});
      Intrinsics.checkExpressionValueIsNotNull(titleText, "getString(R.string.smart\u2026attedSpeedAndUnits(60.0))");
      ((SmartAccessSafeShareKeyInfoItem)this.getCachedView(ResourceIds.IdResources.smart_access_ssk_dtc_item)).setTitleText(titleText);
      SpeedFormatter contentFormatter = this.speedConverter;
      if(contentFormatter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("speedConverter");
      }

      // Same pattern with 130.0, but here the content of a different item is replaced and its
      // title is kept.
      String contentText = this.getString(ResourceIds.StringResources.smart_access_ssk_info_max_power_and_speed_content, new Object[]{contentFormatter.formatSpeed(130.0D)});
      Intrinsics.checkExpressionValueIsNotNull(contentText, "getString(R.string.smart\u2026ttedSpeedAndUnits(130.0))");
      ((SmartAccessSafeShareKeyInfoItem)this.getCachedView(ResourceIds.IdResources.smart_access_ssk_maximum_power_and_speed_item)).setContentText(contentText);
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
