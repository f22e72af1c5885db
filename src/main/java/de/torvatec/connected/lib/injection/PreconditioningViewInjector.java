/*
 * Declares the single inject entry point for a PreconditioningDetailsFragment instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.preconditioning.view.PreconditioningDetailsFragment;

public interface PreconditioningViewInjector {
  void inject(PreconditioningDetailsFragment preconditioningView);
}
