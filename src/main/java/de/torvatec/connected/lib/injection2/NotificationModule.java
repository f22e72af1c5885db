package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;
import com.google.gson.Gson;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.location.source.LocationSource;
import de.torvatec.connected.lib.notifications.NotificationRegistration;
import de.torvatec.connected.lib.notifications.NotificationsController;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationSender;
import de.torvatec.connected.lib.notifications.local.sender.NotificationDataSender;
import de.torvatec.connected.lib.notifications.local.sender.SamsungNotificationSender;
import de.torvatec.connected.lib.notifications.local.activetrip.ActiveTripNotificationFactory;
import de.torvatec.connected.lib.notifications.local.types.activetrip.handler.ActiveTripNotificationFactoryImpl;
import de.torvatec.connected.lib.notifications.local.arrival.ArrivalNotificationHandler;
import de.torvatec.connected.lib.notifications.local.types.arrival.handler.BusArrivalNotifier;
import de.torvatec.connected.lib.notifications.local.findmate.FindMateNotifications;
import de.torvatec.connected.lib.notifications.local.findmate.FindMateNotificationsImpl;
import de.torvatec.connected.lib.notifications.local.foreground.ForegroundNotificationFactory;
import de.torvatec.connected.lib.notifications.local.types.foreground.handler.ForegroundNotificationFactoryImpl;
import de.torvatec.connected.lib.notifications.local.gearwatch.actions.GearActionNotifier;
import de.torvatec.connected.lib.notifications.local.gearwatch.actions.GearActionNotifierImpl;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationBuilder;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.notifications.registry.NotificationPoster;
import de.torvatec.connected.lib.notifications.registry.SparseNotificationPoster;
import de.torvatec.connected.lib.notifications.push.internal.token.TokenSource;
import de.torvatec.connected.lib.notifications.push.messages.achievement.handler.AchievementMessageHandler;
import de.torvatec.connected.lib.notifications.push.messages.achievement.handler.AchievementMessageListener;
import de.torvatec.connected.lib.notifications.push.messages.appinfo.handler.ApplicationInformationMessageHandler;
import de.torvatec.connected.lib.notifications.push.messages.appinfo.handler.ApplicationInformationMessageListener;
import de.torvatec.connected.lib.notifications.push.messages.carprep.handler.CarPrepMessageHandler;
import de.torvatec.connected.lib.notifications.push.messages.carprep.handler.CarPrepMessageListener;
import de.torvatec.connected.lib.notifications.push.messages.dispatch.PushMessageHandler;
import de.torvatec.connected.lib.notifications.push.message.PushMessageParser;
import de.torvatec.connected.lib.notifications.push.message.PushMessageParserImpl;
import de.torvatec.connected.lib.notifications.push.message.PushNotificationDispatcher;
import de.torvatec.connected.lib.notifications.push.message.PushNotificationTypeFactory;
import de.torvatec.connected.lib.notifications.push.message.PushNotificationTypeResolver;
import de.torvatec.connected.lib.notifications.push.drivingsummary.DrivingSummaryHandler;
import de.torvatec.connected.lib.notifications.push.messages.drivingsummary.handler.DrivingSummaryListener;
import de.torvatec.connected.lib.notifications.push.message.lavoko.handler.LavokoMessageHandler;
import de.torvatec.connected.lib.notifications.push.messages.lavoko.handler.LavokoMessageListener;
import de.torvatec.connected.lib.notifications.push.proactive.ProactiveMessageHandler;
import de.torvatec.connected.lib.notifications.push.proactive.ProactiveMessageListener;
import de.torvatec.connected.lib.notifications.push.messages.remoteservice.handler.RemoteServiceHandler;
import de.torvatec.connected.lib.notifications.push.messages.remoteservice.handler.RemoteServiceListener;
import de.torvatec.connected.lib.notifications.push.registration.Initializer;
import de.torvatec.connected.lib.notifications.push.registration.PushRegistrationManager;
import de.torvatec.connected.lib.notifications.push.rsu.RsuMessageHandler;
import de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener;
import de.torvatec.connected.lib.notifications.push.recall.RecallPushHandler;
import de.torvatec.connected.lib.notifications.push.recall.ServiceMessageListener;
import de.torvatec.connected.lib.notifications.push.event.DefaultEventTypeResolver;
import de.torvatec.connected.lib.notifications.push.event.NotificationTextProvider;
import de.torvatec.connected.lib.notifications.push.event.NotificationTypeParser;
import de.torvatec.connected.lib.notifications.push.event.PendingIntentFactory;
import de.torvatec.connected.lib.notifications.push.event.SmartAccessNotificationTextProvider;
import de.torvatec.connected.lib.notifications.push.event.SmartAccessPendingIntentFactory;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.notifications.push.event.listener.SmartAccessNotificationHandler;
import de.torvatec.connected.lib.notifications.push.message.theft.handler.TheftMessageHandler;
import de.torvatec.connected.lib.notifications.push.messages.theft.handler.TheftMessageListener;
import de.torvatec.connected.lib.notifications.push.messages.theftpush.handler.TheftPushListener;
import de.torvatec.connected.lib.notifications.push.messages.theftpush.handler.TheftPushMessageHandler;
import de.torvatec.connected.lib.notifications.push.messages.timetoleave.handler.TimeToLeaveHandler;
import de.torvatec.connected.lib.notifications.push.messages.timetoleave.handler.TimeToLeaveListener;
import de.torvatec.connected.lib.notifications.push.vehiclealert.VehicleAlertHandler;
import de.torvatec.connected.lib.notifications.push.vehiclealert.VehicleAlertListener;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore;
import de.torvatec.connected.lib.remote_software_update.services.ActivityPendingIntentFactory;
import de.torvatec.connected.lib.remote_software_update.services.DefaultNotificationProvider;
import de.torvatec.connected.lib.remote_software_update.services.ExpiryNotificationFactory;
import de.torvatec.connected.lib.remote_software_update.services.ExpiryNotificationProvider;
import de.torvatec.connected.lib.remote_software_update.services.ForegroundNotificationProvider;
import de.torvatec.connected.lib.remote_software_update.services.NotificationFactory;
import de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider;
import de.torvatec.connected.lib.remote_software_update.services.RsuEventSource;
import de.torvatec.connected.lib.remote_software_update.services.RsuNotificationFactory;
import de.torvatec.connected.lib.smartaccess.repository.NfcNotificationProvider;
import de.torvatec.connected.lib.smartaccess.nfc.NotificationProvider;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessJobServiceScheduler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.settings.datetime.DurationSplitter;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

