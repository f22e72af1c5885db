/*
 * Keeps one root dependency graph, an AppInjector built from four modules, and hands out
 * per-feature injectors derived from it. createAppComponent must run before anything else, because
 * every other accessor reads the appComponent field and throws Kotlin's
 * UninitializedPropertyAccessException while that field is still null. Accessors come in two
 * shapes. Some ask the root graph again on every call and overwrite their field. Others return the
 * stored injector when there is one and build only when the field is null. Clear methods null a
 * field so that the next access builds anew. The single shared instance is reached through
 * getInstance, which resolves a lazily initialised value backed by SingletonHolder.
 */
package de.torvatec.connected.lib.dependency_injection;

import android.app.Application;
import android.content.Context;

import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.injection.EdriveSettingsInjector;
import de.torvatec.connected.lib.injection.EdriveStatisticsDetailsInjector;
import de.torvatec.connected.lib.injection.EdriveInjector;
import de.torvatec.connected.lib.injection.EulaWebViewInjector;
import de.torvatec.connected.lib.injection.FeatureRequirementsInjector;
import de.torvatec.connected.lib.injection.FeedbackInjector;
import de.torvatec.connected.lib.injection.FmTagListInjector;
import de.torvatec.connected.lib.injection.FindMateInjector;
import de.torvatec.connected.lib.injection.PushMessagingInjector;
import de.torvatec.connected.lib.injection.FirstTimeUseInjector;
import de.torvatec.connected.lib.injection.GearWatchInjector;
import de.torvatec.connected.lib.injection.RemoteLInjector;
import de.torvatec.connected.lib.injection.MarkerInjector;
import de.torvatec.connected.lib.injection.LavokoInjector;
import de.torvatec.connected.lib.injection.PreconditioningComponent;
import de.torvatec.connected.lib.injection.LearnedDestinationsInjector;
import de.torvatec.connected.lib.injection.LoginInjector;
import de.torvatec.connected.lib.injection.MapVehicleInjector;
import de.torvatec.connected.lib.injection.OnboardTripInjector;
import de.torvatec.connected.lib.injection.ActiveTripInjector;
import de.torvatec.connected.lib.injection.PinInjector;
import de.torvatec.connected.lib.injection.ConnectedAppInjector;
import de.torvatec.connected.lib.injection.PointsOfInterestInjector;
import de.torvatec.connected.lib.injection.PreconditioningViewInjector;
import de.torvatec.connected.lib.injection.PreconditioningServiceComponent;
import de.torvatec.connected.lib.injection.PreconditioningActivityInjector;
import de.torvatec.connected.lib.injection.CommonInjector;
import de.torvatec.connected.lib.injection.PrepareVehicleInjector;
import de.torvatec.connected.lib.injection.ClimateInjector;
import de.torvatec.connected.lib.injection.Remote360DetailsInjector;
import de.torvatec.connected.lib.injection.Remote360GalleryInjector;
import de.torvatec.connected.lib.injection.Remote360PictureInjector;
import de.torvatec.connected.lib.injection.Remote360TransmissionInjector;
import de.torvatec.connected.lib.injection.Remote360Injector;
import de.torvatec.connected.lib.injection.AssistanceInjector;
import de.torvatec.connected.lib.injection.RemoteScreensInjector;
import de.torvatec.connected.lib.injection.ResetPasswordInjector;
import de.torvatec.connected.lib.injection.RideHistoryInjector;
import de.torvatec.connected.lib.injection.RemoteSoftwareUpdateInjector;
import de.torvatec.connected.lib.injection.SettingsInjector;
import de.torvatec.connected.lib.injection.SmartAccessInjector;
import de.torvatec.connected.lib.injection.SmartAccessScreensInjector;
import de.torvatec.connected.lib.injection.StartupInjector;
import de.torvatec.connected.lib.injection.AutomateHabitsInjector;
import de.torvatec.connected.lib.injection.TripsInjector;
import de.torvatec.connected.lib.injection.RideSummaryInjector;
import de.torvatec.connected.lib.injection.ShareTripInjector;
import de.torvatec.connected.lib.injection.TypicalArrivalInjector;
import de.torvatec.connected.lib.injection.VehicleAlertsInjector;
import de.torvatec.connected.lib.injection.VehicleListInjector;
import de.torvatec.connected.lib.injection.VehicleFinderInjector;
import de.torvatec.connected.lib.injection.VehicleMappingInjector;
import de.torvatec.connected.lib.injection.AccountCreationInjector;
import de.torvatec.connected.lib.injection.AppComponentInjector;
import de.torvatec.connected.lib.injection.ActivityScreenFragmentInjector;
import de.torvatec.connected.lib.injection.AppInjector;
import de.torvatec.connected.lib.injection.AutomateMyHabitsInjector;
import de.torvatec.connected.lib.injection.BcoInjector;
import de.torvatec.connected.lib.injection.DebugInjector;
import de.torvatec.connected.lib.injection.BetaTestingInjector;
import de.torvatec.connected.lib.injection.VehicleTabInjector;
import de.torvatec.connected.lib.injection.CarOverviewInjector;
import de.torvatec.connected.lib.injection.ChargingStationsFilterInjector;
import de.torvatec.connected.lib.injection.ConfigurationInjector;
import de.torvatec.connected.lib.injection.ConnectedCommandInjector;
import de.torvatec.connected.lib.injection.ContactDestinationsSearchInjector;
import de.torvatec.connected.lib.dependency_injection.components.AppComponent;
import de.torvatec.connected.lib.injection.DestinationsInjector;
import de.torvatec.connected.lib.injection.DestinationsViewInjector;
import de.torvatec.connected.lib.injection.DestinationsMainInjector;
import de.torvatec.connected.lib.injection.DrivingSummaryInjector;
import de.torvatec.connected.lib.injection.EDriveInjector;
import de.torvatec.connected.lib.injection.AccountMarketInjector;
import de.torvatec.connected.lib.injection.ActivateAccountInjector;
import de.torvatec.connected.lib.injection.CalendarInjector;
import de.torvatec.connected.lib.injection.ActivityDetailsInjector;
import de.torvatec.connected.lib.injection2.SmartAccessModule;
import de.torvatec.connected.lib.injection2.AutomateHabitsModule;
import de.torvatec.connected.lib.injection2.TripsModule;
import de.torvatec.connected.lib.injection2.RideHistoryModule2;
import de.torvatec.connected.lib.injection2.TripModule;
import de.torvatec.connected.lib.injection2.LegalTextFactory;
import de.torvatec.connected.lib.injection2.VehicleAlertsModule;
import de.torvatec.connected.lib.injection2.AppModule;
import de.torvatec.connected.lib.injection2.ServiceUrls;
import de.torvatec.connected.lib.injection2.AutomateHabitsScreenModule;
import de.torvatec.connected.lib.injection2.DestinationsPresenterModule;
import de.torvatec.connected.lib.injection2.DestinationDetailsModule;
import de.torvatec.connected.lib.injection2.EDriveModule;
import de.torvatec.connected.lib.injection2.EDriveScreenModule;
import de.torvatec.connected.lib.injection2.EDriveStatisticsModule;
import de.torvatec.connected.lib.injection2.PlacesModule;
import de.torvatec.connected.lib.injection2.VehicleMappingModule2;
import de.torvatec.connected.lib.injection2.ActiveTripModule2;
import de.torvatec.connected.lib.injection2.PoiModule2;
import de.torvatec.connected.lib.injection2.PoiModule3;
import de.torvatec.connected.lib.injection2.PreconditioningModule;
import de.torvatec.connected.lib.injection2.ActionUrlModule;
import de.torvatec.connected.lib.injection2.PreparevehicleModule;
import de.torvatec.connected.lib.injection2.RemoteServiceRequestFactory;
import de.torvatec.connected.lib.injection2.ApiModule;
import de.torvatec.connected.lib.injection2.CalendarViewModelFactory;
import de.torvatec.connected.lib.destinations.model.DestinationGroup;
import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;
import de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementType;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.legal.model.LearnedDestination;
import de.torvatec.connected.lib.poi.PoiType;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments;
import de.torvatec.connected.lib.smartaccess.model.UserSlot.SlotType;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;
import de.torvatec.connected.lib.vehicle_alerts.view.AlertItem;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.DriveTrain;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Exactly one instance is created within this class, by SingletonHolder's static initializer.
 * Callers reach it through getInstance or Companion, never through the private constructor. The
 * instance is plain mutable state: a root graph plus one field per feature injector, with no
 * locking around reads or writes.
 */
