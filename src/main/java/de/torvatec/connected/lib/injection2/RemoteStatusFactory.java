/*
 * Resolves a RemoteService, an ExecutionStorage and a Logger and passes them to
 * Remote360Factories.createRemoteDiagnostics, so each get yields a separate EgoModelManagerImpl.
 */
package de.torvatec.connected.lib.injection2;

import org.slf4j.Logger;

import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.remote360.lookup.EgoModelManager;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an EgoModelManager.
 */
public final class RemoteStatusFactory implements Factory<EgoModelManager> {
  private final Provider<RemoteService> remoteService;

  /**
   * The ExecutionStorage type is what Remote360ConfigFactory supplies, and the same type also
   * feeds the picture and event view models.
   */
  private final Provider<ExecutionStorage> executionStorage;

  private final Provider<Logger> logger;

  public RemoteStatusFactory(Provider<RemoteService> remoteService,
      Provider<ExecutionStorage> executionStorage,
      Provider<Logger> logger) {
    // These asserts run only when assertions are enabled, so otherwise a null provider goes
    // unnoticed until provide.
    assert remoteService != null;
    this.remoteService = remoteService;
    assert executionStorage != null;
    this.executionStorage = executionStorage;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public EgoModelManager get() {
    return provide();
  }

  public EgoModelManager provide() {
    // A null from the builder raises a NullPointerException here with the message below, instead
    // of handing null to callers.
    return Preconditions.checkNotNull(
        Remote360Factories.createRemoteDiagnostics(
            remoteService.get(),
            executionStorage.get(),
            logger.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EgoModelManager> create(
      Provider<RemoteService> remoteService,
      Provider<ExecutionStorage> executionStorage,
      Provider<Logger> logger) {
    return new RemoteStatusFactory(remoteService, executionStorage, logger);
  }
}
