/*
 * Turns an alert request into an Intent for VehicleAlertsActivity, choosing the extras by the
 * request's subtype. Every branch stores the screen as an AlertScreenType ordinal under
 * EXTRA_REQUEST_TYPE. All-alerts requests add the VIN and an optional initial selection. Recall
 * details add the campaign reference, hashed VIN, thank-you flag and version, and service-alert
 * details add the push notification fields and the alert type ordinal. Any other request subtype
 * throws.
 */
package de.torvatec.connected.lib.vehicle_alerts.view;

import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.vehicle_alerts.view.AlertItem.AllAlerts;
import de.torvatec.connected.lib.vehicle_alerts.view.AlertItem.PushNotificationInfo;
import de.torvatec.connected.lib.vehicle_alerts.view.AlertItem.RecallDetail;
import de.torvatec.connected.lib.vehicle_alerts.view.AlertItem.ServiceAlertDetail;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class VehicleAlertsIntentsKt {

  @NotNull
  public static final Intent createVehicleAlertsActivityIntent(Context context,
      AlertItem request) {
    Intent intent;
    if (request instanceof AllAlerts) {
      intent = new Intent(context, VehicleAlertsActivity.class);
      // Only the ordinal is sent, so the receiver must read it back by AlertScreenType's
      // declaration order. Reordering the enum constants changes which screen a given number
      // selects.
      intent.putExtra("EXTRA_REQUEST_TYPE", AlertScreenType.ALL_ALERTS.ordinal());
      intent.putExtra("EXTRA_VIN", ((AllAlerts) request).getVin());

      VehicleAlertSelection selection = ((AllAlerts) request).getInitialSelection();
      // With no initial selection, neither selection extra is written.
      if (selection instanceof RecallSelection) {
        intent.putExtra("EXTRA_SELECTED_RECALL_ID",
            ((RecallSelection) ((AllAlerts) request).getInitialSelection()).getId());
      } else if (selection instanceof ServiceAlertSelection) {
        // The service alert type also travels as its ordinal, so it depends on AlertType's
        // declaration order in the same way.
        intent.putExtra("EXTRA_SELECTED_SERVICE_ALERT_TYPE",
            ((ServiceAlertSelection) ((AllAlerts) request).getInitialSelection()).getType()
                .ordinal());
      }

    } else if (request instanceof RecallDetail) {
      intent = new Intent(context, VehicleAlertsActivity.class);
      intent.putExtra("EXTRA_REQUEST_TYPE", AlertScreenType.RECALL_DETAIL.ordinal());
      intent.putExtra("EXTRA_RECALL_CAMPAIGN_REF_ID", ((RecallDetail) request).getCampaignRefId());
      // The hashed VIN is stored under the same EXTRA_VIN key that holds the plain VIN in the
      // all-alerts branch.
      intent.putExtra("EXTRA_VIN", ((RecallDetail) request).getHashedVin());
      intent.putExtra("EXTRA_IS_THANK_YOU", ((RecallDetail) request).isThankYou());
      intent.putExtra("EXTRA_VERSION", ((RecallDetail) request).getVersion());

    } else if (request instanceof ServiceAlertDetail) {
      intent = new Intent(context, VehicleAlertsActivity.class);

      PushNotificationInfo push = request.getPushNotificationInfo();
      // When there is no push info, both push extras are still written, each with a null value.
      intent.putExtra("EXTRA_PUSH_NOTIFICATION_TYPE", push != null ? push.getType() : null);

      push = request.getPushNotificationInfo();
      intent.putExtra("EXTRA_PUSH_NOTIFICATION_ACTION_URI", push != null ? push.getActionUri()
          : null);

      intent.putExtra("EXTRA_REQUEST_TYPE", AlertScreenType.SERVICE_ALERT_DETAIL.ordinal());
      intent.putExtra("EXTRA_SERVICE_ALERT_TYPE", ((ServiceAlertDetail) request).getAlertType().ordinal());

    } else {
      throw new NoWhenBranchMatchedException();
    }

    return intent;
  }

}
