/*
 * Declares the single inject entry point for a PoiFragment instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.poi.PoiFragment;

public interface ConnectedAppInjector {

  void inject(PoiFragment poiFragment);

}
