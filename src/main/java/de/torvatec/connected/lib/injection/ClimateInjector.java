/*
 * Declares the single inject entry point for a ProfileFragment instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.profile.view.ProfileFragment;

public interface ClimateInjector {
  void inject(ProfileFragment climateFragment);
}
