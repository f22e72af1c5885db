/*
 * Component whose nested builder takes a single PreconditioningArguments object before build.
 * After that, getService returns the PreconditioningTask built from those bindings.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningTask;

public interface PreconditioningServiceComponent {
  PreconditioningTask getService();

  interface PreconditioningServiceBuilder {
    PreconditioningServiceBuilder preconditioningArguments(PreconditioningArguments arguments);

    PreconditioningServiceComponent build();
  }


}
