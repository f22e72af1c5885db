/*
 * Declares the single inject entry point for a PendingTripSendingFailedView instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.active_trip.views.PendingTripSendingFailedView;

public interface ActiveTripInjector {

  void inject(PendingTripSendingFailedView pendingTripSendingFailedView);

}
