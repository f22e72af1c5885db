package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningMode;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningService;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningServiceImpl;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningStopTask;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningTask;
import de.torvatec.connected.lib.ae.b.executor.ExecutorFactory;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;

/**
 * Plain module whose methods are called by the generated factories; it keeps no state, so one
 * instance can serve every call.
 */
public final class PreconditioningServicesModule {

  /**
   * Create an instance of {@link PreconditioningTask} using the given arguments.
   * Falls back to air conditioning when the mode cannot be resolved.
   */
  public PreconditioningTask createPreconditioningService(
      PreconditioningArguments preconditioningArguments,
      ExecutorFactory remoteServiceExecutorFactory,
      PreconditioningService preconditioningService,
      CardTemplateRepository cardTemplatesContentRepository) {
    // The mode name from the arguments is resolved once; an unknown or missing name falls back to
    // air conditioning (the executor factory's last branch), so the factory never gets a null mode.
    String modeName = preconditioningArguments.getMode();
    PreconditioningMode mode = modeName == null ? null : PreconditioningMode.companion.findMode(modeName);
    if (mode == null) {
      mode = PreconditioningMode.AirConditioning.instance;
    }
    // Both builder methods produce a PreconditioningStopTask, so callers get the same task type
    // whether they pass arguments or a trip id.
    return new PreconditioningStopTask(preconditioningArguments.getVin(),
        preconditioningArguments.getNotificationId(),
        remoteServiceExecutorFactory.createPreconditioningExecutor(mode),
        preconditioningService,
        cardTemplatesContentRepository);
  }

  /**
   * Create an instance of {@link PreconditioningTask} using the passed in parameters.
   */
  public PreconditioningTask createTripPreconditioningService(
      String preconditioningTripId,
      String preconditioningNotificationId,
      RemoteServiceExecutor remoteServiceExecutor,
      PreconditioningService preconditioningService,
      CardTemplateRepository cardTemplatesContentRepository) {
    // The trip id goes into the same first slot that the other builder fills with the VIN.
    return new PreconditioningStopTask(preconditioningTripId,
        preconditioningNotificationId,
        remoteServiceExecutor, preconditioningService, cardTemplatesContentRepository);
  }

  /**
   * Create the JourneyBased Preconditioning Service.
   */
  public PreconditioningService createJourneyPreconditioningService(JourneyManager journeyUpdateCoordinator,
                                                                    JourneyRepository journeyRepository) {
    // A new service is built on each call; any sharing has to come from scoping outside this
    // module.
    return new PreconditioningServiceImpl(journeyUpdateCoordinator, journeyRepository);
  }
}
