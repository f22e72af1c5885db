/*
 * Adapts SmartAccessModule.createStatusViewModel into a Dagger Factory for BaseScreenPresenter.
 * The six providers are stored unresolved. Each get resolves all of them, even those the chosen
 * branch ignores, and passes them in the module's order. The module's slot type then picks
 * ActivationPresenter, SlaveInvitationPresenter or the UserSlotPresenter fallback, and that method
 * has no throwing branch for a missing slot type.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.smartaccess.activation.BaseScreenPresenter;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import javax.inject.Provider;

public final class SmartAccessStatusProvider implements Factory<BaseScreenPresenter> {
  private final SmartAccessModule module;
  private final Provider<SmartAccessService> smartAccessService;
  private final Provider<SmartAccessFeatureToggleManager> featureToggleManager;
  /**
   * The string provider and the vehicle image provider are used only by the SLAVE branch, yet both
   * are resolved on every get.
   */
  private final Provider<SmartAccessStringProvider> stringProvider;
  private final Provider<VehicleImageProvider> vehicleImageService;
  private final Provider<PreconditionHandler> preconditionHandler;
  private final Provider<Analytics> analyticsSender;

  public SmartAccessStatusProvider(SmartAccessModule module,
      Provider<SmartAccessService> smartAccessService,
      Provider<SmartAccessFeatureToggleManager> featureToggleManager,
      Provider<SmartAccessStringProvider> stringProvider,
      Provider<VehicleImageProvider> vehicleImageService,
      Provider<PreconditionHandler> preconditionHandler,
      Provider<Analytics> analyticsSender) {
    // The asserts run only with assertions enabled. Otherwise a null provider fails on the first
    // get instead of here.
    assert module != null;
    this.module = module;
    assert smartAccessService != null;
    this.smartAccessService = smartAccessService;
    assert featureToggleManager != null;
    this.featureToggleManager = featureToggleManager;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
    assert vehicleImageService != null;
    this.vehicleImageService = vehicleImageService;
    assert preconditionHandler != null;
    this.preconditionHandler = preconditionHandler;
    assert analyticsSender != null;
    this.analyticsSender = analyticsSender;
  }

  @Override
  public BaseScreenPresenter get() {
    return provideStatusViewModel();
  }

  /**
   * Builds a new factory on each call. The argument order must match the constructor, where the
   * toggle manager comes before the string provider.
   */
  public static Factory<BaseScreenPresenter> create(SmartAccessModule module,
      Provider<SmartAccessService> smartAccessService,
      Provider<SmartAccessFeatureToggleManager> featureToggleManager,
      Provider<SmartAccessStringProvider> stringProvider,
      Provider<VehicleImageProvider> vehicleImageService,
      Provider<PreconditionHandler> preconditionHandler,
      Provider<Analytics> analyticsSender) {
    return new SmartAccessStatusProvider(module, smartAccessService, featureToggleManager, stringProvider, vehicleImageService, preconditionHandler, analyticsSender);
  }

  public BaseScreenPresenter provideStatusViewModel() {
    // A null presenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createStatusViewModel(smartAccessService.get(), featureToggleManager.get(), stringProvider.get(), vehicleImageService.get(), preconditionHandler.get(), analyticsSender.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
