/*
 * Finds the single TextView of a charging-details row and stores it in the holder, then clears
 * that field on unbind. A missing view, or one of another type, fails with an error naming
 * 'textView'.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;

public class ChargingStationDetailsListAdapter$ChargingDetailsItemViewHolder_ViewBinding implements Unbinder {
  private ChargingStationDetailsListAdapter.ChargingDetailsItemViewHolder target;

  public ChargingStationDetailsListAdapter$ChargingDetailsItemViewHolder_ViewBinding(ChargingStationDetailsListAdapter.ChargingDetailsItemViewHolder target,
      View view) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(view, ResourceIds.id.charging_details_list_item_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargingStationDetailsListAdapter.ChargingDetailsItemViewHolder target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
