package de.torvatec.connected.lib.remote_software_update.pipeline;

import de.torvatec.connected.lib.remote_software_update.d.Route2;

import io.reactivex.Observable;

/**
 * Action stream with an explicit lifecycle: call start before observing and stop when done.
 */
public interface RsuActionHandler {
  void start();
  Observable<Route2> observeActions();
  void stop();
}
