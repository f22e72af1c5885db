/*
 * Assembles a SmartAccessFileStore from seven dependencies through
 * SmartAccessModule.createSmartAccessPresenter: the smart access service, a vehicle image
 * provider, a feature toggle manager, a string provider, a precondition handler, a vehicle id and
 * FeatureFlags. The factory keeps a Provider per input and resolves them only inside get(), which
 * runs the module method each time it is called. create builds the same object as the constructor.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessFileStore;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import javax.inject.Provider;

public final class SmartAccessPresenterFactory implements Factory<SmartAccessFileStore> {
    private final SmartAccessModule module;

    private final Provider<SmartAccessService> smartAccessService;

    private final Provider<VehicleImageProvider> vehicleImageService;

    private final Provider<SmartAccessFeatureToggleManager> featureToggleManager;

    private final Provider<SmartAccessStringProvider> stringProvider;

    private final Provider<PreconditionHandler> preconditionHandler;

    /**
     * The vehicle id is read from this Provider on every get() call, so a Provider that returns
     * different ids yields objects built with different ids.
     */
    private final Provider<Integer> vehicleId;

    private final Provider<FeatureFlags> benderStorage;

    public SmartAccessPresenterFactory(
            SmartAccessModule module,
            Provider<SmartAccessService> smartAccessService,
            Provider<VehicleImageProvider> vehicleImageService,
            Provider<SmartAccessFeatureToggleManager> featureToggleManager,
            Provider<SmartAccessStringProvider> stringProvider,
            Provider<PreconditionHandler> preconditionHandler,
            Provider<Integer> vehicleId,
            Provider<FeatureFlags> benderStorage) {
        // Each assert checks one argument only when assertions are enabled. The field assignments
        // run regardless, so with assertions disabled a null Provider passes through to get().
        assert module != null;
        this.module = module;
        assert smartAccessService != null;
        this.smartAccessService = smartAccessService;
        assert vehicleImageService != null;
        this.vehicleImageService = vehicleImageService;
        assert featureToggleManager != null;
        this.featureToggleManager = featureToggleManager;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
        assert preconditionHandler != null;
        this.preconditionHandler = preconditionHandler;
        assert vehicleId != null;
        this.vehicleId = vehicleId;
        assert benderStorage != null;
        this.benderStorage = benderStorage;
    }

    @Override
    public SmartAccessFileStore get() {
        // Arguments are evaluated left to right, so the seven Providers are asked in declaration
        // order before the module runs. A null result is turned into a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
                module.createSmartAccessPresenter(smartAccessService.get(), vehicleImageService.get(), featureToggleManager.get(), stringProvider.get(), preconditionHandler.get(), vehicleId.get(), benderStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SmartAccessFileStore> create(SmartAccessModule module,
                                                                   Provider<SmartAccessService> smartAccessService,
                                                                   Provider<VehicleImageProvider> vehicleImageService,
                                                                   Provider<SmartAccessFeatureToggleManager> featureToggleManager,
                                                                   Provider<SmartAccessStringProvider> stringProvider,
                                                                   Provider<PreconditionHandler> preconditionHandler,
                                                                   Provider<Integer> vehicleId,
                                                                   Provider<FeatureFlags> benderStorage) {
        // Parameters are forwarded by position. All seven Provider parameters have distinct
        // element types, so swapping two of them fails to compile instead of silently miswiring.
        return new SmartAccessPresenterFactory(module, smartAccessService, vehicleImageService,
                featureToggleManager, stringProvider, preconditionHandler, vehicleId, benderStorage);
    }
}
