/*
 * Shows an AlertItem.EmptyItem's message in a list row, and hides the whole row when the item has
 * no message.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.view.View;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.alerts.items.AlertItem;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;

public final class InfoEmptyItem
  extends com.xwray.groupie.kotlinandroidextensions.Item
{
  private final AlertItem.EmptyItem infoItem;
  
  public InfoEmptyItem(AlertItem.EmptyItem paramEmptyItem)
  {
    infoItem = paramEmptyItem;
  }
  
  @Override
  public int getLayout()
  {
    return ResourceIds.layout.item_info_empty;
  }
  
  @Override
  public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder paramViewHolder, int paramInt)
  {
    // Visibility is applied to the row's root view, not just to the text view.
    View localView = paramViewHolder.getContainerView();
    // mask 2: the third argument takes its default value
    ViewExtensionsKt.showOnlyIf$default(localView, infoItem.getMessage() != null, false, 2, null);
    // The message is read again here and set only when non-null. With a null message, the row is
    // already hidden and its text is left untouched.
    String message = infoItem.getMessage();
    if (message != null)
    {
      ((TextView)((kotlinx.android.extensions.LayoutContainer)paramViewHolder).getContainerView().findViewById(ResourceIds.IdResources.remote_status_empty_text_view)).setText((CharSequence)message);
    }
  }
}
