package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.torvatec.deviceagent.DeviceAgentService;
import com.torvatec.deviceagent.DeviceAgentServiceImpl;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.smart_access.ISmartAccessGatewayApi;
import de.torvatec.connected.lib.common.connectivity.ConnectivityStatus;
import de.torvatec.connected.lib.common.base64.Base64Decoder;
import de.torvatec.connected.lib.common.events.EventsProvider;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.device2.DeviceDescriptor;
import de.torvatec.connected.lib.common.util.time.ElapsedClock;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;
import de.torvatec.connected.lib.deviceagent.DeviceAgentManagerImpl;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.smartaccess.access.AccessChecker;
import de.torvatec.connected.lib.smartaccess.access.AccessCheckerImpl;
import de.torvatec.connected.lib.smartaccess.access.keys.SmartAccessRequiredKeys;
import de.torvatec.connected.lib.smartaccess.access.keys.SmartAccessRequiredKeysImpl;
import de.torvatec.connected.lib.smartaccess.model.UserSlotMapper;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicleMapper;
import de.torvatec.connected.lib.smartaccess.repository.RequestFactory;
import de.torvatec.connected.lib.smartaccess.repository.ServiceRequestBuilder;
import de.torvatec.connected.lib.smartaccess.repository.SmartAccessManager;
import de.torvatec.connected.lib.smartaccess.repository.SmartAccessRepository;
import de.torvatec.connected.lib.smartaccess.repository.TimestampCache;
import de.torvatec.connected.lib.smartaccess.repository.TimestampCacheImpl;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessApi;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessApiImpl;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessBroadcastHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManagerImpl;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessJobScheduler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessJobServiceScheduler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessPermissionsStatus;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessRouterImpl;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessServiceImpl;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProviderImpl;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorageImpl;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

/**
 * Dagger module that wires the smart access feature. No provider is scoped, so every injection
 * point gets a fresh instance unless a component adds scoping elsewhere.
 */
@Module
public final class SmartAccessModule {
    /**
     * Builds the network-facing API from the gateway, the two mappers and the shared Gson
     * instance.
     */
    @Provides
    public SmartAccessApi provideSmartAccessNetworkService(@NonNull ISmartAccessGatewayApi smartAccessGatewayApi, @NonNull SmartAccessVehicleMapper smartAccessVehicleFactory
            , @NonNull UserSlotMapper userSlotFactory, @NonNull Gson gson) {
        return new SmartAccessApiImpl(smartAccessGatewayApi, smartAccessVehicleFactory, userSlotFactory, gson);
    }

    /**
     * Assembles the main service. The parameter names differ from their types, and arguments are
     * passed in constructor order, so reordering parameters here must match
     * SmartAccessServiceImpl.
     */
    @Provides
    public SmartAccessService provideSmartAccessService(@NonNull DeviceAgentManager secureElementProxy, @NonNull Base64Decoder base64EncoderDecoder,
                                                        @NonNull ConnectivityStatus nfcInformationProvider, @NonNull SmartAccessRepository smartAccessRequestRepository,
                                                        @NonNull EventsProvider eventsProvider, @NonNull AccessChecker smartAccessExpiryDateHelper,
                                                        @NonNull SmartAccessStorage smartAccessStorage, @NonNull SmartAccessFeatureToggleManager featureToggleManager,
                                                        @NonNull SmartAccessJobServiceScheduler smartAccessJobServiceScheduler,
                                                        @NonNull Analytics analyticsSender,
                                                        @NonNull SessionController permissionsService) {

        return new SmartAccessServiceImpl(secureElementProxy, base64EncoderDecoder, nfcInformationProvider, smartAccessRequestRepository, eventsProvider,
                smartAccessExpiryDateHelper, smartAccessStorage, featureToggleManager, smartAccessJobServiceScheduler, analyticsSender, permissionsService
        );
    }

    /**
     * Needs a Context to reach the platform job scheduling facilities.
     */
    @Provides
    public SmartAccessJobServiceScheduler provideSmartAccessJobServiceScheduler(@NonNull Context context) {
        return new SmartAccessJobScheduler(context);
    }

    /**
     * Wraps the general toggle repository in a smart-access-specific view of the flags.
     */
    @Provides
    public SmartAccessFeatureToggleManager provideFeatureToggleManager(@NonNull ToggleRepository featureToggleManager) {
        return new SmartAccessFeatureToggleManagerImpl(featureToggleManager);
    }

    /**
     * The int comes from the WeeksBeforeExpiration binding, whose resource key is expressed in
     * days. It is passed through unchanged, so the checker sees the resource value as is.
     */
    @Provides
    public AccessChecker provideSmartAccessExpiryDateHelper(@NonNull SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
                                                            @WeeksBeforeExpiration int daysBeforeExpiration) {
        return new AccessCheckerImpl(smartAccessFeatureToggleManager, daysBeforeExpiration);
    }