/**
 * Module that provides notifications.
 */
public class NotificationModule {

    /**
     * Each call builds a new poster, so any sharing of one instance has to come from how the
     * binding is scoped, not from this method.
     */
    public static NotificationPoster createNotificationSource() {
        return new SparseNotificationPoster();
    }

    /**
     * The returned manager posts through the given poster. Handlers that take a
     * LocalNotificationManager reach the system notification layer only through this object.
     */
    public static LocalNotificationManager createSenderWithSource(Context context, NotificationPoster notificationPoster) {
        return new LocalNotificationSender(context, notificationPoster);
    }

    /**
     * Takes no arguments, so this sender does not depend on Context, DeviceInfo or a channel spec
     * supplied here.
     */
    public static NotificationDataSender createLocalSenderBasic() {
        return new SamsungNotificationSender();
    }

    /**
     * The arguments are passed through in the same order the handler's constructor takes them.
     * This is the only local notifier here that also needs an IntentFactory.
     */
    public static BusArrivalNotifier createLocalBindingB(Context context, IntentFactory intentFactory,
                                          LocalNotificationManager localNotificationManager, DeviceInfo deviceInfo, NotificationChannelSpec notificationChannelSpec) {
        return new ArrivalNotificationHandler(context, intentFactory, localNotificationManager, deviceInfo, notificationChannelSpec);
    }

    /**
     * Takes Resources as well as Context. The Resources object is passed separately, so it can
     * differ from the one the Context would give.
     */
    public static FindMateNotifications createLocalBindingD(Context context, Resources res, LocalNotificationManager notificationManagerWrapper, DeviceInfo deviceInfo, NotificationChannelSpec notificationChannelSpec) {
        return new FindMateNotificationsImpl(context, res, notificationManagerWrapper, deviceInfo, notificationChannelSpec);
    }

