/*
 * Starts the monitoring agent with a key and collector URL, and switches it on or off.
 */
package de.torvatec.connected.lib.appdynamics;

public interface AppDynamicsAgent {
  void start(String appKey, String url);

  void enable();

  void disable();
}