public final class AppComponentHolder {

    /**
     * The private injector fields below are null before their accessor first runs and after their
     * clear method runs. Otherwise they hold the injector most recently built or cached by that
     * accessor. Nulling one only drops this holder's reference; objects already handed to callers
     * keep working.
     */
    private Remote360Injector remote360Injector;
    private Remote360GalleryInjector remote360GalleryInjector;
    private Remote360TransmissionInjector remote360TransmissionInjector;
    private Remote360DetailsInjector remote360DetailsInjector;
    private Remote360PictureInjector remote360PictureInjector;
    private VehicleFinderInjector vehicleFinderInjector;
    private MapVehicleInjector mapVehicleInjector;
    private VehicleListInjector vehicleListInjector;
    private ClimateInjector climateInjector;
    private DestinationsMainInjector destinationsMainInjector;
    private EulaWebViewInjector eulaWebViewInjector;
    private DebugInjector debugInjector;
    private GearWatchInjector gearWatchInjector;
    private ChargingStationsFilterInjector chargingStationsFilterInjector;
    private BcoInjector bcoInjector;
    private ActiveTripInjector activeTripInjector;
    private MarkerInjector markerInjector;
    private FindMateInjector findMateInjector;
    private FmTagListInjector fmTagListInjector;
    private CommonInjector commonInjector;
    private CalendarInjector calendarInjector;
    private ActivityScreenFragmentInjector activityScreenFragmentInjector;
    private SmartAccessScreensInjector smartAccessScreensInjector;
    private SmartAccessInjector smartAccessInjector;
    private PointsOfInterestInjector pointsOfInterestInjector;
    private ConnectedAppInjector connectedAppInjector;
    private DestinationsInjector destinationsInjector;
    private DestinationsViewInjector destinationsViewInjector;
    private PinInjector pinInjector;
    private RemoteLInjector remoteLInjector;
    private TypicalArrivalInjector typicalArrivalInjector;
    private VehicleMappingInjector vehicleMappingInjector;
    private AutomateMyHabitsInjector automateMyHabitsInjector;
    private OnboardTripInjector onboardTripInjector;
    private PreconditioningViewInjector preconditioningViewInjector;
    private PreconditioningActivityInjector preconditioningActivityInjector;
    private AutomateHabitsInjector automateHabitsInjector;
    private PrepareVehicleInjector prepareVehicleInjector;
    private ActivityDetailsInjector activityDetailsInjector;
    private AppComponentInjector appComponentInjector;
    private LavokoInjector lavokoInjector;
    private RideHistoryInjector rideHistoryInjector;
    private RideSummaryInjector rideSummaryInjector;
    private ConnectedCommandInjector connectedCommandInjector;
    private BetaTestingInjector betaTestingInjector;
    private DrivingSummaryInjector drivingSummaryInjector;
    private FeatureRequirementsInjector featureRequirementsInjector;
    /**
     * This is the root graph that every accessor builds from. Because the field is public, code
     * can also read or assign it directly, which bypasses the null check in getAppComponent.
     * Replacing it leaves sub-injectors that were built from the previous graph stored until they
     * are cleared or rebuilt.
     */
    public AppInjector appComponent;
    private VehicleTabInjector vehicleTabInjector;
    private CarOverviewInjector carOverviewInjector;
    private ConfigurationInjector configurationInjector;
    private EdriveInjector edriveInjector;
    private EdriveStatisticsDetailsInjector edriveStatisticsDetailsInjector;
    private EdriveSettingsInjector edriveSettingsInjector;
    private EDriveInjector eDriveInjector;
    private StartupInjector startupInjector;
    private LoginInjector loginInjector;
    private PushMessagingInjector pushMessagingInjector;
    private AccountCreationInjector accountCreationInjector;
    /**
     * Holds the AccountMarketInjector returned by getVehicleAlertsComponent. Its type follows
     * accountMarketInjector(), not the field's name. VehicleAlertsInjector results from
     * createVehicleAlertsInjector are not kept in any field.
     */
    private AccountMarketInjector vehicleAlertsComponent;
    private ResetPasswordInjector resetPasswordInjector;
    private ActivateAccountInjector activateAccountInjector;
    private SettingsInjector settingsInjector;
    private LearnedDestinationsInjector learnedDestinationsInjector;
    private FeedbackInjector feedbackInjector;
    private RemoteScreensInjector remoteScreensInjector;
    private RemoteSoftwareUpdateInjector remoteSoftwareUpdateInjector;
    private AssistanceInjector assistanceInjector;
    private ContactDestinationsSearchInjector contactDestinationsSearchInjector;
    private FirstTimeUseInjector firstTimeUseInjector;
    private TripsInjector tripsInjector;
    private ShareTripInjector shareTripInjector;
    public static final Companion Companion;
    /**
     * Raw Lazy whose value is the AppComponentHolder. Companion.getInstance casts it on every
     * read. kotlin.lazy without a mode argument synchronises the first initialisation, so
     * concurrent first callers all receive the same object.
     */
    private static final Lazy injector;

