/*
 * Declares the single inject entry point for an ActivityScreenFragment instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.activity_screen.views.ActivityScreenFragment;

public interface ActivityScreenFragmentInjector {

  void inject(ActivityScreenFragment activityScreenFragment);

}
