/*
 * Looks up the filter screen's seven views in the given root view and stores them in the
 * activity's fields, then nulls them on unbind. The two plain views are found as View, and the
 * five filter sections must be ChargingStationFilterSectionView. Any missing or mismatched view
 * fails with an error naming the field.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;

public class ChargingStationsFilterActivity_ViewBinding implements Unbinder {
  private ChargingStationsFilterActivity target;

  public ChargingStationsFilterActivity_ViewBinding(ChargingStationsFilterActivity target, View view) {
    // target is kept only so that unbind can find the fields to clear.
    this.target = target;

    target.filtersContainer = Utils.findRequiredView(view, ResourceIds.id.filters_container, "field 'filtersContainer'");
    target.filtersEmptyState = Utils.findRequiredView(view, ResourceIds.id.filters_empty_state, "field 'filtersEmptyState'");
    target.preferredPartnerFilterSection = Utils.findRequiredViewAsType(view, ResourceIds.id.preferred_partner_filter, "field 'preferredPartnerFilterSection'", ChargingStationFilterSectionView.class);
    target.connectorFilterSection = Utils.findRequiredViewAsType(view, ResourceIds.id.connector_filter, "field 'connectorFilterSection'", ChargingStationFilterSectionView.class);
    target.operatorFilterSection = Utils.findRequiredViewAsType(view, ResourceIds.id.operator_filter, "field 'operatorFilterSection'", ChargingStationFilterSectionView.class);
    target.authenticationMethodFilterSection = Utils.findRequiredViewAsType(view, ResourceIds.id.authentication_method_filter, "field 'authenticationMethodFilterSection'", ChargingStationFilterSectionView.class);
    target.paymentMethodFilterSection = Utils.findRequiredViewAsType(view, ResourceIds.id.payment_method_filter, "field 'paymentMethodFilterSection'", ChargingStationFilterSectionView.class);
  }

  @Override
  public void unbind() {
    ChargingStationsFilterActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so any later code that uses them throws
    // NullPointerException.
    target.filtersContainer = null;
    target.filtersEmptyState = null;
    target.preferredPartnerFilterSection = null;
    target.connectorFilterSection = null;
    target.operatorFilterSection = null;
    target.authenticationMethodFilterSection = null;
    target.paymentMethodFilterSection = null;
  }
}