    static {
        // Both statics are set here, but the lambda handed to lazy does not run yet. It runs on
        // the first getValue, and reading SingletonHolder.instance at that point triggers
        // SingletonHolder's class initialisation, which constructs the one holder.
        Companion = new Companion();
        // The singleton instance is created on first access.
        injector = LazyKt.lazy((Function0<AppComponentHolder>) () -> SingletonHolder.instance.getHolder());
    }

    /**
     * Private, so within this class only SingletonHolder's static block creates an instance. That
     * keeps every caller working against the same appComponent and the same stored injectors.
     */
    private AppComponentHolder() {
    }

    /**
     * Returns the root graph, or throws UninitializedPropertyAccessException naming "appComponent"
     * when createAppComponent has not run and nobody assigned the public field. The value is read
     * once into a local, so the check and the return see the same reference.
     */
    public final AppInjector getAppComponent() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return component;
    }

    /**
     * Builds the root graph, stores it and returns it. Each of the four arguments is null-checked
     * first, in declaration order, so a null fails before anything is built. A second call
     * replaces appComponent, but caching getters such as getSettingsInjector keep returning
     * injectors from the earlier graph until their clear method runs.
     */
    public final AppInjector createAppComponent(Application application, ServiceUrls apiUrlsModule, ApiModule restApiModule, PlacesModule googlePlacesModule) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(apiUrlsModule, "apiUrlsModule");
        Intrinsics.checkParameterIsNotNull(restApiModule, "restApiModule");
        Intrinsics.checkParameterIsNotNull(googlePlacesModule, "googlePlacesModule");
        // The application is wrapped in a fresh AppModule as its Context. The three remaining
        // modules are passed to the builder exactly as the caller supplied them, so their
        // configuration, such as service URLs, comes entirely from the caller.
        AppInjector appInjector = AppComponent.builder().appModule(new AppModule((Context) application)).apiUrlsModule(apiUrlsModule).restApiModule(restApiModule).googlePlacesModule(googlePlacesModule).build();
        // Throws if build() returned null, so appComponent is never assigned null by this method.
        // The second argument is only the message text used in that failure.
        Intrinsics.checkExpressionValueIsNotNull(appInjector, "DaggerAppComponent.build\u2026ule)\n            .build()");
        appComponent = appInjector;
        // The field was assigned a non-null graph just above, so this re-read returns that same
        // graph.
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return component;
    }

    /**
     * Rebuild style: each call asks the root graph's startupInjector() again and overwrites the
     * field with the result, rather than returning a stored one. Whether the graph hands back a
     * new object each time depends on the graph, not on this method.
     */
    public final StartupInjector getStartupInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return startupInjector = component.startupInjector();
    }

    /**
     * Drops this holder's reference only. Any StartupInjector already returned keeps working, and
     * the next getStartupInjector call fetches again from the root graph.
     */
    public final void clearStartupInjector() {
        startupInjector = (StartupInjector) null;
    }

    public final ConfigurationInjector getConfigurationInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // The root graph method here is configurationComponent(), so the stored field follows
        // whatever that method returns on each call.
        return configurationInjector = component.configurationComponent();
    }

    public final void clearConfigurationInjector() {
        configurationInjector = (ConfigurationInjector) null;
    }

    public final PushMessagingInjector getPushMessagingInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // Rebuilds on every call, like the login and startup accessors, so a caller that needs one
        // stable instance has to keep the returned reference itself.
        return pushMessagingInjector = component.pushMessagingInjector();
    }

    public final void clearPushMessagingInjector() {
        pushMessagingInjector = (PushMessagingInjector) null;
    }

    public final LoginInjector getLoginInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return loginInjector = component.loginInjector();
    }

    public final void clearLoginInjector() {
        loginInjector = (LoginInjector) null;
    }

    /**
     * Reaches the injector through an intermediate countrySelectionComponent() rather than
     * directly from the root graph. The field is assigned before the null check, so if the chain
     * ever yielded null, the field would become null and the check would then throw.
     */
    public final AccountCreationInjector getAccountCreationInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        AccountCreationInjector result = component.countrySelectionComponent().accountCreationInjector();
        accountCreationInjector = result;
        // Throws if accountCreationInjector() returned null. The string is only the failure
        // message.
        Intrinsics.checkExpressionValueIsNotNull(result, "appComponent.countrySele\u2026ionViewComponent = this }");
        return result;
    }

    public final void clearAccountCreationInjector() {
        accountCreationInjector = (AccountCreationInjector) null;
    }

    /**
     * Returns and stores the root graph's accountMarketInjector(). It is rebuilt on each call, and
     * clearVehicleAlertsComponent drops it.
     */
    public final AccountMarketInjector getVehicleAlertsComponent() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return vehicleAlertsComponent = component.accountMarketInjector();
    }

    public final void clearVehicleAlertsComponent() {
        vehicleAlertsComponent = (AccountMarketInjector) null;
    }

    public final ActiveTripInjector getActiveTripInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // Rebuild style, so this field is replaced on every call and only reflects the most recent
        // caller's request.
        return activeTripInjector = component.activeTripInjector();
    }

    public final void clearActiveTripInjector() {
        activeTripInjector = (ActiveTripInjector) null;
    }

    public final SmartAccessScreensInjector getSmartAccessScreensInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // Takes no arguments and has no caching. Compare createSmartAccessInjector, which feeds a
        // module built from caller data into a different root-graph method.
        return smartAccessScreensInjector = component.smartAccessScreensInjector();
    }

    public final void clearSmartAccessScreensInjector() {
        smartAccessScreensInjector = (SmartAccessScreensInjector) null;
    }

    // Applies the default value of every argument whose bit is set in mask.
    public static SmartAccessInjector createSmartAccessInjector$default(AppComponentHolder appComponentHolder, String dataRequestIdentifier, SlotType slotType, boolean disableInitializationLogic, int mask, Object marker) {
        // Bit 2 stands for slotType and bit 4 for disableInitializationLogic. Bit 1 would be
        // dataRequestIdentifier, which gets no substitute here, so the caller's value always
        // passes through to be null-checked. Example: mask 6 ends in createSmartAccessInjector(id,
        // null, false), while mask 2 keeps the caller's flag and only nulls slotType.
        if ((mask & 2) != 0) {
            slotType = (SlotType) null;
        }
        if ((mask & 4) != 0) {
            disableInitializationLogic = false;
        }
        return appComponentHolder.createSmartAccessInjector(dataRequestIdentifier, slotType, disableInitializationLogic);
    }

    /**
     * Only dataRequestIdentifier is null-checked; slotType may be null and goes into
     * SmartAccessModule as given. Every call builds a new module and a new subgraph from the root
     * graph, then overwrites smartAccessInjector with it.
     */
    public final SmartAccessInjector createSmartAccessInjector(String dataRequestIdentifier, SlotType slotType, boolean disableInitializationLogic) {
        Intrinsics.checkParameterIsNotNull(dataRequestIdentifier, "dataRequestIdentifier");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return smartAccessInjector = component.smartAccessInjector(new SmartAccessModule(dataRequestIdentifier, slotType, disableInitializationLogic));
    }

    public final void clearSmartAccessInjector() {
        smartAccessInjector = (SmartAccessInjector) null;
    }

    /**
     * Caching getter: the remote screens (the engine start screen and its disclaimer and timer
     * fragments) share one injector, and so one router, until clearRemoteScreensInjector runs.
     */
    public final RemoteScreensInjector getRemoteScreensInjector() {
        // Once a value is stored, it is returned without consulting appComponent. A later
        // createAppComponent therefore does not change what this returns until
        // clearRemoteScreensInjector nulls the field.
        if (remoteScreensInjector != null) {
            return remoteScreensInjector;
        }
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return remoteScreensInjector = component.remoteScreensInjector();
    }

    public final void clearRemoteScreensInjector() {
        remoteScreensInjector = (RemoteScreensInjector) null;
    }

    public final Remote360Injector getRemote360Injector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // Rebuild style with no arguments. The gallery, transmission, details and picture
        // accessors below follow the same pattern, each with its own root-graph method and field.
        return remote360Injector = component.remote360Injector();
    }

    public final void clearRemote360Injector() {
        remote360Injector = (Remote360Injector) null;
    }

    public final Remote360GalleryInjector getRemote360GalleryInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return remote360GalleryInjector = component.remote360GalleryInjector();
    }

    public final void clearRemote360GalleryInjector() {
        remote360GalleryInjector = (Remote360GalleryInjector) null;
    }

    public final Remote360TransmissionInjector getRemote360TransmissionInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return remote360TransmissionInjector = component.remote360TransmissionInjector();
    }

    public final void clearRemote360TransmissionInjector() {
        remote360TransmissionInjector = (Remote360TransmissionInjector) null;
    }

    public final Remote360DetailsInjector getRemote360DetailsInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return remote360DetailsInjector = component.remote360DetailsInjector();
    }

    public final void clearRemote360DetailsInjector() {
        remote360DetailsInjector = (Remote360DetailsInjector) null;
    }

    public final EdriveInjector getEdriveInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // A fresh EDriveStatisticsModule is created on each call and handed to the root graph, so
        // every rebuild gets its own module instance.
        return edriveInjector = component.edriveInjector(new EDriveStatisticsModule());
    }

    public final void clearEdriveInjector() {
        edriveInjector = (EdriveInjector) null;
    }

    /**
     * defaultPageToShow and vehicleStatistics must be non-null and are checked before the graph is
     * read. driveTrain is not checked and can reach EDriveScreenModule as null. All four values
     * are fixed into the module, so a different page or dataset needs a new call.
     */
    public final EdriveStatisticsDetailsInjector createEdriveStatisticsDetailsInjector(EdriveStatisticType defaultPageToShow, boolean detailsOnly, VehicleStatistics2 vehicleStatistics, DriveTrain driveTrain) {
        Intrinsics.checkParameterIsNotNull(defaultPageToShow, "defaultPageToShow");
        Intrinsics.checkParameterIsNotNull(vehicleStatistics, "vehicleStatistics");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return edriveStatisticsDetailsInjector = component.edriveStatisticsDetailsInjector(new EDriveScreenModule(defaultPageToShow, detailsOnly, vehicleStatistics, driveTrain));
    }

    public final void clearEdriveStatisticsDetailsInjector() {
        edriveStatisticsDetailsInjector = (EdriveStatisticsDetailsInjector) null;
    }

    public final EdriveSettingsInjector createEdriveSettingsInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // Named create but built like the other rebuild accessors, with a new EDriveModule on each
        // call that overwrites edriveSettingsInjector.
        return edriveSettingsInjector = component.edriveSettingsInjector(new EDriveModule());
    }

    public final void clearEdriveSettingsInjector() {
        edriveSettingsInjector = (EdriveSettingsInjector) null;
    }

    /**
     * Distinct from getEdriveInjector: it uses a different type, field and root-graph method, and
     * takes no module. The two names differ only in the case of one letter, so check which one a
     * caller means.
     */
    public final EDriveInjector getEDriveInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return eDriveInjector = component.eDriveInjector();
    }

    public final void clearEDriveInjector() {
        eDriveInjector = (EDriveInjector) null;
    }

    public final AssistanceInjector getAssistanceInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return assistanceInjector = component.assistanceInjector();
    }

    public final void clearAssistanceInjector() {
        assistanceInjector = (AssistanceInjector) null;
    }

    /**
     * Caching style. The field is read once into result, the root graph is consulted only when
     * that is null, and the built value is stored before it is returned. Trace: first call, null,
     * builds A and stores it; second call returns A; after clearRemoteSoftwareUpdateInjector the
     * next call builds again.
     */
    public final RemoteSoftwareUpdateInjector getRemoteSoftwareUpdateInjector() {
        RemoteSoftwareUpdateInjector result = remoteSoftwareUpdateInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            result = component.remoteSoftwareUpdateInjector();
            remoteSoftwareUpdateInjector = result;
        }
        return result;
    }

    public final void clearRemoteSoftwareUpdateInjector() {
        remoteSoftwareUpdateInjector = (RemoteSoftwareUpdateInjector) null;
    }

    public final Remote360PictureInjector getRemote360PictureInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return remote360PictureInjector = component.remote360PictureInjector();
    }

    public final void clearRemote360PictureInjector() {
        remote360PictureInjector = (Remote360PictureInjector) null;
    }

    public final CarOverviewInjector getCarOverviewInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // The root graph method is carOverviewComponent(), and the result is refreshed on every
        // call.
        return carOverviewInjector = component.carOverviewComponent();
    }

    public final void clearCarOverviewInjector() {
        carOverviewInjector = (CarOverviewInjector) null;
    }

    public final VehicleTabInjector getVehicleTabInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return vehicleTabInjector = component.vehicleTabComponent();
    }

    public final void clearVehicleTabInjector() {
        vehicleTabInjector = (VehicleTabInjector) null;
    }

    public final ResetPasswordInjector getResetPasswordInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return resetPasswordInjector = component.resetPasswordInjector();
    }

    public final void clearResetPasswordInjector() {
        resetPasswordInjector = (ResetPasswordInjector) null;
    }

    public final ActivateAccountInjector getActivateAccountInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return activateAccountInjector = component.activateAccountInjector();
    }

    public final void clearActivateAccountInjector() {
        activateAccountInjector = (ActivateAccountInjector) null;
    }

    public final SettingsInjector getSettingsInjector() {
        SettingsInjector result = settingsInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            // Reached only when no SettingsInjector is stored, so every caller between builds
            // shares one instance.
            result = component.settingsInjector();
            settingsInjector = result;
        }
        return result;
    }

    public final void clearSettingsInjector() {
        settingsInjector = (SettingsInjector) null;
    }

    public final LearnedDestinationsInjector getLearnedDestinationsInjector() {
        LearnedDestinationsInjector result = learnedDestinationsInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            // Built once and then shared until clearLearnedDestinationsInjector, in the same way
            // as settings.
            result = component.learnedDestinationsInjector();
            learnedDestinationsInjector = result;
        }
        return result;
    }

    public final void clearLearnedDestinationsInjector() {
        learnedDestinationsInjector = (LearnedDestinationsInjector) null;
    }

    public final ClimateInjector getClimateInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return climateInjector = component.climateInjector();
    }

    public final void clearClimateInjector() {
        climateInjector = (ClimateInjector) null;
    }

    public final FeedbackInjector getFeedbackInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return feedbackInjector = component.feedbackInjector();
    }

    public final void clearFeedbackInjector() {
        feedbackInjector = (FeedbackInjector) null;
    }

    /**
     * Caching style, and a precondition for createMapVehicleInjector, which builds from the stored
     * value. Like account creation, it goes through countrySelectionComponent() on the build path.
     */
    public final VehicleMappingInjector getVehicleMappingInjector() {
        VehicleMappingInjector result = vehicleMappingInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            result = component.countrySelectionComponent().vehicleMappingInjector();
            vehicleMappingInjector = result;
            // Checked only when a new injector is built. A stored value skips this check because
            // it was already verified when it was stored.
            Intrinsics.checkExpressionValueIsNotNull(result, "appComponent.countrySele\u2026MappingComponent = this }");
        }
        return result;
    }

    public final void clearVehicleMappingInjector() {
        vehicleMappingInjector = (VehicleMappingInjector) null;
    }

    /**
     * Builds from the stored VehicleMappingInjector, not from the root graph.
     * getVehicleMappingInjector must have run and clearVehicleMappingInjector must not have run
     * since, or this throws IllegalStateException with "Required value was null." before anything
     * is built.
     */
    public final MapVehicleInjector createMapVehicleInjector(boolean showLocationOfUserOnly) {
        VehicleMappingInjector result = vehicleMappingInjector;
        if (result == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // A fresh VehicleMappingModule2 carries the flag, so each call yields a map injector
        // configured for the value passed. The field is overwritten on every call.
        mapVehicleInjector = result.getMapVehicle(new VehicleMappingModule2(showLocationOfUserOnly));
        Intrinsics.checkExpressionValueIsNotNull(mapVehicleInjector, "checkNotNull(vehicleMapp\u2026ragmentComponent = this }");
        return mapVehicleInjector;
    }

    public final void clearMapVehicleInjector() {
        mapVehicleInjector = (MapVehicleInjector) null;
    }

    public final VehicleListInjector getVehicleListInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // Rebuild style with no arguments, so the stored list injector is replaced on each call.
        return vehicleListInjector = component.vehicleListInjector();
    }

    public final void clearVehicleListInjector() {
        vehicleListInjector = (VehicleListInjector) null;
    }

    public final ContactDestinationsSearchInjector getContactDestinationsSearchInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return contactDestinationsSearchInjector = component.contactDestinationsSearchInjector();
    }

    public final void clearContactDestinationsSearchInjector() {
        contactDestinationsSearchInjector = (ContactDestinationsSearchInjector) null;
    }

    public final FirstTimeUseInjector getFirstTimeUseInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // Rebuild style; clearFirstTimeUseInjector is the only thing that nulls this field.
        return firstTimeUseInjector = component.firstTimeUseInjector();
    }

    public final void clearFirstTimeUseInjector() {
        firstTimeUseInjector = (FirstTimeUseInjector) null;
    }

    /**
     * trip must be non-null. It is wrapped in TripsModule, which is a different module from the
     * TripModule used by createShareTripInjector, and each call overwrites tripsInjector.
     */
    public final TripsInjector createTripsInjector(Trip trip) {
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return tripsInjector = component.tripsInjector(new TripsModule(trip));
    }

    public final void clearTripsInjector() {
        tripsInjector = (TripsInjector) null;
    }

    /**
     * trip must be non-null and is wrapped in a new TripModule. That feeds shareTripInjector, not
     * tripsInjector, so the two trip injectors are stored and cleared independently.
     */
    public final ShareTripInjector createShareTripInjector(Trip trip) {
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return shareTripInjector = component.shareTripInjector(new TripModule(trip));
    }

    public final void clearShareTripInjector() {
        shareTripInjector = (ShareTripInjector) null;
    }

    public final VehicleFinderInjector getVehicleFinderInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return vehicleFinderInjector = component.vehicleFinderInjector();
    }

    public final void clearVehicleFinderInjector() {
        vehicleFinderInjector = (VehicleFinderInjector) null;
    }

    /**
     * Caching style: the first call after construction or after clearDestinationsMainInjector
     * builds, and later calls return the stored one.
     */
    public final DestinationsMainInjector getDestinationsMainInjector() {
        DestinationsMainInjector result = destinationsMainInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            result = component.destinationsMainInjector();
            destinationsMainInjector = result;
        }
        return result;
    }

    public final void clearDestinationsMainInjector() {
        destinationsMainInjector = (DestinationsMainInjector) null;
    }

    public final EulaWebViewInjector getEulaWebViewInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return eulaWebViewInjector = component.eulaWebViewInjector();
    }

    public final void clearEulaWebViewInjector() {
        eulaWebViewInjector = (EulaWebViewInjector) null;
    }

    public final DebugInjector getDebugInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // The root graph method is debugComponent(), fetched again on each call.
        return debugInjector = component.debugComponent();
    }

    public final void clearDebugInjector() {
        debugInjector = (DebugInjector) null;
    }

    public final GearWatchInjector getGearWatchInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return gearWatchInjector = component.gearWatchInjector();
    }

    public final void clearGearWatchInjector() {
        gearWatchInjector = (GearWatchInjector) null;
    }

    public final ChargingStationsFilterInjector getChargingStationsFilterInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return chargingStationsFilterInjector = component.chargingStationsFilterInjector();
    }

    public final void clearChargingStationsFilterInjector() {
        chargingStationsFilterInjector = (ChargingStationsFilterInjector) null;
    }

    /**
     * Caching style, like the marker and Fm tag list accessors below. A stored instance is
     * returned without reading appComponent.
     */
    public final BcoInjector getBcoInjector() {
        BcoInjector result = bcoInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            result = component.bcoComponent();
            bcoInjector = result;
        }
        return result;
    }

    public final void clearBcoInjector() {
        bcoInjector = (BcoInjector) null;
    }

    public final MarkerInjector getMarkerInjector() {
        MarkerInjector result = markerInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            // Built once and shared until clearMarkerInjector nulls the field.
            result = component.markerInjector();
            markerInjector = result;
        }
        return result;
    }

    public final void clearMarkerInjector() {
        markerInjector = (MarkerInjector) null;
    }

    public final FindMateInjector getFindMateInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // Unlike getFmTagListInjector below, this one rebuilds on every call and overwrites
        // findMateInjector.
        return findMateInjector = component.findMateInjector();
    }

    public final void clearFindMateInjector() {
        findMateInjector = (FindMateInjector) null;
    }

    public final FmTagListInjector getFmTagListInjector() {
        FmTagListInjector result = fmTagListInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            // Built only when fmTagListInjector is null. Clearing it is the only way to get a
            // fresh one.
            result = component.fmTagListInjector();
            fmTagListInjector = result;
        }
        return result;
    }

    public final void clearFmTagListInjector() {
        fmTagListInjector = (FmTagListInjector) null;
    }

    public final CommonInjector getCommonInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // Rebuild style: the stored commonInjector always holds whatever the root graph gave on
        // the latest call.
        return commonInjector = component.commonInjector();
    }

    public final void clearCommonInjector() {
        commonInjector = (CommonInjector) null;
    }

    /**
     * Builds through the root graph's calendarInjector(CalendarViewModelFactory) with a fresh factory on
     * each call, overwriting the stored CalendarInjector.
     */
    public final CalendarInjector createCalendarInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return calendarInjector = component.calendarInjector(new CalendarViewModelFactory());
    }

    public final void clearCalendarInjector() {
        calendarInjector = (CalendarInjector) null;
    }

    public final ActivityScreenFragmentInjector getActivityScreenFragmentInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // Rebuild style with no arguments, replacing activityScreenFragmentInjector on every call.
        return activityScreenFragmentInjector = component.activityScreenFragmentInjector();
    }

    public final void clearActivityScreenFragmentInjector() {
        activityScreenFragmentInjector = (ActivityScreenFragmentInjector) null;
    }

    /**
     * pointOfInterestType must be non-null and is fixed into a new PoiModule3. Calling again with
     * another type replaces the stored injector with one for that type.
     */
    public final PointsOfInterestInjector createPointsOfInterestInjector(PointOfInterestType pointOfInterestType) {
        Intrinsics.checkParameterIsNotNull(pointOfInterestType, "pointOfInterestType");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return pointsOfInterestInjector = component.pointsOfInterestInjector(new PoiModule3(pointOfInterestType));
    }

    public final void clearPointsOfInterestInjector() {
        pointsOfInterestInjector = (PointsOfInterestInjector) null;
    }

    /**
     * poiType must be non-null. It uses PoiModule2 and the root graph's connectedAppInjector,
     * separate from the PoiModule3 path above.
     */
    public final ConnectedAppInjector createConnectedAppInjector(PoiType poiType) {
        Intrinsics.checkParameterIsNotNull(poiType, "poiType");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return connectedAppInjector = component.connectedAppInjector(new PoiModule2(poiType));
    }

    public final void clearConnectedAppInjector() {
        connectedAppInjector = (ConnectedAppInjector) null;
    }

    /**
     * destination must be non-null and is captured in a new DestinationsPresenterModule, so each
     * destination gets its own subgraph. The latest one is the one stored.
     */
    public final DestinationsInjector createDestinationsInjector(Destination destination) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return destinationsInjector = component.destinationsInjector(new DestinationsPresenterModule(destination));
    }

    public final void clearDestinationsInjector() {
        destinationsInjector = (DestinationsInjector) null;
    }

    /**
     * listType must be non-null. It is wrapped in DestinationDetailsModule and feeds
     * destinationsViewInjector, which is stored and cleared apart from destinationsInjector.
     */
    public final DestinationsViewInjector createDestinationsViewInjector(DestinationGroup listType) {
        Intrinsics.checkParameterIsNotNull(listType, "listType");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return destinationsViewInjector = component.destinationsViewInjector(new DestinationDetailsModule(listType));
    }

    public final void clearDestinationsViewInjector() {
        destinationsViewInjector = (DestinationsViewInjector) null;
    }

    /**
     * Caching style: one PinInjector is shared until clearPinInjector runs.
     */
    public final PinInjector getPinInjector() {
        PinInjector result = pinInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            result = component.pinInjector();
            pinInjector = result;
        }
        return result;
    }

    public final void clearPinInjector() {
        pinInjector = (PinInjector) null;
    }

    public final RemoteLInjector createRemoteLInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // A fresh RemoteServiceRequestFactory goes into each rebuild, so no factory is shared
        // between successive RemoteLInjector instances.
        return remoteLInjector = component.remoteLInjector(new RemoteServiceRequestFactory());
    }

    public final void clearRemoteLInjector() {
        remoteLInjector = (RemoteLInjector) null;
    }

    /**
     * learnedDestination must be non-null. It is wrapped in a new LegalTextFactory, and the
     * resulting injector overwrites typicalArrivalInjector on every call.
     */
    public final TypicalArrivalInjector createTypicalArrivalInjector(LearnedDestination learnedDestination) {
        Intrinsics.checkParameterIsNotNull(learnedDestination, "learnedDestination");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return typicalArrivalInjector = component.typicalArrivalInjector(new LegalTextFactory(learnedDestination));
    }

    public final void clearTypicalArrivalInjector() {
        typicalArrivalInjector = (TypicalArrivalInjector) null;
    }

    // Applies the default value of every argument whose bit is set in mask.
    public static AutomateMyHabitsInjector getAutomateMyHabitsInjector$default(AppComponentHolder appComponentHolder, ClimateFeature climateFeature, int mask, Object marker) {
        // With bit 1 set, screenType becomes ClimateFeature.SEAT_HEATING before delegating.
        // Because the target caches, that default shapes the module only when no
        // AutomateMyHabitsInjector is stored yet.
        if ((mask & 1) != 0) {
            climateFeature = ClimateFeature.SEAT_HEATING;
        }
        return appComponentHolder.getAutomateMyHabitsInjector(climateFeature);
    }

    /**
     * screenType is null-checked on every call, but it is used only when the field is null.
     * Example: a first call with SEAT_HEATING builds and stores an injector; a later call with
     * another feature returns that same SEAT_HEATING-based injector until
     * clearAutomateMyHabitsInjector runs.
     */
    public final AutomateMyHabitsInjector getAutomateMyHabitsInjector(ClimateFeature screenType) {
        Intrinsics.checkParameterIsNotNull(screenType, "screenType");
        AutomateMyHabitsInjector result = automateMyHabitsInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            result = component.automateMyHabitsInjector(new AutomateHabitsScreenModule(screenType));
            automateMyHabitsInjector = result;
        }
        return result;
    }

    public final void clearAutomateMyHabitsInjector() {
        automateMyHabitsInjector = (AutomateMyHabitsInjector) null;
    }

    public final OnboardTripInjector createOnboardTripInjector(boolean proactiveOnboarding) {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // A new ActiveTripModule2 carries proactiveOnboarding into each rebuild, and the stored
        // onboardTripInjector reflects only the most recent flag.
        return onboardTripInjector = component.onboardTripInjector(new ActiveTripModule2(proactiveOnboarding));
    }

    public final void clearOnboardTripInjector() {
        onboardTripInjector = (OnboardTripInjector) null;
    }

    public final PreconditioningViewInjector createPreconditioningViewInjector(PreconditioningArguments preconditioningArguments) {
        Intrinsics.checkParameterIsNotNull(preconditioningArguments, "preconditioningArguments");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // preconditioningArguments must be non-null and are fixed into a new
        // PreconditioningModule. Repeated calls replace preconditioningViewInjector rather than
        // reuse it.
        return preconditioningViewInjector = component.preconditioningViewInjector(new PreconditioningModule(preconditioningArguments));
    }

    public final void clearPreconditioningViewInjector() {
        preconditioningViewInjector = (PreconditioningViewInjector) null;
    }

    public final PreconditioningActivityInjector createPreconditioningActivityInjector(String actionUrl) {
        Intrinsics.checkParameterIsNotNull(actionUrl, "actionUrl");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // actionUrl must be non-null. It is wrapped in ActionUrlModule and the result is stored in
        // preconditioningActivityInjector, overwriting any previous one.
        return preconditioningActivityInjector = component.preconditioningActivityInjector(new ActionUrlModule(actionUrl));
    }

    public final void clearPreconditioningActivityInjector() {
        preconditioningActivityInjector = (PreconditioningActivityInjector) null;
    }

    /**
     * Caching style with a primitive argument, so there is no null check. hourFormat matters only
     * on the build path. Example: a call with 1.0 builds and stores; a following call with 2.0
     * still returns the 1.0-based injector until clearAutomateHabitsInjector.
     */
    public final AutomateHabitsInjector getAutomateHabitsInjector(double hourFormat) {
        AutomateHabitsInjector result = automateHabitsInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            result = component.automateHabitsInjector(new AutomateHabitsModule(hourFormat));
            automateHabitsInjector = result;
        }
        return result;
    }

    public final void clearAutomateHabitsInjector() {
        automateHabitsInjector = (AutomateHabitsInjector) null;
    }

    public final PrepareVehicleInjector getPrepareVehicleInjector() {
        PrepareVehicleInjector result = prepareVehicleInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            // A new PreparevehicleModule is created only when no injector is stored, so the cached
            // injector keeps the module from its first build.
            result = component.prepareVehicleInjector(new PreparevehicleModule());
            prepareVehicleInjector = result;
        }
        return result;
    }

    public final void clearPrepareVehicleInjector() {
        prepareVehicleInjector = (PrepareVehicleInjector) null;
    }

    /**
     * request must be non-null. The injector is built from a new VehicleAlertsModule and returned
     * straight to the caller, who alone keeps the reference; a new one is built on every call.
     */
    public final VehicleAlertsInjector createVehicleAlertsInjector(AlertItem request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return component.vehicleAlertsInjector(new VehicleAlertsModule(request));
    }

    /**
     * Both identifiers must be non-null and are checked in order, trip id first. They are set on
     * the root graph's preconditioningComponentBuilder, and the built component is returned
     * directly.
     */
    public final PreconditioningComponent createPreconditioningComponent(String preconditioningTripId, String preconditioningNotificationId) {
        Intrinsics.checkParameterIsNotNull(preconditioningTripId, "preconditioningTripId");
        Intrinsics.checkParameterIsNotNull(preconditioningNotificationId, "preconditioningNotificationId");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return component.preconditioningComponentBuilder().preconditioningTripId(preconditioningTripId).preconditioningNotificationId(preconditioningNotificationId).build();
    }

    /**
     * The arguments are set on preconditioningServiceComponentBuilder and the built component is
     * returned directly, a new one per call.
     */
    public final PreconditioningServiceComponent createPreconditioningServiceComponent(PreconditioningArguments preconditioningArguments) {
        Intrinsics.checkParameterIsNotNull(preconditioningArguments, "preconditioningArguments");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return component.preconditioningServiceComponentBuilder().preconditioningArguments(preconditioningArguments).build();
    }

    public final ActivityDetailsInjector createActivityDetailsInjector(String actionUrl) {
        Intrinsics.checkParameterIsNotNull(actionUrl, "actionUrl");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // ActivityScreenModule is named with its full package here because it is not among the
        // imports. The module holds actionUrl, and the result overwrites activityDetailsInjector.
        return activityDetailsInjector = component.activityDetailsInjector(new de.torvatec.connected.lib.injection2.ActivityScreenModule(actionUrl));
    }

    public final void clearActivityDetailsInjector() {
        activityDetailsInjector = (ActivityDetailsInjector) null;
    }

    /**
     * Builds through proactiveArgumentsBuilder with the non-null arguments and returns the
     * component to the caller. Every call produces a fresh build.
     */
    public final AppComponentInjector createAppComponentInjector(ProactiveArguments arguments) {
        Intrinsics.checkParameterIsNotNull(arguments, "arguments");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return component.proactiveArgumentsBuilder().arguments(arguments).build();
    }

    public final void clearAppComponentInjector() {
        appComponentInjector = (AppComponentInjector) null;
    }

    // Applies the default value of every argument whose bit is set in mask.
    public static LavokoInjector getLavokoInjector$default(AppComponentHolder appComponentHolder, String actionUrl, int mask, Object marker) {
        // With bit 1 set, actionUrl becomes an empty string, which passes the non-null check in
        // getLavokoInjector. Because that method caches, the substitute only matters when no
        // LavokoInjector is stored.
        if ((mask & 1) != 0) {
            actionUrl = "";
        }
        return appComponentHolder.getLavokoInjector(actionUrl);
    }

    /**
     * actionUrl is null-checked on every call but reaches lavokoInjectorBuilder only on the build
     * path. A stored injector keeps the URL it was first built with until clearLavokoInjector.
     */
    public final LavokoInjector getLavokoInjector(String actionUrl) {
        Intrinsics.checkParameterIsNotNull(actionUrl, "actionUrl");
        LavokoInjector result = lavokoInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            result = component.lavokoInjectorBuilder().actionUrl(actionUrl).build();
            lavokoInjector = result;
        }
        return result;
    }

    public final void clearLavokoInjector() {
        lavokoInjector = (LavokoInjector) null;
    }

    public final RideHistoryInjector getRideHistoryInjector() {
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // Rebuild style, while getRideSummaryInjector below caches. A ride history injector is
        // replaced on each call.
        return rideHistoryInjector = component.rideHistoryInjector();
    }

    public final void clearRideHistoryInjector() {
        rideHistoryInjector = (RideHistoryInjector) null;
    }

    public final RideSummaryInjector getRideSummaryInjector() {
        RideSummaryInjector result = rideSummaryInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            // A new RideHistoryModule2 goes into the first build only. Later calls return the
            // stored RideSummaryInjector unchanged.
            result = component.rideSummaryInjector(new RideHistoryModule2());
            rideSummaryInjector = result;
        }
        return result;
    }

    public final void clearRideSummaryInjector() {
        rideSummaryInjector = (RideSummaryInjector) null;
    }

    public final ConnectedCommandInjector getConnectedCommandInjector() {
        ConnectedCommandInjector result = connectedCommandInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            // Built once and shared until clearConnectedCommandInjector nulls the field.
            result = component.connectedCommandInjector();
            connectedCommandInjector = result;
        }
        return result;
    }

    public final void clearConnectedCommandInjector() {
        connectedCommandInjector = (ConnectedCommandInjector) null;
    }

    public final BetaTestingInjector createBetaTestingInjector(String featureId) {
        Intrinsics.checkParameterIsNotNull(featureId, "featureId");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        // featureId must be non-null and is set on betaTestingBuilder. Every call builds anew and
        // overwrites betaTestingInjector, so the field tracks the latest feature id.
        return betaTestingInjector = component.betaTestingBuilder().featureId(featureId).build();
    }

    public final void clearBetaTestingInjector() {
        betaTestingInjector = (BetaTestingInjector) null;
    }

    /**
     * Caching style: url is checked on every call but used only when drivingSummaryInjector is
     * null. A call with a new url returns the stored injector until clearDrivingSummaryInjector
     * runs.
     */
    public final DrivingSummaryInjector getDrivingSummaryInjector(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        DrivingSummaryInjector result = drivingSummaryInjector;
        if (result == null) {
            AppInjector component = appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }
            result = component.drivingSummaryBuilder().url(url).build();
            drivingSummaryInjector = result;
        }
        return result;
    }

    public final void clearDrivingSummaryInjector() {
        drivingSummaryInjector = (DrivingSummaryInjector) null;
    }

    /**
     * screenType must be non-null and is set on featureRequirementsBuilder. Each call builds a new
     * injector and overwrites featureRequirementsInjector.
     */
    public final FeatureRequirementsInjector createFeatureRequirementsInjector(FeatureRequirementType screenType) {
        Intrinsics.checkParameterIsNotNull(screenType, "screenType");
        AppInjector component = appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return featureRequirementsInjector = component.featureRequirementsBuilder().screenType(screenType).build();
    }

    /**
     * Returns the Lazy itself rather than its value, so a caller can test isInitialized without
     * forcing the holder into existence.
     */
    public static final Lazy getInjector() {
        return injector;
    }

    /**
     * Static entry point that forwards through Companion.get to the Lazy value. The first call
     * anywhere creates the holder.
     */
    public static final AppComponentHolder getInstance() {
        return Companion.get();
    }


    /**
     * Both get and getInstance here resolve the same Lazy, so every access path ends at the one
     * holder made by SingletonHolder.
     */
    public static final class Companion {

        static final KProperty[] $$delegatedProperties;
        static {
            // Filled once during class initialisation with a single property reference named
            // "instance" on Companion, built through kotlin.jvm.internal.Reflection.
            $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lde/torvatec/connected/lib/dependency_injection/DaggerInjector;"))};
        }

        /**
         * Private, so the only Companion is the one assigned in the outer class's static block.
         */
        private Companion() {
        }

        public final AppComponentHolder get() {
            return getInstance();
        }

        public final AppComponentHolder getInstance() {
            // The cast is needed because the field is a raw Lazy. The first getValue runs the
            // initializer and later ones return the stored result.
            return (AppComponentHolder) getInjector().getValue();
        }
    }

    /**
     * Uses the JVM rule that a class is initialised once, under the class-init lock, on first use.
     * Touching SingletonHolder.instance from the lazy initializer is therefore what constructs the
     * holder, and it happens at most once.
     */
    static final class SingletonHolder {
        public static final SingletonHolder instance;
        private static final AppComponentHolder holder;

        public final AppComponentHolder getHolder() {
            return holder;
        }

        private SingletonHolder() {
        }

        static {
            // instance is assigned before holder, but getHolder can only be called on instance
            // from outside after the whole static block has finished. That is why it never sees
            // holder unset.
            instance = new SingletonHolder();
            holder = new AppComponentHolder();
        }
    }
}
