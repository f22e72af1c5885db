package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.edrive.views.EdriveTabFragment;
import de.torvatec.connected.lib.edrive.views.EfficiencyOverviewView;

/**
 * Injector for the eDrive tab fragment (its statistics) and the efficiency overview view.
 */
public interface EdriveInjector {

  void inject(EfficiencyOverviewView view);

  void inject(EdriveTabFragment edriveTabFragment);
}
