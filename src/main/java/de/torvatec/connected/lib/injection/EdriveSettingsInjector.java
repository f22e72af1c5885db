/*
 * Declares the single inject entry point for an EdriveSettingsActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.edrive.views.settings.EdriveSettingsActivity;

public interface EdriveSettingsInjector {

  void inject(EdriveSettingsActivity view);

}
