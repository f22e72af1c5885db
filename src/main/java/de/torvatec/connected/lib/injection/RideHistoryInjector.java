/*
 * Declares the single inject entry point for a RideHistoryFragment instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.ridehistory.views.RideHistoryFragment;

public interface RideHistoryInjector {

  public void inject(RideHistoryFragment rideHistoryFragment);

}
