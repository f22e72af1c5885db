/*
 * Declares the single inject entry point for a PreconditioningActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.preconditioning.view.PreconditioningActivity;

public interface PreconditioningActivityInjector {
  void inject(PreconditioningActivity preconditioningActivity);
}
