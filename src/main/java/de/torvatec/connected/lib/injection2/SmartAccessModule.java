/*
 * Wires the smart access feature for Dagger in two groups. In the first group, the request fields
 * fixed at construction decide which presenter class several bindings return. In the second group,
 * bindings build the service stack: gateway api and mappers feed SmartAccessApi, which feeds
 * SmartAccessRepository together with the RequestFactory and TimestampCache bound here, which in
 * turn feeds SmartAccessService along with storage, the device agent manager, the toggle manager
 * and the job scheduler. Values read from resources, such as the Tsm strings, the days count and
 * the auto-dismiss timeout, reach consumers through qualifier annotations. The details binding
 * throws unless the slot type is MASTER or SLAVE, so the no-argument instance cannot serve it.
 */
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
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import android.content.Context;
import android.support.annotation.NonNull;
import com.torvatec.deviceagent.DeviceAgentService;
import com.torvatec.deviceagent.DeviceAgentServiceImpl;
import com.google.gson.Gson;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.smart_access.ISmartAccessGatewayApi;
import de.torvatec.connected.lib.common.connectivity.ConnectivityStatus;
import de.torvatec.connected.lib.common.base64.Base64Decoder;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.device2.DeviceDescriptor;
import de.torvatec.connected.lib.common.util.time.ElapsedClock;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;
import de.torvatec.connected.lib.deviceagent.DeviceAgentManagerImpl;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.smartaccess.access.AccessCheckerImpl;
import de.torvatec.connected.lib.smartaccess.access.keys.SmartAccessRequiredKeys;
import de.torvatec.connected.lib.smartaccess.access.keys.SmartAccessRequiredKeysImpl;
import de.torvatec.connected.lib.smartaccess.model.UserSlot.UserSlotMapper;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle.SmartAccessVehicleMapper;
import de.torvatec.connected.lib.smartaccess.repository.RequestFactory;
import de.torvatec.connected.lib.smartaccess.repository.ServiceRequestBuilder;
import de.torvatec.connected.lib.smartaccess.repository.SmartAccessManager;
import de.torvatec.connected.lib.smartaccess.repository.SmartAccessRepository;
import de.torvatec.connected.lib.smartaccess.repository.TimestampCache;
import de.torvatec.connected.lib.smartaccess.repository.TimestampCacheImpl;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessApi;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessServiceImpl2;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessBroadcastHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessServiceImpl;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessJobScheduler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessJobServiceScheduler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessPermissionsStatus;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessRouterImpl;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessServiceImpl3;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider2;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorageImpl;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.smartaccess.activation.DeviceNotCompatibleRoutes;
import de.torvatec.connected.lib.smartaccess.activation.ExtendScreenPresenter;
import de.torvatec.connected.lib.smartaccess.activation.RetryItemPresenter;
import de.torvatec.connected.lib.smartaccess.activation.RetryPresenter;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessFileStore;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessItemPresenter;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessItemPresenterImpl;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessOverviewViewModel;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessRoutes;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessScreenPresenter;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessSettingsViewModel;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessToggle;

/**
 * Dagger module whose bindings all depend on the slot type, identifier and enabled flag fixed at
 * construction, so one instance serves a single slot request.
 *
 * Dagger module that wires the smart access feature. No provider is scoped, so every injection
 * point gets a fresh instance unless a component adds scoping elsewhere.
 *
 * Dagger module that binds each smart access presenter interface to one concrete class. Every
 * method here is called through a generated factory, which rejects a null return, so none of these
 * may return null.
 */
@Module
public final class SmartAccessModule {

    /**
     * Picks the presenter class in createDetailsViewModel and createStatusViewModel, where MASTER
     * and SLAVE each map to their own class. A null here makes the first method throw and the
     * second fall back to UserSlotPresenter. The value is also handed unchanged to
     * ExtendServicePackagePresenter.
     */
    private final UserSlot.SlotType requestType;
    /**
     * Handed unchanged to every request-specific presenter built here. This class never reads or
     * checks it, so null passes through when the no-argument constructor is used.
     */
    private final String dataRequestIdentifier;
    /**
     * Read only by the UserSlotPresenter fallback in createStatusViewModel. The MASTER and SLAVE
     * builds ignore it.
     */
    private final boolean isEnabled;

    /**
     * The argument order differs from the field order: identifier first, then slot type, then
     * flag. All three fields are final, so one instance keeps the same request for its whole life.
     */
    public SmartAccessModule(String dataRequestIdentifier, UserSlot.SlotType requestType, boolean isEnabled) {
        this.dataRequestIdentifier = dataRequestIdentifier;
        this.requestType = requestType;
        this.isEnabled = isEnabled;
    }

