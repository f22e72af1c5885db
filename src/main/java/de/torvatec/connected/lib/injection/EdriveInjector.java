package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.edrive.views.EdriveFragment;
import de.torvatec.connected.lib.edrive.views.EdriveTabFragment;
import de.torvatec.connected.lib.edrive.views.EfficiencyOverviewView;

/**
 * Injector for the eDrive fragment, its statistics tabs and the efficiency overview view.
 */
public interface EdriveInjector {
  void inject(EdriveFragment edriveFragment);

  void inject(EfficiencyOverviewView view);

  void inject(EdriveTabFragment edriveTabFragment);
}
