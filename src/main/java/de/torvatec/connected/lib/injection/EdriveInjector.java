package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.edrive.views.EdriveFragment;
import de.torvatec.connected.lib.edrive.views.EfficiencyOverviewView;

/**
 * Injector for the eDrive fragment and the efficiency overview view.
 */
public interface EdriveInjector {
  void inject(EdriveFragment edriveFragment);

  void inject(EfficiencyOverviewView view);
}
