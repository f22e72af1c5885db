/*
 * Declares the single inject entry point for a GearBaseServiceProvider instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.gear_watch.providers.GearBaseServiceProvider;

public interface GearWatchInjector {

  void inject(GearBaseServiceProvider baseServiceProvider);
}
