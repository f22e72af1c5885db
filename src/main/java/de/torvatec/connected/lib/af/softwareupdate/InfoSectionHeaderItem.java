/*
 * A list-row header with a title and an optional icon, where the icon carries the optional click
 * listener. The masked constructor substitutes null for omitted arguments before delegating to the
 * three-argument constructor. bind always sets the title and shows the icon only when an icon
 * resource was supplied.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;

public class InfoSectionHeaderItem
  extends com.xwray.groupie.kotlinandroidextensions.Item
{
  /**
   * Drawable resource id for the header icon, where null means the header shows no icon.
   */
  private final Integer iconRes;
  private final View.OnClickListener listener;
  private final String title;
  
  // Default-argument constructor: bits 2 and 4 of the mask select null for the icon and the listener.
  public InfoSectionHeaderItem(String paramString, Integer paramInteger, View.OnClickListener paramOnClickListener, int paramMask, kotlin.jvm.internal.DefaultConstructorMarker paramMarker)
  {
    // Example: mask 6 drops both the icon and the listener, so only the title is kept, while mask
    // 0 keeps every argument.
    this(paramString, (paramMask & 2) != 0 ? (Integer)null : paramInteger, (paramMask & 4) != 0 ? (View.OnClickListener)null : paramOnClickListener);
  }
  
  public InfoSectionHeaderItem(String paramString, Integer paramInteger, View.OnClickListener paramOnClickListener)
  {
    title = paramString;
    iconRes = paramInteger;
    listener = paramOnClickListener;
  }
  
  @Override
  public int getLayout()
  {
    return ResourceIds.layout.item_info_section_header;
  }
  
  @Override
  public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder paramViewHolder, int paramInt)
  {
    kotlinx.android.extensions.LayoutContainer container = (kotlinx.android.extensions.LayoutContainer)paramViewHolder;
    ((TextView)container.getContainerView().findViewById(ResourceIds.IdResources.section_header_title)).setText((CharSequence)title);
    ImageView iconView = (ImageView)container.getContainerView().findViewById(ResourceIds.IdResources.section_header_icon);
    // The icon is hidden first, so a recycled row whose new header has no icon does not keep an
    // old one visible.
    iconView.setVisibility(View.GONE);
    Integer localInteger = iconRes;
    if (localInteger != null)
    {
      int iconId = localInteger.intValue();
      iconView.setVisibility(View.VISIBLE);
      iconView.setImageResource(iconId);
      // The listener is attached only to the icon and only when an icon exists, so a listener
      // passed with a null icon is never used.
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(iconView, listener);
    }
  }
}
