/*
 * Declares the single inject entry point for an OnboardTripActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.active_trip.views.OnboardTripActivity;

public interface OnboardTripInjector {
  void inject(OnboardTripActivity onboardTripActivity);
}