    /**
     * Same argument shape as the find-mate binding, but it builds a RemoteNotificationBuilder
     * exposed as RemoteNotificationHandler.
     */
    public static RemoteNotificationHandler createLocalBindingF(Context context, Resources res, LocalNotificationManager localNotificationManager, DeviceInfo deviceInfo, NotificationChannelSpec notificationChannelSpec) {
        return new RemoteNotificationBuilder(context, res, localNotificationManager, deviceInfo, notificationChannelSpec);
    }

    /**
     * Seven collaborators are passed through in declaration order. The handler gets both a
     * ToggleRepository and FeatureFlags, so both must be bound for this binding to resolve.
     */
    public static RsuMessageListener createPushHandlerH(LocalNotificationManager localNotificationManager,
                                        NotificationFactory notificationFactory,
                                        RsuEventSource rsuEventSource,
                                        ToggleRepository toggleRepository,
                                        FeatureFlags featureFlags,
                                        PreferenceStore preferenceStore,
                                        RsuSettings rsuSettings) {
        return new RsuMessageHandler(localNotificationManager, notificationFactory, rsuEventSource, toggleRepository, featureFlags, preferenceStore, rsuSettings);
    }

    /**
     * Unlike the other local notifiers, this one sends through a NotificationDataSender rather
     * than a LocalNotificationManager.
     */
    public static GearActionNotifier createLocalBindingG(Context context, Resources res, NotificationDataSender notificationDataSender, DeviceInfo deviceInfo, NotificationChannelSpec notificationChannelSpec) {
        return new GearActionNotifierImpl(context, res, notificationDataSender, deviceInfo, notificationChannelSpec);
    }

    /**
     * The returned TimeToLeaveListener is one of the listeners fed into the dispatcher built by
     * createPushBroadcast.
     */
    public static TimeToLeaveListener createLocalBindingA(Context context, LocalNotificationManager localNotificationManager, DeviceInfo deviceInfo, NotificationChannelSpec notificationChannelSpec) {
        return new TimeToLeaveHandler(context, localNotificationManager, deviceInfo, notificationChannelSpec);
    }

    /**
     * Builds the smart access push listener. Every argument is forwarded unchanged, and the
     * caller's order differs from the constructor's in one place, noted below.
     */
    public static PushEventListener createPushHandlerJ(
            Context context,
            LocalNotificationManager localNotificationManager,
            DeviceInfo deviceInfo,
            SmartAccessService smartAccessService,
            NotificationTextProvider notificationTextProvider,
            PendingIntentFactory pendingIntentFactory,
            SmartAccessStringProvider smartAccessStringProvider,
            SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
            SmartAccessJobServiceScheduler smartAccessJobServiceScheduler,
            Gson gson,
            NotificationChannelSpec notificationChannelSpec) {
        // The handler takes the Gson instance before the job scheduler.
        return new SmartAccessNotificationHandler(
                context,
                localNotificationManager,
                deviceInfo,
                smartAccessService,
                notificationTextProvider,
                pendingIntentFactory,
                smartAccessStringProvider,
                smartAccessFeatureToggleManager,
                gson,
                smartAccessJobServiceScheduler,
                notificationChannelSpec);
    }

    /**
     * The parameter order here is not the constructor order: vehicleRepository comes before
     * vehicleStatusService in this signature, but the two are handed over the other way round.
     */
    public static RemoteServiceListener createPushHandlerN(Context context,
                                             VehicleRepository vehicleRepository,
                                             VehicleStatusService vehicleStatusService,
                                             LocationSource locationSource,
                                             SchedulerProvider schedulerProvider,
                                             DurationSplitter durationSplitter,
                                             LocalNotificationManager localNotificationManager,
                                             DeviceInfo deviceInfo,
                                             NotificationChannelSpec notificationChannelSpec) {
        // vehicleStatusService goes first and vehicleRepository second. These are different types,
        // so swapping them would not compile silently.
        return new RemoteServiceHandler(context, vehicleStatusService, vehicleRepository, locationSource, schedulerProvider, durationSplitter, localNotificationManager, deviceInfo, notificationChannelSpec);
    }

