package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.a4a.A4aBluetoothBroadcastReceiver;
import de.torvatec.connected.lib.a4a.A4aUsbConnectionActivity;
import de.torvatec.connected.lib.a4a.application.A4AApplication;
import de.torvatec.connected.lib.a4a.application.BaseA4AApplication;
import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.cds.CdsFuelService;
import de.torvatec.connected.lib.a4a.cds.CdsMetaService;
import de.torvatec.connected.lib.a4a.cds.CdsNavigationService;
import de.torvatec.connected.lib.a4a.common.contacts_access_denied.A4AStartCarActivityByContactsPermissions;
import de.torvatec.connected.lib.a4a.common.location.VehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.trip.TripProviderService;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailMessageSelectionCarActivity;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity;
import de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp.A4AContactSearchCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4ACustomSuggestionsCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4AModernContactSearchCarActivity;
import de.torvatec.connected.lib.a4a.legacy.trips.views.A4ATripsCarActivity;
import de.torvatec.connected.lib.active_trip.services.android.EndActiveTripService;
import de.torvatec.connected.lib.active_trip.views.OnboardTripBar;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.GatewayTokenRefreshJobService;
import de.torvatec.connected.lib.audio.control.AudioFocusController;
import de.torvatec.connected.lib.audio.services.PlayerService;
import de.torvatec.connected.lib.calendar.sync.CalendarChangeJobService;
import de.torvatec.connected.lib.calendar.sync.CalendarChangeReceiver;
import de.torvatec.connected.lib.campaign_attribution.CampaignAttributionReceiver;
import de.torvatec.connected.lib.car_cloud.firstmile.WalkToWidgetController;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.map.MapSheetFragment;
import de.torvatec.connected.lib.common.map.TextMapSheetFragment;
import de.torvatec.connected.lib.database.migration.steps.OauthTokenMigration;
import de.torvatec.connected.lib.find_mate.services.FindMateBootCompletedReceiver;
import de.torvatec.connected.lib.humorbot50.Humorbot50Activity;
import de.torvatec.connected.lib.injection2.ActionUrlModule;
import de.torvatec.connected.lib.injection2.ActiveTripModule2;
import de.torvatec.connected.lib.injection2.ActivityScreenModule;
import de.torvatec.connected.lib.injection2.AutomateHabitsModule;
import de.torvatec.connected.lib.injection2.AutomateHabitsScreenModule;
import de.torvatec.connected.lib.injection2.CalendarViewModelFactory;
import de.torvatec.connected.lib.injection2.DestinationDetailsModule;
import de.torvatec.connected.lib.injection2.DestinationsPresenterModule;
import de.torvatec.connected.lib.injection2.EDriveModule;
import de.torvatec.connected.lib.injection2.EDriveScreenModule;
import de.torvatec.connected.lib.injection2.EDriveStatisticsModule;
import de.torvatec.connected.lib.injection2.LegalTextFactory;
import de.torvatec.connected.lib.injection2.PoiModule3;
import de.torvatec.connected.lib.injection2.PreconditioningModule;
import de.torvatec.connected.lib.injection2.PoiModule2;
import de.torvatec.connected.lib.injection2.PreparevehicleModule;
import de.torvatec.connected.lib.injection2.RemoteServiceRequestFactory;
import de.torvatec.connected.lib.injection2.RideHistoryModule2;
import de.torvatec.connected.lib.injection2.SmartAccessModule;
import de.torvatec.connected.lib.injection2.TripModule;
import de.torvatec.connected.lib.injection2.TripsModule;
import de.torvatec.connected.lib.injection2.VehicleAlertsModule;
import de.torvatec.connected.lib.journey_management.background.BackgroundJourneyCalendarSyncService;
import de.torvatec.connected.lib.marketingswitch.view.MarketingSwitchDialogFragment;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerToggle;
import de.torvatec.connected.lib.notifications.local.sender.LocaleChangedReceiver;
import de.torvatec.connected.lib.points_of_interest.views.PointOfInterestBaseFragment;
import de.torvatec.connected.lib.points_of_interest.views.PointOfInterestResultsActivity;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimerWidget;
import de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentService;
import de.torvatec.connected.lib.remote_software_update.alarm.RsuAlarmReceiver;
import de.torvatec.connected.lib.remote_software_update.download.RsuDownloadBroadcastReceiver;
import de.torvatec.connected.lib.remote_software_update.services.RsuService;
import de.torvatec.connected.lib.smartaccess.broadcasting.NfcLockResetReceiver;
import de.torvatec.connected.lib.smartaccess.broadcasting.SmartAccessAppUpdatedReceiver;
import de.torvatec.connected.lib.smartaccess.broadcasting.SmartAccessBootCompletedBroadcastReceiver;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessNfcLockForegroundService;
import de.torvatec.connected.lib.smartaccess.services.jobs.ActivateContactlessServiceJobService;
import de.torvatec.connected.lib.smartaccess.services.jobs.DeleteAppletJobService;
import de.torvatec.connected.lib.smartaccess.services.jobs.InstallAppletJobService;
import de.torvatec.connected.lib.smartaccess.services.jobs.NfcLockJobService;
import de.torvatec.connected.lib.smartaccess.services.jobs.VehicleDataPackageJobService;
import de.torvatec.connected.lib.streamtest.ui.StreamTestFragment;
import de.torvatec.connected.lib.telemetry.services.TelemetryJobIntentService;

