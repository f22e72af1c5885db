/*
 * Declares inject overloads for ShareTripActivity, ActiveTripView and
 * ActiveTripNotificationService, covering screen, view and service types.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.active_trip.services.android.ActiveTripNotificationService;
import de.torvatec.connected.lib.active_trip.views.ActiveTripView;
import de.torvatec.connected.lib.share_live_trip.views.ShareTripActivity;

public interface ShareTripInjector {
  void inject(ShareTripActivity shareTripActivity);

  void inject(ActiveTripView activeTripView);

  void inject(ActiveTripNotificationService activeTripNotificationService);
}