    /**
     * Needs only the common notification trio plus Context. It carries no CardTemplateRepository,
     * unlike most other push listeners in this module.
     */
    public static VehicleAlertListener createPushHandlerI(Context context,
                                            LocalNotificationManager localNotificationManager,
                                            DeviceInfo deviceInfo,
                                            NotificationChannelSpec notificationChannelSpec) {
        return new VehicleAlertHandler(context, localNotificationManager, deviceInfo, notificationChannelSpec);
    }

    /**
     * Registration needs the session, stored preferences, the event bus, the remote service,
     * resources, the vehicle repository and the token source. All seven are forwarded in
     * declaration order.
     */
    public static Initializer createPushHandlerNB(Session2 session,
                                          PreferenceStore preferenceStore,
                                          EventBus<Object> eventBus,
                                          RemoteService remoteService,
                                          Resources resources,
                                          VehicleRepository vehicleRepository,
                                          TokenSource tokenSource) {
        return new PushRegistrationManager(session, preferenceStore, eventBus, remoteService, resources, vehicleRepository, tokenSource);
    }

    /**
     * Factory for foreground notifications. LocalDisplayFactory calls it, and every call returns a
     * new instance.
     */
    public static ForegroundNotificationFactory createForegroundNotificationFactory(Context context,
                                          DeviceInfo deviceInfo,
                                          NotificationChannelSpec notificationChannelSpec) {
        return new ForegroundNotificationFactoryImpl(context, deviceInfo, notificationChannelSpec);
    }