/**
 * Application injector entry point.
 *
 * Holds the injection entry points of the application and gives access to the
 * injectors, components and builders of the single features.
 */
public interface AppInjector {

    /**
     * Entry point for injecting into the {@link EndActiveTripService} class.
     * @param injectee The service to inject into
     */
    void inject(EndActiveTripService injectee);

    /**
     * Entry point for injecting into the {@link SmartAccessAppUpdatedReceiver} class.
     * @param injectee The broadcast receiver to inject into
     */
    void inject(SmartAccessAppUpdatedReceiver injectee);

    /**
     * Entry point for injecting into the {@link SmartAccessBootCompletedBroadcastReceiver} class.
     * @param injectee The broadcast receiver to inject into
     */
    void inject(SmartAccessBootCompletedBroadcastReceiver injectee);

    /**
     * Entry point for injecting into the {@link VehicleDataPackageJobService} class.
     * @param injectee The job service to inject into
     */
    void inject(VehicleDataPackageJobService injectee);

    /**
     * Entry point for injecting into the {@link InstallAppletJobService} class.
     * @param injectee The job service to inject into
     */
    void inject(InstallAppletJobService injectee);

    /**
     * Entry point for injecting into the {@link DeleteAppletJobService} class.
     * @param injectee The job service to inject into
     */
    void inject(DeleteAppletJobService injectee);

    /**
     * Entry point for injecting into the {@link ActivateContactlessServiceJobService} class.
     * @param injectee The job service to inject into
     */
    void inject(ActivateContactlessServiceJobService injectee);

    /**
     * Entry point for injecting into the {@link BCOContextWidgetManager} class.
     * @param injectee The appwidget manager to inject into
     */
    void inject(BCOContextWidgetManager injectee);

    /**
     * Entry point for injecting into the {@link WalkToWidgetController} class.
     * @param injectee The controller to inject into
     */
    void inject(WalkToWidgetController injectee);

    /**
     * Entry point for injecting into the {@link OnboardTripBar} class.
     * @param injectee The view to inject into
     */
    void inject(OnboardTripBar injectee);

    /**
     * Entry point for injecting into the {@link SmartAccessNfcLockForegroundService} class.
     * @param injectee The service to inject into
     */
    void inject(SmartAccessNfcLockForegroundService injectee);

    /**
     * Entry point for injecting into the {@link NfcLockJobService} class.
     * @param injectee The job service to inject into
     */
    void inject(NfcLockJobService injectee);

    /**
     * Entry point for injecting into the {@link NfcLockResetReceiver} class.
     * @param in The actual receiver that will be injected.
     */
    void inject(NfcLockResetReceiver in);

    /**
     * Entry point for injecting into the SmartCharging Widget
     * @param injectee The widget to inject into
     */
    void inject(ChargingTimerWidget injectee);

    /**
     * Entry point for injecting into the {@link LocaleChangedReceiver} class.
     * @param injectee The receiver to inject into
     */
    void inject(LocaleChangedReceiver injectee);

    /**
     * Entry point for injecting into the {@link TripProviderService} class.
     * @param injectee The service to inject into
     */
    void inject(TripProviderService injectee);

    /**
     * Entry point for injecting into the {@link CdsNavigationService} class.
     * @param injectee The service to inject into
     */
    void inject(CdsNavigationService injectee);

    /**
     * Entry point for injecting into the {@link CdsFuelService} class.
     * @param injectee The service to inject into
     */
    void inject(CdsFuelService injectee);

    /**
     * Entry point for injecting into the {@link CdsMetaService} class.
     * @param injectee The service to inject into
     */
    void inject(CdsMetaService injectee);

