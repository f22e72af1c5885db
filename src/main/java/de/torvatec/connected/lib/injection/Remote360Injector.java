/*
 * Declares the single inject entry point for a Remote360Activity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote360.view.Remote360Activity;

public interface Remote360Injector {
  void inject(Remote360Activity remote360Activity);
}