    /**
     * Factory for active trip notifications. LocalAlertFactory calls it, and every call returns a
     * new instance.
     */
    public static ActiveTripNotificationFactory createActiveTripNotificationFactory(Context context,
                                          IntentFactory intentFactory,
                                          DeviceInfo deviceInfo,
                                          NotificationChannelSpec notificationChannelSpec) {
        return new ActiveTripNotificationFactoryImpl(context, intentFactory, deviceInfo, notificationChannelSpec);
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////
    /// Notification settings
    /////////////////////////////////////////////////////////////////////////////////////////////////

    public static NotificationChannelSpec createLocalSettingsD(Resources res) {
        // All three channel methods below return the same declared type, NotificationChannelSpec.
        // The type alone does not say which channel a consumer receives.
        return new NotificationChannelSpec.VitalNotificationChannel(res);
    }

    public static NotificationChannelSpec createLocalSettingsC(Resources res) {
        // Same declared type as the vital channel. Only the concrete class differs.
        return new NotificationChannelSpec.TtlNotificationChannel(res);
    }

    public static NotificationChannelSpec createLocalSettingsB(Resources res) {
        // A silent channel for foreground services. It is again exposed as plain
        // NotificationChannelSpec.
        return new NotificationChannelSpec.SilentForegroundServiceChannel(res);
    }

    /**
     * The controller posts through the supplied LocalNotificationManager and is exposed only as
     * NotificationRegistration.
     */
    public static NotificationRegistration createNotificationC(Session2 session,
                                            SchedulerProvider schedulerProvider,
                                            LocalNotificationManager notificationManagerWrapper) {
        return new NotificationsController(session, schedulerProvider, notificationManagerWrapper);
    }

    /**
     * The pending intents are built from the given Context.
     */
    public static PendingIntentFactory createPushJobD(Context context) {
        return new SmartAccessPendingIntentFactory(context);
    }

    /**
     * Takes no arguments. The provider gets nothing from here.
     */
    public static NotificationTextProvider createPushJobF() {
        return new SmartAccessNotificationTextProvider();
    }

    /**
     * The returned parser is one of the two inputs that createPushBroadcastK needs.
     */
    public static NotificationTypeParser createPushJobI() {
        return new DefaultEventTypeResolver();
    }

    /**
     * The returned type factory is the other input that createPushBroadcastK needs.
     */
    public static PushNotificationTypeFactory createPushBroadcastQ() {
        return new PushNotificationTypeResolver();
    }

    /**
     * The parser combines the type factory with the event type parser. Both must be bound before a
     * parser can be created.
     */
    public static PushMessageParser createPushBroadcastK(PushNotificationTypeFactory pushNotificationTypeFactory, NotificationTypeParser notificationTypeParser) {
        return new PushMessageParserImpl(pushNotificationTypeFactory, notificationTypeParser);
    }

    /**
     * Exposes the NFC provider under the smartaccess NotificationProvider interface.
     */
    public static NotificationProvider createSmartAccessH(Context context, DeviceInfo deviceInfo, NotificationChannelSpec notificationChannelSpec) {
        return new NfcNotificationProvider(context, deviceInfo, notificationChannelSpec);
    }

    /**
     * The dispatcher takes seventeen collaborators, and they are passed in exactly the order its
     * constructor declares them. Adding a listener means changing this signature, the constructor
     * call and the dispatcher itself.
     */
    public static PushMessageHandler createPushBroadcast(Analytics analytics,
                                           TimeToLeaveListener timeToLeaveListener,
                                           RemoteServiceListener remoteServiceListener,
                                           JourneyManager journeyManager,
                                           PushEventListener pushEventListener,
                                           CardTemplateRepository cardTemplateRepository,
                                           RsuMessageListener rsuMessageListener,
                                           CarPrepMessageListener carPrepMessageListener,
                                           ProactiveMessageListener proactiveMessageListener,
                                           LavokoMessageListener lavokoMessageListener,
                                           TheftPushListener theftPushListener,
                                           ServiceMessageListener serviceMessageListener,
                                           DrivingSummaryListener drivingSummaryListener,
                                           VehicleAlertListener vehicleAlertListener,
                                           TheftMessageListener theftMessageListener,
                                           ApplicationInformationMessageListener applicationInformationMessageListener,
                                           AchievementMessageListener achievementMessageListener) {
        // The argument order matches the parameter order one-to-one, including the last three on
        // one line.
        return new PushNotificationDispatcher(
                analytics,
                timeToLeaveListener,
                remoteServiceListener,
                journeyManager,
                pushEventListener,
                cardTemplateRepository,
                rsuMessageListener,
                carPrepMessageListener,
                proactiveMessageListener,
                lavokoMessageListener,
                theftPushListener,
                serviceMessageListener,
                drivingSummaryListener,
                vehicleAlertListener,
                theftMessageListener, applicationInformationMessageListener, achievementMessageListener);
    }

    /**
     * Same base arguments as the other push handlers, plus Analytics before
     * CardTemplateRepository.
     */
    public static CarPrepMessageListener createPushHandlerE(Context context,
                                         LocalNotificationManager localNotificationManager,
                                         DeviceInfo deviceInfo,
                                         NotificationChannelSpec notificationChannelSpec,
                                         Analytics analytics,
                                         CardTemplateRepository cardTemplateRepository) {
        return new CarPrepMessageHandler(context, localNotificationManager, deviceInfo, notificationChannelSpec, analytics, cardTemplateRepository);
    }

    /**
     * Forwards the common notification arguments plus CardTemplateRepository.
     */
    public static ProactiveMessageListener createPushHandlerF(Context context,
                                       LocalNotificationManager localNotificationManager,
                                       DeviceInfo deviceInfo,
                                       NotificationChannelSpec notificationChannelSpec,
                                       CardTemplateRepository cardTemplateRepository) {
        return new ProactiveMessageHandler(context, localNotificationManager, deviceInfo, notificationChannelSpec, cardTemplateRepository);
    }

    /**
     * Note the order: CardTemplateRepository comes before Analytics here, which is the reverse of
     * the car prep binding.
     */
    public static LavokoMessageListener createPushHandlerD(Context context,
                                                       LocalNotificationManager localNotificationManager,
                                                       DeviceInfo deviceInfo,
                                                       NotificationChannelSpec notificationChannelSpec,
                                                       CardTemplateRepository cardTemplateRepository,
                                                       Analytics analytics) {
        return new LavokoMessageHandler(context, localNotificationManager, deviceInfo, notificationChannelSpec, cardTemplateRepository, analytics);
    }

    /**
     * Theft push handler, distinct from the TheftMessageListener binding below. Both are passed to
     * the dispatcher as separate arguments.
     */
    public static TheftPushListener createPushHandlerL(Context context,
                                         LocalNotificationManager localNotificationManager,
                                         DeviceInfo deviceInfo,
                                         NotificationChannelSpec notificationChannelSpec,
                                         CardTemplateRepository cardTemplateRepository) {
        return new TheftPushMessageHandler(context, localNotificationManager, deviceInfo, notificationChannelSpec, cardTemplateRepository);
    }

    /**
     * Theft message handler, a different listener type from TheftPushListener above.
     */
    public static TheftMessageListener createPushHandlerC(Context context,
                                            LocalNotificationManager localNotificationManager,
                                            DeviceInfo deviceInfo,
                                            NotificationChannelSpec notificationChannelSpec,
                                            CardTemplateRepository cardTemplateRepository) {
        return new TheftMessageHandler(context, localNotificationManager, deviceInfo, notificationChannelSpec, cardTemplateRepository);
    }

    /**
     * Same argument shape as the theft handlers, with the manager parameter named manager.
     */
    public static AchievementMessageListener createPushHandlerK(Context context, LocalNotificationManager manager, DeviceInfo deviceInfo, NotificationChannelSpec notificationChannelSpec, CardTemplateRepository cardTemplateRepository) {
        return new AchievementMessageHandler(context, manager, deviceInfo, notificationChannelSpec, cardTemplateRepository);
    }

    /**
     * The recall handler is exposed as ServiceMessageListener and needs no CardTemplateRepository.
     */
    public static ServiceMessageListener createPushHandlerG(Context context,
                                            LocalNotificationManager localNotificationManager,
                                            DeviceInfo deviceInfo,
                                            NotificationChannelSpec notificationChannelSpec) {
        return new RecallPushHandler(context, localNotificationManager, deviceInfo, notificationChannelSpec);
    }

    /**
     * Builds the driving summary listener from the common notification arguments and
     * CardTemplateRepository.
     */
    public static DrivingSummaryListener createPushHandlerO(Context context,
                                                     LocalNotificationManager localNotificationManager,
                                                     DeviceInfo deviceInfo,
                                                     NotificationChannelSpec notificationChannelSpec,
                                                     CardTemplateRepository cardTemplateRepository) {
        return new DrivingSummaryHandler(context, localNotificationManager, deviceInfo, notificationChannelSpec, cardTemplateRepository);
    }

    /**
     * Builds the application information listener from the common notification arguments and
     * CardTemplateRepository.
     */
    public static ApplicationInformationMessageListener createPushHandlerA(Context context,
                                          LocalNotificationManager localNotificationManager,
                                          DeviceInfo deviceInfo,
                                          NotificationChannelSpec notificationChannelSpec,
                                          CardTemplateRepository cardTemplateRepository) {
        return new ApplicationInformationMessageHandler(context, localNotificationManager, deviceInfo, notificationChannelSpec, cardTemplateRepository);
    }

    /**
     * The RSU notification factory depends on a PendingIntentProvider, which createRemoteServiceO
     * supplies.
     */
    public static NotificationFactory createRemoteServiceP(Context context,
                                          DeviceInfo deviceInfo,
                                          NotificationChannelSpec notificationChannelSpec,
                                          PendingIntentProvider pendingIntentProvider) {
        return new RsuNotificationFactory(context, deviceInfo, notificationChannelSpec, pendingIntentProvider);
    }

    /**
     * Exposed as DefaultNotificationProvider, though the concrete class is
     * ForegroundNotificationProvider.
     */
    public static DefaultNotificationProvider createRemoteServiceM(Context context,
                                          DeviceInfo deviceInfo,
                                          NotificationChannelSpec notificationChannelSpec) {
        return new ForegroundNotificationProvider(context, deviceInfo, notificationChannelSpec);
    }

    /**
     * Also depends on the PendingIntentProvider. Here the factory class is exposed under the
     * provider interface, the reverse of the naming above.
     */
    public static ExpiryNotificationProvider createRemoteServiceL(Context context,
                                            DeviceInfo deviceInfo,
                                            NotificationChannelSpec notificationChannelSpec,
                                            PendingIntentProvider pendingIntentProvider) {
        return new ExpiryNotificationFactory(context, deviceInfo, notificationChannelSpec, pendingIntentProvider);
    }

    public static PendingIntentProvider createRemoteServiceO(Context context, RsuStore rsuStore) {
        // The pending intents depend on both the Context and the RSU store.
        return new ActivityPendingIntentFactory(context, rsuStore);
    }

}
