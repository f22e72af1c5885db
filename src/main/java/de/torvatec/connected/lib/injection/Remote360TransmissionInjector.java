/*
 * Declares the single inject entry point for a Remote360TransmissionActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote360.view.Remote360TransmissionActivity;

public interface Remote360TransmissionInjector {
  void inject(Remote360TransmissionActivity remote360TransmissionActivity);
}
