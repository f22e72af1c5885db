/*
 * Component whose nested builder takes a preconditioning trip id and a notification id as strings
 * before build; getService then returns the PreconditioningTask.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.preconditioning.services.PreconditioningTask;

public interface PreconditioningComponent {
  PreconditioningTask getService();

  interface PreconditioningBuilder {
    PreconditioningBuilder preconditioningTripId(String preconditioningTripId);

    PreconditioningBuilder preconditioningNotificationId(String preconditioningNotificationId);

    PreconditioningComponent build();
  }
}
