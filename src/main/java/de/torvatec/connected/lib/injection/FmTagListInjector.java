package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.a4a.findmate.views.FMTagListCarActivity;

/**
 * Component representation for injecting a FMTagListCarActivity.
 */
public interface FmTagListInjector {

  /**
   * The parameter name differs from its type, FMTagListCarActivity, which is the type that gets
   * injected.
   */
  void inject(FMTagListCarActivity findMateTagListActivity);

}
