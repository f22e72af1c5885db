/*
 * Looks up the two TextViews of a charging-option row in the given item view and stores them in
 * the holder's fields, then clears them again on unbind. A lookup fails with an error naming the
 * field when no view has that id or the view is not a TextView.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;

public class ChargingOptionsAdapter$ChargingOptionViewHolder_ViewBinding implements Unbinder {
  private ChargingOptionsAdapter.ChargingOptionViewHolder target;

  public ChargingOptionsAdapter$ChargingOptionViewHolder_ViewBinding(ChargingOptionsAdapter.ChargingOptionViewHolder target, View view) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(view, ResourceIds.id.charging_option_item_name, "field 'nameTextView'", TextView.class);
    target.availablePlugsTextView = Utils.findRequiredViewAsType(view, ResourceIds.id.charging_option_item_available_plugs, "field 'availablePlugsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargingOptionsAdapter.ChargingOptionViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.availablePlugsTextView = null;
  }
}
