/*
 * Produces the SmartAccessService by calling the module's provideSmartAccessService with values
 * from eleven providers. Its repository input has the type that SmartAccessControllerFactory
 * produces. Its output type is what SmartAccessHelperFactory consumes. The constructor and create
 * only store the providers, while get reads all of them on every call and rejects a null result.
 * Because no value is cached, each get call runs the module method again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.connectivity.ConnectivityStatus;
import de.torvatec.connected.lib.common.base64.Base64Decoder;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.smartaccess.access.AccessChecker;
import de.torvatec.connected.lib.smartaccess.repository.SmartAccessRepository;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessJobServiceScheduler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;

public final class SmartAccessSessionFactory implements Factory<SmartAccessService> {
  /**
   * The module instance whose provideSmartAccessService does the construction.
   */
  private final SmartAccessModule module;

  private final javax.inject.Provider<DeviceAgentManager> deviceAgentManagerProvider;

  /**
   * Supplies the Base64Decoder handed through to the service unchanged.
   */
  private final javax.inject.Provider<Base64Decoder> base64DecoderProvider;

  private final javax.inject.Provider<ConnectivityStatus> connectivityStatusProvider;

  /**
   * Its type is the output of SmartAccessControllerFactory, so the repository is built before the
   * service needs it.
   */
  private final javax.inject.Provider<SmartAccessRepository> smartAccessRepositoryProvider;

  private final javax.inject.Provider<Session2> session2Provider;

  private final javax.inject.Provider<AccessChecker> accessCheckerProvider;

  /**
   * Supplies SmartAccessStorage, the same type that SmartAccessStorageFactory produces and
   * SmartAccessControllerFactory also takes.
   */
  private final javax.inject.Provider<SmartAccessStorage> storageProvider;

  private final javax.inject.Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider;

  /**
   * Supplies the job scheduler passed as the ninth argument.
   */
  private final javax.inject.Provider<SmartAccessJobServiceScheduler> jobServiceSchedulerProvider;

  private final javax.inject.Provider<Analytics> analyticsProvider;

  /**
   * Supplies the SessionController. VehicleSmartAccessFactory also takes this type.
   */
  private final javax.inject.Provider<SessionController> sessionControllerProvider;

  /**
   * Takes the module and eleven providers, in the order get forwards their values.
   */
  public SmartAccessSessionFactory(
      SmartAccessModule module,
      javax.inject.Provider<DeviceAgentManager> deviceAgentManagerProvider,
      javax.inject.Provider<Base64Decoder> base64DecoderProvider,
      javax.inject.Provider<ConnectivityStatus> connectivityStatusProvider,
      javax.inject.Provider<SmartAccessRepository> smartAccessRepositoryProvider,
      javax.inject.Provider<Session2> session2Provider,
      javax.inject.Provider<AccessChecker> accessCheckerProvider,
      javax.inject.Provider<SmartAccessStorage> storageProvider,
      javax.inject.Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider,
      javax.inject.Provider<SmartAccessJobServiceScheduler> jobServiceSchedulerProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<SessionController> sessionControllerProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // first fails when get calls it.
    assert module != null;
    this.module = module;
    assert deviceAgentManagerProvider != null;
    this.deviceAgentManagerProvider = deviceAgentManagerProvider;
    assert base64DecoderProvider != null;
    this.base64DecoderProvider = base64DecoderProvider;
    assert connectivityStatusProvider != null;
    this.connectivityStatusProvider = connectivityStatusProvider;
    assert smartAccessRepositoryProvider != null;
    this.smartAccessRepositoryProvider = smartAccessRepositoryProvider;
    assert session2Provider != null;
    this.session2Provider = session2Provider;
    assert accessCheckerProvider != null;
    this.accessCheckerProvider = accessCheckerProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert featureToggleManagerProvider != null;
    this.featureToggleManagerProvider = featureToggleManagerProvider;
    assert jobServiceSchedulerProvider != null;
    this.jobServiceSchedulerProvider = jobServiceSchedulerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public SmartAccessService get() {
    // Java evaluates the eleven arguments left to right, from the device agent manager to the
    // session controller. A provider that throws stops all later ones from being asked. A null
    // service from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSmartAccessService(
            deviceAgentManagerProvider.get(),
            base64DecoderProvider.get(),
            connectivityStatusProvider.get(),
            smartAccessRepositoryProvider.get(),
            session2Provider.get(),
            accessCheckerProvider.get(),
            storageProvider.get(),
            featureToggleManagerProvider.get(),
            jobServiceSchedulerProvider.get(),
            analyticsProvider.get(),
            sessionControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same parameter order as the constructor. It returns the Factory
   * interface type.
   */
  public static Factory<SmartAccessService> create(
      SmartAccessModule module,
      javax.inject.Provider<DeviceAgentManager> deviceAgentManagerProvider,
      javax.inject.Provider<Base64Decoder> base64DecoderProvider,
      javax.inject.Provider<ConnectivityStatus> connectivityStatusProvider,
      javax.inject.Provider<SmartAccessRepository> smartAccessRepositoryProvider,
      javax.inject.Provider<Session2> session2Provider,
      javax.inject.Provider<AccessChecker> accessCheckerProvider,
      javax.inject.Provider<SmartAccessStorage> storageProvider,
      javax.inject.Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider,
      javax.inject.Provider<SmartAccessJobServiceScheduler> jobServiceSchedulerProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<SessionController> sessionControllerProvider) {
    return new SmartAccessSessionFactory(
        module,
        deviceAgentManagerProvider,
        base64DecoderProvider,
        connectivityStatusProvider,
        smartAccessRepositoryProvider,
        session2Provider,
        accessCheckerProvider,
        storageProvider,
        featureToggleManagerProvider,
        jobServiceSchedulerProvider,
        analyticsProvider,
        sessionControllerProvider);
  }
}
