package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.lavoko.view.LavokoActivity;
import de.torvatec.connected.lib.lavoko.view.LavokoDetailsFragment;

/**
 * Injector for the Lavoko screens; it is created through a builder that takes one string.
 */
public interface LavokoInjector {

  void inject(LavokoActivity lavokoActivity);

  void inject(LavokoDetailsFragment lavokoDetailsFragment);

  interface LavokoBuilder {

    /**
     * The action url is bound before build so the injected objects can use it.
     */
    LavokoBuilder actionUrl(String actionUrl);

    LavokoInjector build();
  }
}
