/*
 * Declares inject overloads for the first-time-use tutorial activity and permissions activity; the
 * argument's declared type picks the overload.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity;

public interface FirstTimeUseInjector {

  void inject(FirstTimeUseTutorialActivity firstTimeUseTutorialActivity);

  void inject(FirstTimeUsePermissionsActivity a4aFirstTimeUsePermissionsActivity);

}
