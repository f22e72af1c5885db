/*
 * Adapts SmartAccessModule.createDetailsViewModel into a Dagger Factory for SmartAccessController.
 * The nine dependency providers are stored unresolved and read only when get is called. Each call
 * resolves all of them in the order the module method takes them and builds a fresh controller.
 * The slot type fixed in the module instance passed in decides which controller class comes back,
 * and whether the call throws instead.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.access.AccessChecker;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessController;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import javax.inject.Provider;

public final class SmartAccessDetailsProvider implements Factory<SmartAccessController> {
  /**
   * Carries the slot type and identifier that decide which controller createDetailsViewModel
   * builds.
   */
  private final SmartAccessModule module;
  private final Provider<SmartAccessService> smartAccessService;
  private final Provider<VehicleImageProvider> vehicleImageService;
  private final Provider<PushEventListener> pushEventListener;
  /**
   * Yields the AccessChecker that is passed as the fourth argument to createDetailsViewModel.
   */
  private final Provider<AccessChecker> smartAccessExpiryDateHelper;
  private final Provider<SmartAccessFeatureToggleManager> featureToggleManager;
  private final Provider<PreconditionHandler> preconditionHandler;
  private final Provider<SmartAccessStringProvider> stringProvider;
  private final Provider<Analytics> analyticsSender;
  private final Provider<LoginState> loginState;

  public SmartAccessDetailsProvider(SmartAccessModule module,
      Provider<SmartAccessService> smartAccessService,
      Provider<VehicleImageProvider> vehicleImageService,
      Provider<PushEventListener> pushEventListener,
      Provider<AccessChecker> smartAccessExpiryDateHelper,
      Provider<SmartAccessFeatureToggleManager> featureToggleManager,
      Provider<PreconditionHandler> preconditionHandler,
      Provider<SmartAccessStringProvider> stringProvider,
      Provider<Analytics> analyticsSender,
      Provider<LoginState> loginState) {
    // Each assert runs only when the JVM has assertions enabled. Otherwise a null argument is
    // stored here and fails with a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert smartAccessService != null;
    this.smartAccessService = smartAccessService;
    assert vehicleImageService != null;
    this.vehicleImageService = vehicleImageService;
    assert pushEventListener != null;
    this.pushEventListener = pushEventListener;
    assert smartAccessExpiryDateHelper != null;
    this.smartAccessExpiryDateHelper = smartAccessExpiryDateHelper;
    assert featureToggleManager != null;
    this.featureToggleManager = featureToggleManager;
    assert preconditionHandler != null;
    this.preconditionHandler = preconditionHandler;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
    assert analyticsSender != null;
    this.analyticsSender = analyticsSender;
    assert loginState != null;
    this.loginState = loginState;
  }

  @Override
  public SmartAccessController get() {
    // get and provideDetailsViewModel give the same result, and neither keeps the controller, so
    // every call builds a new one.
    return provideDetailsViewModel();
  }

  /**
   * Builds a new factory on each call, because each factory is tied to the given module and
   * providers. The argument order must match the constructor.
   */
  public static Factory<SmartAccessController> create(SmartAccessModule module,
      Provider<SmartAccessService> smartAccessService,
      Provider<VehicleImageProvider> vehicleImageService,
      Provider<PushEventListener> pushEventListener,
      Provider<AccessChecker> smartAccessExpiryDateHelper,
      Provider<SmartAccessFeatureToggleManager> featureToggleManager,
      Provider<PreconditionHandler> preconditionHandler,
      Provider<SmartAccessStringProvider> stringProvider,
      Provider<Analytics> analyticsSender,
      Provider<LoginState> loginState) {
    return new SmartAccessDetailsProvider(module, smartAccessService, vehicleImageService, pushEventListener, smartAccessExpiryDateHelper, featureToggleManager, preconditionHandler, stringProvider, analyticsSender, loginState);
  }

  public SmartAccessController provideDetailsViewModel() {
    // If the module was built without MASTER or SLAVE, createDetailsViewModel throws
    // IllegalStateException before this null check is reached. The check itself only turns a null
    // controller into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createDetailsViewModel(smartAccessService.get(), vehicleImageService.get(), pushEventListener.get(), smartAccessExpiryDateHelper.get(), featureToggleManager.get(), preconditionHandler.get(), stringProvider.get(), analyticsSender.get(), loginState.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
