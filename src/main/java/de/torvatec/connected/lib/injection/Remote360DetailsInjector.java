/*
 * Declares the single inject entry point for a Remote360DetailsActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote360.view.Remote360DetailsActivity;

public interface Remote360DetailsInjector {
  void inject(Remote360DetailsActivity remote360DetailsActivity);
}
