/*
 * Renders one collapsible info section, inflating a title, a content text and an arrow icon into
 * this LinearLayout. Construction inflates the section layout and reads the initial title and
 * content from styled attributes. It also wires the collapsible header, so each tap flips the
 * expanded flag and shows or hides the content with an up or down arrow. Setters let a screen
 * replace either text after inflation.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.torvatec.connected.lib.ResourceIds;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SmartAccessSafeShareKeyInfoItem extends LinearLayout {

   /**
    * Created lazily by findViewByIdCached; keeps the child views found inside this section.
    */
   private HashMap viewCache;
   /**
    * Starts false, so the first tap expands. It counts taps only and is never read back from the
    * content's actual visibility.
    */
   private boolean expanded;


   /**
    * These static accessors are used by the anonymous click listener in bindAttributes.
    */
   public static final void setExpanded(SmartAccessSafeShareKeyInfoItem item, boolean expanded) {
      item.expanded = expanded;
   }

   public static final boolean isExpanded(SmartAccessSafeShareKeyInfoItem item) {
      return item.expanded;
   }

   public static final void collapseContent(SmartAccessSafeShareKeyInfoItem item) {
      item.hideContent();
   }

   public static final void expandContent(SmartAccessSafeShareKeyInfoItem item) {
      item.showContent();
   }

   /**
    * Searches this section's children, not the whole window. A miss, including a stored null,
    * calls findViewById again.
    */
   public View findViewByIdCached(int id) {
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

   public SmartAccessSafeShareKeyInfoItem(Context context) {
      // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyle becomes 0.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public SmartAccessSafeShareKeyInfoItem(Context context, AttributeSet attrs) {
      // Mask 4 sets only bit 4. (4 & 2) is 0, so attrs passes through, and (4 & 4) is 4, so
      // defStyle becomes 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   // Default-arguments constructor: bits of defaultsMask select the parameters that take their defaults
   public SmartAccessSafeShareKeyInfoItem(Context context, AttributeSet attrs, int defStyle, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? (AttributeSet)null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);
   }

   public SmartAccessSafeShareKeyInfoItem(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Inflating with this as the root attaches the section's children directly, so the id
      // lookups below find them.
      LayoutInflater.from(context).inflate(ResourceIds.layout.view_smart_access_ssk_info_section, (ViewGroup)this);
      // Must follow inflation, because bindAttributes writes into the inflated title and content
      // views.
      this.bindAttributes(context, attrs);
   }

   private final void bindAttributes(Context context, AttributeSet attributeSet) {
      // Reads only this styleable with no default style. attrs may be null when the view is built
      // from code.
      TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, ResourceIds.StyleableResources.SmartAccessSafeShareKeyInfoSection, 0, 0);

      try {
         TextView textView = (TextView)this.findViewByIdCached(ResourceIds.IdResources.smart_access_ssk_info_section_title);
         Intrinsics.checkExpressionValueIsNotNull(textView, "smart_access_ssk_info_section_title");
         // An attribute left unset makes getString return null.
         textView.setText((CharSequence)attributes.getString(ResourceIds.StyleableResources.SmartAccessSafeShareKeyInfoSection_safeShareKeyInfoTitle));
         textView = (TextView)this.findViewByIdCached(ResourceIds.IdResources.smart_access_ssk_info_section_content);
         Intrinsics.checkExpressionValueIsNotNull(textView, "smart_access_ssk_info_section_content");
         textView.setText((CharSequence)attributes.getString(ResourceIds.StyleableResources.SmartAccessSafeShareKeyInfoSection_safeShareKeyInfoContent));
      } finally {
         // recycle in finally returns the TypedArray even if a view lookup or cast throws.
         attributes.recycle();
      }

      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout)this.findViewByIdCached(ResourceIds.IdResources.smart_access_ssk_collapsible_layout), (View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The UI is switched according to the current flag, and only then is the flag
            // inverted. Trace: expanded is false, so expandContent shows the content with an up
            // arrow and the flag becomes true; the next tap collapses the content and sets the
            // flag to false.
            if(SmartAccessSafeShareKeyInfoItem.isExpanded(SmartAccessSafeShareKeyInfoItem.this)) {
               SmartAccessSafeShareKeyInfoItem.collapseContent(SmartAccessSafeShareKeyInfoItem.this);
            } else {
               SmartAccessSafeShareKeyInfoItem.expandContent(SmartAccessSafeShareKeyInfoItem.this);
            }

            SmartAccessSafeShareKeyInfoItem.setExpanded(SmartAccessSafeShareKeyInfoItem.this, !SmartAccessSafeShareKeyInfoItem.isExpanded(SmartAccessSafeShareKeyInfoItem.this));
         }
      }));
   }

   public final void setTitleText(String newTitleText) {
      // Overwrites the title set from attributes. A null argument throws before any view is
      // touched.
      Intrinsics.checkParameterIsNotNull(newTitleText, "newTitleText");
      TextView titleView = (TextView)this.findViewByIdCached(ResourceIds.IdResources.smart_access_ssk_info_section_title);
      Intrinsics.checkExpressionValueIsNotNull(titleView, "smart_access_ssk_info_section_title");
      titleView.setText((CharSequence)newTitleText);
   }

   public final void setContentText(String newContentText) {
      // Overwrites the content text from attributes; this does not change its visibility.
      Intrinsics.checkParameterIsNotNull(newContentText, "newContentText");
      TextView contentView = (TextView)this.findViewByIdCached(ResourceIds.IdResources.smart_access_ssk_info_section_content);
      Intrinsics.checkExpressionValueIsNotNull(contentView, "smart_access_ssk_info_section_content");
      contentView.setText((CharSequence)newContentText);
   }

   private final void showContent() {
      // Content visibility and arrow icon change together: VISIBLE with the up arrow here, GONE
      // with the down arrow in hideContent.
      TextView contentView = (TextView)this.findViewByIdCached(ResourceIds.IdResources.smart_access_ssk_info_section_content);
      Intrinsics.checkExpressionValueIsNotNull(contentView, "smart_access_ssk_info_section_content");
      contentView.setVisibility(View.VISIBLE);
      ((ImageView)this.findViewByIdCached(ResourceIds.IdResources.smart_access_ssk_info_section_arrow)).setImageDrawable(ContextCompat.getDrawable(this.getContext(), ResourceIds.DrawableIds.ic_arrow_up_white_24dp));
   }

   private final void hideContent() {
      TextView contentView = (TextView)this.findViewByIdCached(ResourceIds.IdResources.smart_access_ssk_info_section_content);
      Intrinsics.checkExpressionValueIsNotNull(contentView, "smart_access_ssk_info_section_content");
      contentView.setVisibility(View.GONE);
      ((ImageView)this.findViewByIdCached(ResourceIds.IdResources.smart_access_ssk_info_section_arrow)).setImageDrawable(ContextCompat.getDrawable(this.getContext(), ResourceIds.DrawableIds.ic_arrow_down_white_24dp));
   }

}
