/*
 * Declares the single inject entry point for an ActivityDetailsActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsActivity;

public interface ActivityDetailsInjector {

  void inject(ActivityDetailsActivity activity);

}
