package de.torvatec.connected.lib.remote_software_update.pipeline;

import de.torvatec.connected.lib.remote_software_update.d.Route2;

import io.reactivex.Observable;

/**
 * Action stream of the update screen: start cancels the running upgrade and stop asks for the
 * release notes; each leads to a route on the stream.
 */
public interface RsuActionHandler {
  void start();
  Observable<Route2> observeActions();
  void stop();
}