    /**
     * Entry point for injecting into the {@link BaseA4AApplication} class.
     * @param injectee The application to inject into
     */
    void inject(BaseA4AApplication injectee);

    /**
     * Entry point for injecting into the {@link RemoteNotificationActionIntentService} class.
     * @param injectee The service to inject into
     */
    void inject(RemoteNotificationActionIntentService injectee);

    /**
     * Entry point for injecting into the {@link BaseActivity} class.
     * @param injectee The activity to inject into
     */
    void inject(BaseActivity injectee);

    /**
     * Entry point for injecting into the {@link LoginAwareActivity} class.
     * @param injectee The activity to inject into
     */
    void inject(LoginAwareActivity injectee);

    void inject(MarketingSwitchDialogFragment injectee);

    void inject(A4aBluetoothBroadcastReceiver injectee);

    void inject(A4aUsbConnectionActivity injectee);

    void inject(A4AApplication injectee);

    void inject(A4AStartCarActivityByContactsPermissions injectee);

    void inject(VehicleUserLocationProvider injectee);

    /**
     * Entry points for the legacy email car activities used for messages in meetings.
     */
    void inject(A4AEmailComposeCarActivity injectee);

    void inject(A4AEmailMessageSelectionCarActivity injectee);

    void inject(A4AEmailSendCarActivity injectee);

    void inject(A4ANextTripCarActivity injectee);

    void inject(A4ANotifyOthersCarActivity injectee);

    /**
     * Contact search car activity from the id4pp views package; the two entry points after it
     * cover the id5 views.
     */
    void inject(A4AContactSearchCarActivity injectee);

    void inject(A4ACustomSuggestionsCarActivity injectee);

    void inject(A4AModernContactSearchCarActivity injectee);

    void inject(A4ATripsCarActivity injectee);

    void inject(ConnectedApp injectee);

    void inject(GatewayTokenRefreshJobService injectee);

    /**
     * Entry points for the audio player service and its audio focus controller.
     */
    void inject(PlayerService injectee);

    void inject(AudioFocusController injectee);

    /**
     * Entry points for the calendar sync job service and its change receiver.
     */
    void inject(CalendarChangeJobService injectee);

    void inject(CalendarChangeReceiver injectee);

    void inject(CampaignAttributionReceiver injectee);

    void inject(MapSheetFragment injectee);

    void inject(TextMapSheetFragment injectee);

    void inject(OauthTokenMigration injectee);

    void inject(FindMateBootCompletedReceiver injectee);

    void inject(Humorbot50Activity injectee);

    void inject(BackgroundJourneyCalendarSyncService injectee);

    /**
     * Entry points for the navigation drawer activity and its toggle.
     */
    void inject(NavigationDrawerActivity injectee);

    void inject(NavigationDrawerToggle injectee);

    /**
     * Entry points for the point of interest results activity and its base fragment.
     */
    void inject(PointOfInterestResultsActivity injectee);

    void inject(PointOfInterestBaseFragment injectee);

    /**
     * Entry points for the remote software update alarm receiver, download receiver and service.
     */
    void inject(RsuAlarmReceiver injectee);

    void inject(RsuDownloadBroadcastReceiver injectee);

    void inject(RsuService injectee);

    void inject(TelemetryJobIntentService injectee);

    void inject(StreamTestFragment injectee);

    /**
     * Accessors for the injectors of the single features.
     */
    CarOverviewInjector carOverviewComponent();
    /**
     * These accessors take no arguments, unlike the builders and module-taking accessors further down.
     */
    VehicleTabInjector vehicleTabComponent();
    ConfigurationInjector configurationComponent();
    VehicleFinderInjector vehicleFinderInjector();
    /**
     * Returns the provider that exposes the vehicle mapping and account creation injectors.
     */
    ComponentProvider countrySelectionComponent();
    VehicleListInjector vehicleListInjector();
    EulaWebViewInjector eulaWebViewInjector();
    DebugInjector debugComponent();
    ActiveTripInjector activeTripInjector();
    GearWatchInjector gearWatchInjector();
    BcoInjector bcoComponent();
    MarkerInjector markerInjector();
    RideHistoryInjector rideHistoryInjector();
    ActivityScreenFragmentInjector activityScreenFragmentInjector();
    SmartAccessScreensInjector smartAccessScreensInjector();
    PinInjector pinInjector();
    ConnectedCommandInjector connectedCommandInjector();

