/*
 * Shows the mileage of an AlertItem.MileageItem in a one-field list row; bind copies getMileage
 * straight into the value view with no formatting and no null check of its own.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.alerts.items.AlertItem;

public final class InfoMileageItem
  extends com.xwray.groupie.kotlinandroidextensions.Item
{
  private final AlertItem.MileageItem mileageItem;
  
  public InfoMileageItem(AlertItem.MileageItem paramMileageItem)
  {
    mileageItem = paramMileageItem;
  }
  
  @Override
  public int getLayout()
  {
    return ResourceIds.layout.item_info_mileage;
  }
  
  @Override
  public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder paramViewHolder, int paramInt)
  {
    ((TextView)((kotlinx.android.extensions.LayoutContainer)paramViewHolder).getContainerView().findViewById(ResourceIds.IdResources.remote_status_mileage_value)).setText((CharSequence)mileageItem.getMileage());
  }
}
