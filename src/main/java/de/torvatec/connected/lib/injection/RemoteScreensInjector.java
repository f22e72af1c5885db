/*
 * Injection contract for remote-service screens: the remote history, charging timers and remote
 * engine start activities, plus the remote services, departure timer and engine-start disclaimer
 * fragments. There is one inject overload per type, picked by the argument's compile-time type.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote_history.view.RemoteHistoryActivity;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity;
import de.torvatec.connected.lib.remote_services.view.DepartureTimerFragment;
import de.torvatec.connected.lib.remote_services.view.RemoteEngineStartActivity;
import de.torvatec.connected.lib.remote_services.view.RemoteEngineStartDisclaimerFragment;
import de.torvatec.connected.lib.remote_services.view.RemoteServicesFragment;

public interface RemoteScreensInjector {
  void inject(RemoteHistoryActivity remoteHistoryActivity);

  void inject(ChargingTimersActivity chargingTimersActivity);

  /**
   * Engine start has separate overloads for the activity and for its disclaimer fragment.
   */
  void inject(RemoteEngineStartActivity remoteEngineStartActivity);

  void inject(RemoteServicesFragment remoteServicesFragment);

  void inject(DepartureTimerFragment departureTimerFragment);

  void inject(RemoteEngineStartDisclaimerFragment remoteEngineStartDisclaimer);


}
