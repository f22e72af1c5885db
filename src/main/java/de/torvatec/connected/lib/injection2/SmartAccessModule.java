package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.Module;
import dagger.Provides;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.access.AccessChecker;
import de.torvatec.connected.lib.smartaccess.activation.ActivationPresenter;
import de.torvatec.connected.lib.smartaccess.activation.BaseScreenPresenter;
import de.torvatec.connected.lib.smartaccess.activation.ExtendServicePackagePresenter;
import de.torvatec.connected.lib.smartaccess.activation.InviteFriendViewModel;
import de.torvatec.connected.lib.smartaccess.activation.ScreensPresenter;
import de.torvatec.connected.lib.smartaccess.activation.SlaveInvitationPresenter;
import de.torvatec.connected.lib.smartaccess.activation.SlotManager;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessBannerViewModel;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessController;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessPresenter;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessShareTanViewModel;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessView;
import de.torvatec.connected.lib.smartaccess.activation.UserSlotPresenter;
import de.torvatec.connected.lib.smartaccess.model.UserSlotDto;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;

/**
 * Dagger module whose bindings all depend on the slot type, identifier and enabled flag fixed at
 * construction, so one instance serves a single slot request.
 */
@Module
public final class SmartAccessModule {

    private final UserSlotDto.SlotType requestType;
    private final String dataRequestIdentifier;
    private final boolean isEnabled;

    /**
     * requestType may be null; createDetailsViewModel then throws, while createStatusViewModel
     * falls back to UserSlotPresenter.
     */
    public SmartAccessModule(String dataRequestIdentifier, UserSlotDto.SlotType requestType, boolean isEnabled) {
        this.dataRequestIdentifier = dataRequestIdentifier;
        this.requestType = requestType;
        this.isEnabled = isEnabled;
    }

    /**
     * MASTER yields a SlotManager and SLAVE a SmartAccessBannerViewModel; only SlotManager
     * receives the push listener and string provider, though Dagger resolves all of them on every
     * call.
     */
    @Provides
    public SmartAccessController createDetailsViewModel(final SmartAccessService smartAccessService,
                                                                  final VehicleImageProvider vehicleImageService,
                                                                  final PushEventListener notificationCoordinator,
                                                                  final AccessChecker smartAccessExpiryDateHelper,
                                                                  final SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
                                                                  final PreconditionHandler smartAccessPreconditionHandler ,
                                                                  final SmartAccessStringProvider stringProvider,
                                                                  final Analytics analyticsSender,
                                                                  final LoginState userProfile) {

        // A null type skips the switch and reaches the throw below instead of failing with a
        // NullPointerException in the switch.
        if (requestType != null) {
            switch (requestType) {
                case MASTER:
                    return new SlotManager(smartAccessService, notificationCoordinator, vehicleImageService, smartAccessExpiryDateHelper, smartAccessFeatureToggleManager, smartAccessPreconditionHandler, userProfile, stringProvider, analyticsSender, dataRequestIdentifier);
                case SLAVE:
                    return new SmartAccessBannerViewModel(smartAccessService, vehicleImageService, smartAccessExpiryDateHelper ,smartAccessFeatureToggleManager, smartAccessPreconditionHandler, userProfile, analyticsSender, dataRequestIdentifier);
            }
        }
        // Reached for a null type and for any enum constant other than MASTER or SLAVE, so adding
        // a slot type needs a case here.
        throw new IllegalStateException("The ISmartAccessDetailsViewModel instance must be initialized with a valid UserSlotType.");
    }

    /**
     * Unlike the details binding, this never throws: null or unmatched types end in the
     * UserSlotPresenter branch.
     */
    @Provides
    public BaseScreenPresenter createStatusViewModel(final SmartAccessService smartAccessService,
                                                                   final SmartAccessFeatureToggleManager featureToggleManager,
                                                                   final SmartAccessStringProvider smartAccessStringProvider,
                                                                   final VehicleImageProvider vehicleImageService,
                                                                   final PreconditionHandler preconditionHandler,
                                                                   final Analytics analyticsSender) {

        // Only this fallback branch reads isEnabled; the MASTER and SLAVE presenters ignore it.
        if (requestType != null) {
            switch (requestType) {
                case MASTER:
                    return new ActivationPresenter(smartAccessService, analyticsSender, preconditionHandler, dataRequestIdentifier);
                case SLAVE:
                    return new SlaveInvitationPresenter(vehicleImageService, smartAccessService, featureToggleManager, smartAccessStringProvider, dataRequestIdentifier, preconditionHandler, analyticsSender);
            }
        }
        // Without a slot type the generic user slot presenter is used
        return new UserSlotPresenter(smartAccessService, dataRequestIdentifier,isEnabled, preconditionHandler, analyticsSender);
    }

    /**
     * Same result for every slot type; only the identifier from the module is passed through.
     */
    @Provides
    public SmartAccessView createSettingsViewModel(final SmartAccessService smartAccessService,
                                                                 final Resources resources,
                                                                 final SmartAccessStringProvider stringProvider,
                                                                 final Analytics analyticsSender,
                                                                 final SmartAccessFeatureToggleManager smartAccessFeatureToggleManager) {

        return new InviteFriendViewModel(analyticsSender, smartAccessService, resources, stringProvider, smartAccessFeatureToggleManager, dataRequestIdentifier);
    }

    @Provides
    public SmartAccessPresenter createPreconditionViewModel(final PreconditionHandler smartAccessPreconditionHandler,
                                                                                         final SmartAccessService smartAccessService) {

        return new SmartAccessShareTanViewModel(dataRequestIdentifier, smartAccessPreconditionHandler, smartAccessService);
    }

    /**
     * requestType is passed on as is and may be null here, since no check is made before
     * construction.
     */
    @Provides
    public ScreensPresenter createStateViewModel() {
        return new ExtendServicePackagePresenter(dataRequestIdentifier, requestType);
    }
}
