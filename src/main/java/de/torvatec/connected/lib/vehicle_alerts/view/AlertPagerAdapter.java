/*
 * Builds one pager page per alert item: createView turns a recall item into a RecallPageView and a
 * service-alert item into a ServiceAlertPageView, and getTitle returns the matching string
 * resource as the page title. Both methods dispatch on the item's subtype and use the context
 * given at construction. Any other subtype throws NoWhenBranchMatchedException.
 */
package de.torvatec.connected.lib.vehicle_alerts.view;

import android.content.Context;
import android.view.View;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.view_pager.ListPagerAdapter;
import de.torvatec.connected.lib.vehicle_alerts.presentation.AlertListItem;
import de.torvatec.connected.lib.vehicle_alerts.presentation.AlertListItem.RecallItem;
import de.torvatec.connected.lib.vehicle_alerts.presentation.AlertListItem.ServiceAlertItem;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class AlertPagerAdapter extends ListPagerAdapter<AlertListItem> {
  public AlertPagerAdapter(Context context) {
    super();
    this.context = context;
  }

  @Override
  @NotNull
  public View createView(@NotNull AlertListItem page) {
    View view;
    if (page instanceof RecallItem) {
      view = new RecallPageView(context, (RecallItem) page);

    } else if (page instanceof ServiceAlertItem) {
      view = new ServiceAlertPageView(context, (ServiceAlertItem) page);
    } else {
      // Any AlertListItem subtype other than the two handled here fails instead of producing a
      // view.
      throw new NoWhenBranchMatchedException();
    }

    return view;
  }

  @NotNull
  @Override
  public CharSequence getTitle(@NotNull AlertListItem page) {

    CharSequence title;
    if (page instanceof RecallItem) {
      title = context.getString(R.string.vehicle_alert_detail_title_recalls_and_campaigns);

    } else if (page instanceof ServiceAlertItem) {
      title = context.getString(R.string.vehicle_alert_detail_title_service_required);

    } else {
      throw new NoWhenBranchMatchedException();
    }

    return title;
  }

  /** New items replace the pages, so that each position shows its own item. */
  @Override
  public int getItemPosition(@NotNull Object object) {
    return POSITION_NONE;
  }

  /**
   * Kept for the adapter's whole lifetime, because every page view and every title is resolved
   * against it.
   */
  private final Context context;

}