    /**
     * The manager combines permission state, feature toggles, NFC connectivity and the device
     * agent service. The agent service is built fresh on each call because it is unscoped.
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
     * The four strings are told apart only by their qualifiers. Swapping a qualifier silently
     * sends the wrong value into the device agent constructor.
     */
    @Provides
    public DeviceAgentService provideSecureElementCommunicator(@NonNull Context context,
                                                               @NonNull @AppName String appName, @NonNull @AppVersion String appVersion,
                                                               @NonNull @TsmNotificationUrl String tsmNotificationUrl,
                                                               @NonNull @TsmDestinationUri String destinationUri) {

        return new DeviceAgentServiceImpl(context, appName, appVersion, tsmNotificationUrl, destinationUri);
    }

    /**
     * Precondition checks depend only on NFC connectivity and permission state.
     */
    @Provides
    public PreconditionHandler provideNfcPermissionChecker(@NonNull ConnectivityStatus nfcInformationProvider,
                                                           @NonNull SessionController permissionsService) {
        return new SmartAccessPermissionsStatus(nfcInformationProvider, permissionsService);

    }

    /**
     * Persists smart access data through the preference store.
     */
    @Provides
    public SmartAccessStorage provideSmartAccessStorage(@NonNull PreferenceStore sharedPreferenceWrapper) {
        return new SmartAccessStorageImpl(sharedPreferenceWrapper);
    }

    /**
     * Strings are built from resources, the date formatter, the locale and login state, so their
     * output depends on the current user and locale.
     */
    @Provides
    public SmartAccessStringProvider provideSmartAccessFormatter(@NonNull Resources resources, @NonNull DateTimeFormatter dateFormatter, @NonNull LocaleProvider localeProvider, @NonNull LoginState userProfile) {
        return new SmartAccessStringProviderImpl(resources, dateFormatter, localeProvider, userProfile);
    }

    /**
     * Binds the RequestFactory interface to ServiceRequestBuilder. That builder must be injectable
     * on its own.
     */
    @Provides
    public RequestFactory provideSmartAccessRequestFactory(@NonNull ServiceRequestBuilder factory) {
        return factory;
    }

    /**
     * Ten collaborators are passed in constructor order to SmartAccessManager. The clock is the
     * elapsed-time clock, not wall time.
     */
    @Provides
    public SmartAccessRepository provideSmartAccessRequestRepository(
            @NonNull SmartAccessApi smartAccessNetworkService,
            @NonNull LoginState userProfile,
            @NonNull DeviceDescriptor deviceInformation,
            @NonNull EventsProvider eventsProvider,
            @NonNull SmartAccessStorage smartAccessStorage,
            @NonNull VehicleStorage vehicleStorage,
            @NonNull RequestFactory requestFactory,
            @NonNull SmartAccessFeatureToggleManager featureToggleManager,
            @NonNull TimestampCache smartAccessDataValidityVerifier,
            @NonNull ElapsedClock clock
    ) {
        return new SmartAccessManager(smartAccessNetworkService, userProfile, deviceInformation, eventsProvider,
                smartAccessStorage, vehicleStorage, requestFactory, featureToggleManager, smartAccessDataValidityVerifier, clock);
    }

    @Provides
    public SmartAccessRequiredKeys provideSmartAccessExpiryConfig() {
        return new SmartAccessRequiredKeysImpl();
    }

    /**
     * Binds the TimestampCache interface to TimestampCacheImpl, which must be injectable on its
     * own.
     */
    @Provides
    public TimestampCache provideSmartAccessDataValidityVerifier(@NonNull TimestampCacheImpl cache) {
        return cache;
    }

    /**
     * The router only delegates to the service, so each router holds its own service instance.
     */
    @Provides
    public SmartAccessBroadcastHandler provideSmartAccessStatusService(@NonNull SmartAccessService smartAccessService) {
        return new SmartAccessRouterImpl(smartAccessService);
    }

    @Provides
    public SmartAccessVehicleMapper provideSmartAccessVehicleFactory() {
        return new SmartAccessVehicleMapper();
    }

    @Provides
    public UserSlotMapper provideSmartAccessUserSlotFactory() {
        return new UserSlotMapper();
    }

    /**
     * The value is read from string resources, so it can vary per build flavour or resource
     * configuration.
     */
    @Provides
    @TsmNotificationUrl
    public String provideTsmNotificationUrl(@NonNull Resources resources) {
        return resources.getString(R.string.TSM_NOTIFICATION_URL);
    }

    @Provides
    @TsmDestinationUri
    public String provideTsmDestinationUri(@NonNull Resources resources) {
        return resources.getString(R.string.TSM_DESTINATION);
    }

    /**
     * getInteger returns an int, which is widened to long for the AutoDismissTimeout binding.
     */
    @Provides
    @AutoDismissTimeout
    public long provideAutoDismissTimeoutMillis(@NonNull Resources resources) {
        return resources.getInteger(R.integer.AUTO_DISMISS_PROGRESS_TIME_MILLIS);
    }

    /**
     * The value is read in days despite the WeeksBeforeExpiration qualifier name.
     */
    @Provides
    @WeeksBeforeExpiration
    public int provideExpiryDaysBeforeExpiration(@NonNull Resources resources) {
        return resources.getInteger(R.integer.SMART_ACCESS_INFO_BEFORE_EXPIRATION_IN_DAYS);
    }
}