    /**
     * Provider method to access the builder for {@link PreconditioningServiceComponent}.
     *
     * @return Instance of the PreconditioningServiceBuilder.
     */
    PreconditioningServiceComponent.PreconditioningServiceBuilder preconditioningServiceComponentBuilder();

    /**
     * Provider method to access the builder for {@link PreconditioningComponent}.
     *
     * @return Instance of the PreconditioningBuilder.
     */
    PreconditioningComponent.PreconditioningBuilder preconditioningComponentBuilder();

    /**
     * Provider method to access the builder for {@link AppComponentInjector}.
     *
     * @return Instance of the AppComponentBuilder.
     */
    AppComponentInjector.AppComponentBuilder proactiveArgumentsBuilder();

    LavokoInjector.LavokoBuilder lavokoInjectorBuilder();

    BetaTestingInjector.BetaTestingBuilder betaTestingBuilder();

    DrivingSummaryInjector.DrivingSummaryBuilder drivingSummaryBuilder();

    FeatureRequirementsInjector.FeatureRequirementsBuilder featureRequirementsBuilder();

    EDriveInjector eDriveInjector();
    AssistanceInjector assistanceInjector();
    CommonInjector commonInjector();
    LoginInjector loginInjector();
    StartupInjector startupInjector();
    ResetPasswordInjector resetPasswordInjector();
    ActivateAccountInjector activateAccountInjector();
    AccountMarketInjector accountMarketInjector();
    SettingsInjector settingsInjector();
    LearnedDestinationsInjector learnedDestinationsInjector();
    FeedbackInjector feedbackInjector();
    ContactDestinationsSearchInjector contactDestinationsSearchInjector();
    RemoteScreensInjector remoteScreensInjector();
    ClimateInjector climateInjector();
    DestinationsMainInjector destinationsMainInjector();
    ChargingStationsFilterInjector chargingStationsFilterInjector();
    FirstTimeUseInjector firstTimeUseInjector();
    PushMessagingInjector pushMessagingInjector();
    Remote360Injector remote360Injector();
    /**
     * Accessors for the Remote 360 gallery, transmission, details and picture injectors.
     */
    Remote360GalleryInjector remote360GalleryInjector();
    Remote360TransmissionInjector remote360TransmissionInjector();
    Remote360DetailsInjector remote360DetailsInjector();
    Remote360PictureInjector remote360PictureInjector();
    RemoteSoftwareUpdateInjector remoteSoftwareUpdateInjector();
    FindMateInjector findMateInjector();
    FmTagListInjector fmTagListInjector();

    /**
     * Creates the feature injectors for the given modules.
     */
    PreconditioningActivityInjector preconditioningActivityInjector(ActionUrlModule module);

    /**
     * Each call creates a new injector from the module instance that is passed in.
     */
    ShareTripInjector shareTripInjector(TripModule module);

    TripsInjector tripsInjector(TripsModule module);

    RideSummaryInjector rideSummaryInjector(RideHistoryModule2 module);

    EdriveInjector edriveInjector(EDriveStatisticsModule module);

    PreconditioningViewInjector preconditioningViewInjector(PreconditioningModule module);

    ConnectedAppInjector connectedAppInjector(PoiModule2 module);

    RemoteLInjector remoteLInjector(RemoteServiceRequestFactory module);

    SmartAccessInjector smartAccessInjector(SmartAccessModule module);

    VehicleAlertsInjector vehicleAlertsInjector(VehicleAlertsModule module);

    PrepareVehicleInjector prepareVehicleInjector(PreparevehicleModule module);

    TypicalArrivalInjector typicalArrivalInjector(LegalTextFactory module);

    EdriveSettingsInjector edriveSettingsInjector(EDriveModule module);

    EdriveStatisticsDetailsInjector edriveStatisticsDetailsInjector(EDriveScreenModule module);

    CalendarInjector calendarInjector(CalendarViewModelFactory module);

    ActivityDetailsInjector activityDetailsInjector(ActivityScreenModule module);

    AutomateMyHabitsInjector automateMyHabitsInjector(AutomateHabitsScreenModule module);

    OnboardTripInjector onboardTripInjector(ActiveTripModule2 module);

    PointsOfInterestInjector pointsOfInterestInjector(PoiModule3 module);

    /**
     * The last three serve the habit settings and the destination screens.
     */
    AutomateHabitsInjector automateHabitsInjector(AutomateHabitsModule module);

    DestinationsViewInjector destinationsViewInjector(DestinationDetailsModule module);

    DestinationsInjector destinationsInjector(DestinationsPresenterModule module);
}