    /**
     * The app-wide instance: its bindings (the smart access service, storage, device agent and
     * presenters) use no slot request; only the slot-request methods need the constructor above.
     */
    public SmartAccessModule() {
        // With these values, the details binding throws IllegalStateException and the status
        // binding falls back to UserSlotPresenter with isEnabled false. Every presenter that takes
        // the identifier receives null.
        this(null, null, false);
    }

    /**
     * MASTER yields SlotManager, which gets the push listener, string provider and identifier.
     * SLAVE yields SmartAccessBannerViewModel, which takes neither the push listener nor the
     * string provider. A null slot type skips the switch, and any constant other than MASTER or
     * SLAVE falls out of it, so both cases reach the IllegalStateException below. The two
     * constructors take their arguments in orders that differ from this method's own, so each call
     * must be checked against its constructor when parameters change.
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

        if (requestType != null) {
            switch (requestType) {
                case MASTER:
                    return new SlotManager(smartAccessService, notificationCoordinator, vehicleImageService, smartAccessExpiryDateHelper, smartAccessFeatureToggleManager, smartAccessPreconditionHandler, userProfile, stringProvider, analyticsSender, dataRequestIdentifier);
                case SLAVE:
                    return new SmartAccessBannerViewModel(smartAccessService, vehicleImageService, smartAccessExpiryDateHelper ,smartAccessFeatureToggleManager, smartAccessPreconditionHandler, userProfile, analyticsSender, dataRequestIdentifier);
            }
        }
        throw new IllegalStateException("The ISmartAccessDetailsViewModel instance must be initialized with a valid UserSlotType.");
    }

    /**
     * MASTER builds ActivationPresenter from the service, analytics, precondition handler and
     * identifier. SLAVE builds SlaveInvitationPresenter, the only branch that uses the vehicle
     * image provider, toggle manager and string provider. Unlike createDetailsViewModel, this
     * method has no throwing branch for a missing slot type.
     */
    @Provides
    public BaseScreenPresenter createStatusViewModel(final SmartAccessService smartAccessService,
                                                                   final SmartAccessFeatureToggleManager featureToggleManager,
                                                                   final SmartAccessStringProvider smartAccessStringProvider,
                                                                   final VehicleImageProvider vehicleImageService,
                                                                   final PreconditionHandler preconditionHandler,
                                                                   final Analytics analyticsSender) {

        // Not only null: any constant other than MASTER or SLAVE also leaves the switch and
        // reaches the UserSlotPresenter fallback.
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
     * Builds InviteFriendViewModel without consulting the slot type. Only the identifier comes
     * from the module, and it is null on the no-argument instance.
     */
    @Provides
    public SmartAccessView createSettingsViewModel(final SmartAccessService smartAccessService,
                                                                 final Resources resources,
                                                                 final SmartAccessStringProvider stringProvider,
                                                                 final Analytics analyticsSender,
                                                                 final SmartAccessFeatureToggleManager smartAccessFeatureToggleManager) {

        return new InviteFriendViewModel(analyticsSender, smartAccessService, resources, stringProvider, smartAccessFeatureToggleManager, dataRequestIdentifier);
    }

    /**
     * Ignores both the slot type and the flag. The identifier goes first, ahead of the two
     * services, matching the order SmartAccessShareTanViewModel takes them.
     */
    @Provides
    public SmartAccessPresenter createPreconditionViewModel(final PreconditionHandler smartAccessPreconditionHandler,
                                                                                         final SmartAccessService smartAccessService) {

        return new SmartAccessShareTanViewModel(dataRequestIdentifier, smartAccessPreconditionHandler, smartAccessService);
    }

    /**
     * Needs no injected services. It hands the presenter both the identifier and the raw slot
     * type, so on the no-argument module the presenter sees null for both.
     */
    @Provides
    public ScreensPresenter createStateViewModel() {
        return new ExtendServicePackagePresenter(dataRequestIdentifier, requestType);
    }

    /**
     * Bound as SmartAccessApi and consumed by provideSmartAccessRequestRepository.
     * SmartAccessServiceImpl2 is built over the gateway api, the two mappers bound further down,
     * and a Gson instance bound outside this module.
     */
    @Provides
    public SmartAccessApi provideSmartAccessNetworkService(@NonNull ISmartAccessGatewayApi smartAccessGatewayApi, @NonNull SmartAccessVehicleMapper smartAccessVehicleFactory
            , @NonNull UserSlotMapper userSlotFactory, @NonNull Gson gson) {
        return new SmartAccessServiceImpl2(smartAccessGatewayApi, smartAccessVehicleFactory, userSlotFactory, gson);
    }

    /**
     * Bound as SmartAccessService, which most presenters here and SmartAccessRouterImpl take.
     * Building it resolves the full chain, since its repository needs SmartAccessApi, which needs
     * the gateway api. The AccessChecker and DeviceAgentManager it takes each pull in the toggle
     * manager as well.
     */
    @Provides
    public SmartAccessService provideSmartAccessService(@NonNull DeviceAgentManager secureElementProxy, @NonNull Base64Decoder base64EncoderDecoder,
                                                        @NonNull ConnectivityStatus nfcInformationProvider, @NonNull SmartAccessRepository smartAccessRequestRepository,
                                                        @NonNull Session2 session, @NonNull AccessChecker smartAccessExpiryDateHelper,
                                                        @NonNull SmartAccessStorage smartAccessStorage, @NonNull SmartAccessFeatureToggleManager featureToggleManager,
                                                        @NonNull SmartAccessJobServiceScheduler smartAccessJobServiceScheduler,
                                                        @NonNull Analytics analyticsSender,
                                                        @NonNull SessionController permissionsService) {

        return new SmartAccessServiceImpl3(secureElementProxy, base64EncoderDecoder, nfcInformationProvider, smartAccessRequestRepository, session,
                smartAccessExpiryDateHelper, smartAccessStorage, featureToggleManager, smartAccessJobServiceScheduler, analyticsSender, permissionsService
        );
    }

    /**
     * The job scheduler handed to SmartAccessServiceImpl3 is built from the Android Context alone.
     */
    @Provides
    public SmartAccessJobServiceScheduler provideSmartAccessJobServiceScheduler(@NonNull Context context) {
        return new SmartAccessJobScheduler(context);
    }

    /**
     * Adapts the app-level ToggleRepository into the SmartAccessFeatureToggleManager. Many
     * bindings take that manager, including the expiry checker, the device agent manager, the
     * repository and the service.
     */
    @Provides
    public SmartAccessFeatureToggleManager provideFeatureToggleManager(@NonNull ToggleRepository featureToggleManager) {
        return new SmartAccessServiceImpl(featureToggleManager);
    }

    /**
     * The int arrives through the WeeksBeforeExpiration qualifier, which
     * provideExpiryDaysBeforeExpiration fills from the SMART_ACCESS_INFO_BEFORE_EXPIRATION_IN_DAYS
     * integer resource. Whatever number that resource holds is passed to AccessCheckerImpl
     * unchanged.
     */
    @Provides
    public AccessChecker provideSmartAccessExpiryDateHelper(@NonNull SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
                                                            @WeeksBeforeExpiration int daysBeforeExpiration) {
        return new AccessCheckerImpl(smartAccessFeatureToggleManager, daysBeforeExpiration);
    }

    /**
     * Bound as DeviceAgentManager and taken by SmartAccessServiceImpl3. It wraps the
     * DeviceAgentService below together with the session controller, the toggle manager and the
     * connectivity status.
     */
    @Provides
    public DeviceAgentManager provideSecureElementProxy(@NonNull SessionController permissionsService,
                                                        @NonNull SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
                                                        @NonNull DeviceAgentService secureElementCommunicator,
                                                        @NonNull ConnectivityStatus nfcInformationProvider
    ) {
        return new DeviceAgentManagerImpl(permissionsService, smartAccessFeatureToggleManager, secureElementCommunicator, nfcInformationProvider);
    }

    /**
     * The two Tsm strings come from the qualified providers further down this module. No provider
     * here supplies AppName or AppVersion, so Dagger must find bindings for them in another
     * module.
     */
    @Provides
    public DeviceAgentService provideSecureElementCommunicator(@NonNull Context context,
                                                               @NonNull @AppName String appName, @NonNull @AppVersion String appVersion,
                                                               @NonNull @TsmNotificationUrl String tsmNotificationUrl,
                                                               @NonNull @TsmDestinationUri String destinationUri) {

        return new DeviceAgentServiceImpl(context, appName, appVersion, tsmNotificationUrl, destinationUri);
    }

    /**
     * Bound as PreconditionHandler, combining the connectivity status with the session controller,
     * and taken by many presenters built here.
     */
    @Provides
    public PreconditionHandler provideNfcPermissionChecker(@NonNull ConnectivityStatus nfcInformationProvider,
                                                           @NonNull SessionController permissionsService) {
        return new SmartAccessPermissionsStatus(nfcInformationProvider, permissionsService);

    }

    /**
     * Storage backed by the PreferenceStore. SmartAccessServiceImpl3, SmartAccessManager and
     * SmartAccessSettingsViewModel all take it.
     */
    @Provides
    public SmartAccessStorage provideSmartAccessStorage(@NonNull PreferenceStore sharedPreferenceWrapper) {
        return new SmartAccessStorageImpl(sharedPreferenceWrapper);
    }

    /**
     * Presenters receive this as SmartAccessStringProvider, built from resources, the date
     * formatter, the locale provider and login state.
     */
    @Provides
    public SmartAccessStringProvider provideSmartAccessFormatter(@NonNull Resources resources, @NonNull DateTimeFormatter dateFormatter, @NonNull LocaleProvider localeProvider, @NonNull LoginState userProfile) {
        return new SmartAccessStringProvider2(resources, dateFormatter, localeProvider, userProfile);
    }

    /**
     * A plain interface binding that returns the injected ServiceRequestBuilder unchanged, so
     * Dagger needs its own binding for ServiceRequestBuilder.
     */
    @Provides
    public RequestFactory provideSmartAccessRequestFactory(@NonNull ServiceRequestBuilder factory) {
        return factory;
    }

    /**
     * Bound as SmartAccessRepository and fed into provideSmartAccessService. SmartAccessApi,
     * RequestFactory and TimestampCache come from this module. LoginState, DeviceDescriptor,
     * Session2, VehicleStorage and ElapsedClock must be bound elsewhere, since no provider here
     * returns them.
     */
    @Provides
    public SmartAccessRepository provideSmartAccessRequestRepository(
            @NonNull SmartAccessApi smartAccessNetworkService,
            @NonNull LoginState userProfile,
            @NonNull DeviceDescriptor deviceInformation,
            @NonNull Session2 session,
            @NonNull SmartAccessStorage smartAccessStorage,
            @NonNull VehicleStorage vehicleStorage,
            @NonNull RequestFactory requestFactory,
            @NonNull SmartAccessFeatureToggleManager featureToggleManager,
            @NonNull TimestampCache smartAccessDataValidityVerifier,
            @NonNull ElapsedClock clock
    ) {
        return new SmartAccessManager(smartAccessNetworkService, userProfile, deviceInformation, session,
                smartAccessStorage, vehicleStorage, requestFactory, featureToggleManager, smartAccessDataValidityVerifier, clock);
    }

    /**
     * Has no dependencies and reads no request field, so any module instance can provide it.
     */
    @Provides
    public SmartAccessRequiredKeys provideSmartAccessExpiryConfig() {
        return new SmartAccessRequiredKeysImpl();
    }

    /**
     * Uses the same pattern as the request factory: the injected TimestampCacheImpl is returned as
     * the TimestampCache the repository takes.
     */
    @Provides
    public TimestampCache provideSmartAccessDataValidityVerifier(@NonNull TimestampCacheImpl cache) {
        return cache;
    }

    /**
     * Wraps the SmartAccessService in SmartAccessRouterImpl. RetryItemPresenter and
     * SmartAccessRoutes receive it as SmartAccessBroadcastHandler.
     */
    @Provides
    public SmartAccessBroadcastHandler provideSmartAccessStatusService(@NonNull SmartAccessService smartAccessService) {
        return new SmartAccessRouterImpl(smartAccessService);
    }

    /**
     * Neither mapper has dependencies, and both are consumed by provideSmartAccessNetworkService.
     */
    @Provides
    public SmartAccessVehicleMapper provideSmartAccessVehicleFactory() {
        return new SmartAccessVehicleMapper();
    }

    @Provides
    public UserSlotMapper provideSmartAccessUserSlotFactory() {
        return new UserSlotMapper();
    }

    /**
     * The qualifier keeps this String apart from the other String bindings that
     * DeviceAgentServiceImpl takes, such as the destination URI below.
     */
    @Provides
    @TsmNotificationUrl
    public String provideTsmNotificationUrl(@NonNull Resources resources) {
        return resources.getString(R.string.TSM_NOTIFICATION_URL);
    }

    /**
     * Fills the TsmDestinationUri parameter of provideSecureElementCommunicator from a string
     * resource.
     */
    @Provides
    @TsmDestinationUri
    public String provideTsmDestinationUri(@NonNull Resources resources) {
        return resources.getString(R.string.TSM_DESTINATION);
    }

    /**
     * Resources.getInteger returns an int, which is widened to long here, so a resource value of
     * 3000 becomes 3000L.
     */
    @Provides
    @AutoDismissTimeout
    public long provideAutoDismissTimeoutMillis(@NonNull Resources resources) {
        return resources.getInteger(R.integer.AUTO_DISMISS_PROGRESS_TIME_MILLIS);
    }

    /**
     * Supplies the int that provideSmartAccessExpiryDateHelper passes to AccessCheckerImpl.
     */
    @Provides
    @WeeksBeforeExpiration
    public int provideExpiryDaysBeforeExpiration(@NonNull Resources resources) {
        return resources.getInteger(R.integer.SMART_ACCESS_INFO_BEFORE_EXPIRATION_IN_DAYS);
    }

    /**
     * Besides the services, SmartAccessOverviewViewModel needs an unqualified int vehicleId and
     * FeatureFlags. No provider in this module returns either, so both must come from elsewhere.
     */
    @Provides
    public final SmartAccessFileStore createSmartAccessPresenter(SmartAccessService smartAccessService,
                                                                 VehicleImageProvider vehicleImageService, SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
                                                                 SmartAccessStringProvider smartAccessStringProvider,
                                                                 PreconditionHandler smartAccessPreconditionHandler, int vehicleId, FeatureFlags benderStorage) {
        return new SmartAccessOverviewViewModel(smartAccessService, vehicleImageService, smartAccessFeatureToggleManager, smartAccessStringProvider, smartAccessPreconditionHandler, vehicleId, benderStorage);
    }

    /**
     * Takes no request field from the module, only the string provider, login state and analytics.
     */
    @Provides
    public final SmartAccessItemPresenter createSmartAccessAnalytics(SmartAccessStringProvider smartAccessStringProvider,
                                                                     LoginState userProfile, Analytics analyticsSender) {
        return new SmartAccessItemPresenterImpl(smartAccessStringProvider, userProfile, analyticsSender);
    }

    /**
     * Combines the broadcast handler from provideSmartAccessStatusService with the service and a
     * timeout into RetryItemPresenter.
     */
    @Provides
    public final RetryPresenter createSmartAccessRouter(SmartAccessBroadcastHandler smartAccessRouter,
                                                        SmartAccessService smartAccessService, long timeoutMillis) {
        return new RetryItemPresenter(smartAccessRouter, smartAccessService, timeoutMillis);
    }

    /**
     * SmartAccessRoutes gets the broadcast handler, the precondition handler, the push listener
     * and the service.
     */
    @Provides
    public final SmartAccessScreenPresenter createSmartAccessPush(SmartAccessBroadcastHandler smartAccessRouter,
                                                                  PreconditionHandler smartAccessPreconditionHandler,
                                                                  PushEventListener smartAccessPushNotificationCoordinator,
                                                                  SmartAccessService smartAccessService) {
        return new SmartAccessRoutes(smartAccessRouter, smartAccessPreconditionHandler, smartAccessPushNotificationCoordinator, smartAccessService);
    }

    /**
     * Bound as ExtendScreenPresenter. DeviceNotCompatibleRoutes is built from the service, the
     * push listener, the precondition handler and the string provider.
     */
    @Provides
    public final ExtendScreenPresenter createSmartAccessCoordinator(SmartAccessService smartAccessService,
                                                                    PushEventListener smartAccessNotificationCoordinator,
                                                                    PreconditionHandler smartAccessPreconditionHandler,
                                                                    SmartAccessStringProvider smartAccessStringProvider) {
        return new DeviceNotCompatibleRoutes(smartAccessService, smartAccessNotificationCoordinator, smartAccessPreconditionHandler, smartAccessStringProvider);
    }

    /**
     * Among the presenters built here, only SmartAccessSettingsViewModel takes SmartAccessStorage
     * directly. It is bound as SmartAccessToggle.
     */
    @Provides
    public final SmartAccessToggle createSmartAccessStorage(SmartAccessService smartAccessService,
                                                            PreconditionHandler smartAccessPreconditionHandler,
                                                            SmartAccessStorage smartAccessStorage, Analytics analyticsSender) {
        return new SmartAccessSettingsViewModel(smartAccessService, smartAccessPreconditionHandler, smartAccessStorage, analyticsSender);
    }
}
