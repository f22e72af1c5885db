/*
 * Declares the single inject entry point for a StartupActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.startup.views.StartupActivity;

public interface StartupInjector {

  void inject(StartupActivity startupActivity);

}
