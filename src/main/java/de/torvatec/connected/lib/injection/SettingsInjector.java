/*
 * Injection contract for the settings screens: SettingsFragment plus the remote software update
 * settings, about web and units activities, with one inject overload for each type.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.settings.views.AboutWebActivity;
import de.torvatec.connected.lib.settings.views.RemoteSoftwareUpdateSettingsActivity;
import de.torvatec.connected.lib.settings.views.SettingsFragment;
import de.torvatec.connected.lib.settings.views.UnitsActivity;

public interface SettingsInjector {

  void inject(RemoteSoftwareUpdateSettingsActivity remoteSoftwareUpdateSettingsActivity);

  void inject(AboutWebActivity aboutWebActivity);

  void inject(SettingsFragment settingsFragment);

  void inject(UnitsActivity unitsActivity);

}
