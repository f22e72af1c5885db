/*
 * Declares the single inject entry point for a Remote360GalleryActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote360.view.Remote360GalleryActivity;

public interface Remote360GalleryInjector {
  void inject(Remote360GalleryActivity remote360GalleryActivity);
}
