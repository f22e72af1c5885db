/*
 * Renders one service alert as a pager page. It inflates the service layout into this view, copies
 * the title, detail and description texts, shows the schedule-service button only for urgent
 * alerts and routes its click to the item's callback. The icon is picked from the alert type and
 * tinted with a color chosen from the alert status. A type or status outside the listed cases
 * throws NoWhenBranchMatchedException.
 */
package de.torvatec.connected.lib.vehicle_alerts.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.vehicle_alerts.presentation.AlertListItem.ServiceAlertItem;

import kotlin.NoWhenBranchMatchedException;

@SuppressLint("ViewConstructor")
public final class ServiceAlertPageView extends FrameLayout {

  public ServiceAlertPageView(Context context,
      final ServiceAlertItem page) {
    super(context);
    layout = inflate(context, R.layout.layout_service_alert_page, this);

    TextView service_alert_title = (TextView) layout.findViewById(R.id.service_alert_title);
    service_alert_title.setText(page.getTitle());

    TextView service_alert_detail = (TextView) layout.findViewById(R.id.service_alert_detail);
    service_alert_detail.setText(page.getAlertDetail());

    TextView service_alert_description =
        (TextView) layout.findViewById(R.id.service_alert_description);
    service_alert_description.setText(page.getDescription());

    Button schedule_service_button =
        (Button) layout.findViewById(R.id.schedule_service_button);
    ViewExtensionsKt.showOnlyIf(schedule_service_button, page.isUrgent(), true);

    layout.findViewById(R.id.schedule_service_button).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        page.getOnScheduleServiceClicked().invoke();
      }
    });

    ImageView service_alert_icon = (ImageView) layout.findViewById(R.id.service_alert_icon);
    Drawable drawable = context.getDrawable(getServiceIconRes(page));
    if (drawable != null) {
      // mutate gives this drawable its own state, so the tint applied below does not change the
      // same icon where it is shown elsewhere.
      drawable.mutate();
      int color;
      // For example, an OVERDUE alert gets cbsIconOverdue, a PENDING one cbsIconPending, and an OK
      // one the default icon color.
      switch (page.getStatus()) {
        case OVERDUE:
          color = R.color.cbsIconOverdue;
          break;
        case PENDING:
          color = R.color.cbsIconPending;
          break;
        case OK:
          color = R.color.cbsIconDefault;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      tintDrawable(drawable, context, color);

    } else {
      // If the icon resource could not be loaded, the image view is cleared.
      drawable = null;
    }
    service_alert_icon.setImageDrawable(drawable);

  }

  /**
   * Maps each alert type to its icon resource; for example, BRAKE_PADS_REAR gives
   * ic_cbs_brake_pads_rear.
   */
  private final int getServiceIconRes(ServiceAlertItem page) {
    switch (page.getType()) {
      case VEHICLE_CHECK:
        return R.drawable.ic_cbs_pre_delivery_check;
      case BRAKE_FLUID:
        return R.drawable.ic_cbs_brake_fluid;
      case OIL:
        return R.drawable.ic_cbs_oil;
      case EMISSION_CHECK:
        return R.drawable.ic_cbs_emission_check;
      case BRAKE_PADS_FRONT:
        return R.drawable.ic_cbs_brake_pads_front;
      case BRAKE_PADS_REAR:
        return R.drawable.ic_cbs_brake_pads_rear;
      case VEHICLE_TUV:
        return R.drawable.ic_cbs_tuv;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Wraps the drawable through DrawableCompat, resolves the color resource against the given
   * context, tints the wrapped drawable and returns it.
   */
  private final Drawable tintDrawable(Drawable drawable, Context context, int color) {
    Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
    DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, color));
    return wrappedDrawable;
  }

  private final View layout;

}
