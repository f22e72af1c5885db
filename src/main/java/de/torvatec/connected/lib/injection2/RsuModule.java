/*
 * Declares how Dagger builds the remote software update objects: folder names and an alarm URI
 * read from app resources, storage and request repositories, download and upload controllers,
 * precondition checkers, scheduling and alarms. Most providers wrap one concrete class around the
 * interfaces it needs, so the graph runs from resources and platform services through
 * RsuRequestStore, RsuChunkFileStore and RsuCoordinator up to RsuRequestManager, the checkers and
 * the scheduler. No method has a scope annotation, so Dagger calls it again for every injection
 * and each consumer gets its own instance. The three resource strings are the only qualified
 * bindings; every other parameter is matched by type alone.
 */
package de.torvatec.connected.lib.injection2;

import android.app.AlarmManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.PowerManager;

import dagger.Module;
import dagger.Provides;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.rsu.IRsuApi;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.DownloadQueue;
import de.torvatec.connected.lib.common.compat.Launcher;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.services.UserStateProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.mgu.connection.ConnectionManager2;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.remote_software_update.alarm.AlarmRsuAlarmManager;
import de.torvatec.connected.lib.remote_software_update.alarm.RsuAlarmManager;
import de.torvatec.connected.lib.remote_software_update.status.ApiRsuStatusProvider;
import de.torvatec.connected.lib.remote_software_update.connection.MguRsuStatusProvider;
import de.torvatec.connected.lib.remote_software_update.connection.RsuStatusProvider;
import de.torvatec.connected.lib.remote_software_update.connection.RsuUploadController;
import de.torvatec.connected.lib.remote_software_update.connection.RsuUploadManager;
import de.torvatec.connected.lib.remote_software_update.connection.WakeLockManager;
import de.torvatec.connected.lib.remote_software_update.connection.PowerWakeLockManager;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuChunkFileStore;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuCoordinator;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuFileRepository;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuFileUtils;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuPreferencesStore;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuRepository;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuRequestStore;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore;
import de.torvatec.connected.lib.remote_software_update.download.RsuDownloadController;
import de.torvatec.connected.lib.remote_software_update.download.RsuDownloadManager;
import de.torvatec.connected.lib.remote_software_update.download.precheck.DownloadError;
import de.torvatec.connected.lib.remote_software_update.download.precheck.RsuConnectionChecker;
import de.torvatec.connected.lib.remote_software_update.download.precheck.RsuPreconditionChecker;
import de.torvatec.connected.lib.remote_software_update.download.precheck.DefaultRsuPreconditionChecker;
import de.torvatec.connected.lib.remote_software_update.download.precheck.DownloadException;
import de.torvatec.connected.lib.remote_software_update.download.precheck.WriteStoragePermissionChecker;
import de.torvatec.connected.lib.remote_software_update.download.precheck.RsuStorageSufficiencyChecker;
import de.torvatec.connected.lib.remote_software_update.download.precheck.FileStorageSufficiencyChecker;
import de.torvatec.connected.lib.remote_software_update.model.download.DownloadRequestBuilder;
import de.torvatec.connected.lib.remote_software_update.model.download.DownloadRequestFactory;
import de.torvatec.connected.lib.remote_software_update.model.download.RsuStatusMapper;
import de.torvatec.connected.lib.remote_software_update.model.download.RsuStatusMapperImpl;
import de.torvatec.connected.lib.remote_software_update.services.NotificationFactory;
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestCache;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestManager;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository2;
import de.torvatec.connected.lib.remote_software_update.services.RsuServiceImpl;
import de.torvatec.connected.lib.remote_software_update.services.RsuEventSource;
import de.torvatec.connected.lib.remote_software_update.services.RsuServiceScheduler;
import de.torvatec.connected.lib.remote_software_update.services.RsuUpgradeService;
import de.torvatec.connected.lib.remote_software_update.services.RemoteSoftwareUpdateServiceImpl;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;
import de.torvatec.connected.lib.settings.provider.SharedPreferencesRsuSettingsRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.wifi.NetworkMonitor;

import java.io.File;

import javax.inject.Named;

/**
 * This dagger module provides the random classes in the rsu package
 */
@SuppressWarnings("TooManyMethods")
@Module
public final class RsuModule {

    // region RESOURCES

    @Provides
    @Named("rsuPublicDownloadFolderName")
    public String provideRsuFileName(Resources resources) {
        // Read on each request; the same folder name reaches both DownloadRequestBuilder and
        // RsuChunkFileStore, so changing the resource changes what both receive.
        return resources.getString(R.string.RSU_PUBLIC_DOWNLOAD_FOLDER_NAME);
    }

    /**
     * Each String provider in this region carries its own @Named qualifier, so Dagger binds all
     * three separately; the String consumers below name the binding they need.
     */
    @Provides
    @Named("rsuInternalAppFolderName")
    public String provideInternalRsuDirectoryName(Resources resources) {
        // This name goes to both RsuRequestStore and RsuChunkFileStore, each of which also
        // receives a File.
        return resources.getString(R.string.RSU_INTERNAL_APP_FOLDER);
    }

    @Provides
    @Named("rsuAlarmUri")
    public String provideRsuAlarmUri(Resources resources) {
        // Only the raw string is returned here; provideAlarmUriBuilder is the one place that
        // parses it.
        return resources.getString(R.string.RSU_ALARM_URI);
    }

    // endregion

    @Provides
    public RsuRequestCache provideRsuRequestCache(
            final RsuStatusMapper rsuRequestFactory,
            final de.torvatec.connected.lib.remote_software_update.status.RsuStatusProvider rsuApiClient,
            final RsuStore rsuStorage,
            final Session2 session,
            final VehicleRepository vehicleRepository){
        // The five collaborators are passed in parameter order, followed by a fixed 2000L set by
        // this module rather than injected. rsuApiClient is the status-package RsuStatusProvider
        // from provideRsuApiClient, not the connection-package type with the same simple name.
        return new RsuRequestManager(rsuRequestFactory, rsuApiClient, rsuStorage,
                session,
                vehicleRepository,
                2000L);
    }

    @Provides
    public RsuRequestRepository provideRsuRequestMetadataRepository() {
        // Takes no dependencies; being unscoped, each RsuCoordinator built by provideRsuStore
        // receives its own instance.
        return new RsuRequestRepository2();
    }

    @Provides
    public RsuInteractor provideRsuInteractor(final Context context,
                                              final ConnectionManager2 mguConnectionService,
                                              final RsuEventSource rsuServiceScheduler,
                                              final PreferenceStore sharedPreferencesWrapper,
                                              final RsuSettings rsuSharedPreferencesWrapper) {
        // The RsuSettings passed here is the RsuPreferencesStore from provideRsuSettings, and the
        // ConnectionManager2 is the same type that provideRsuConnectionService wraps.
        return new RsuServiceImpl(context, mguConnectionService, rsuServiceScheduler, sharedPreferencesWrapper,
                rsuSharedPreferencesWrapper);
    }

    @Provides
    public RsuStatusMapper provideRsuRequestFactory() {
        // Built with no arguments; this mapper is what provideRsuRequestCache hands to
        // RsuRequestManager.
        return new RsuStatusMapperImpl();
    }


    @Provides
    public Uri.Builder provideAlarmUriBuilder(@Named("rsuAlarmUri") final String rsuAlarmUri) {
        // buildUpon returns a new builder preset with the parsed URI's parts, and since this
        // method is unscoped each AlarmRsuAlarmManager gets its own mutable builder rather than a
        // shared one.
        return Uri.parse(rsuAlarmUri).buildUpon();
    }

    @Provides
    public DownloadRequestFactory provideDownloadRequestFactory(@Named("rsuPublicDownloadFolderName") final String rsuPublicDownloadFolderName) {
        // The public download folder name is the only input; RsuDownloadController receives this
        // builder as its DownloadRequestFactory.
        return new DownloadRequestBuilder(rsuPublicDownloadFolderName);
    }

    @Provides
    public RsuSettingsRepository provideUserSettingsStorage(final PreferenceStore sharedPreferencesWrapper,
                                                            final Resources resources) {
        // Backs the user's RSU settings with the shared PreferenceStore and passes Resources
        // through; the connection checker, the precondition checker and the download controller
        // all take this repository.
        return new SharedPreferencesRsuSettingsRepository(sharedPreferencesWrapper, resources);
    }

    @Provides
    public RsuStore provideRsuStore(final RsuRepository rsuStorage,
                                    final RsuFileRepository rsuFileRepository,
                                    final RsuRequestRepository rsuRequestMetadataRepository,
                                    final Analytics analytics) {
        // Combines the request store, the chunk file store and the request repository with
        // Analytics; RsuRequestManager and RsuDownloadController depend on this coordinator as
        // their RsuStore, each through its own instance.
        return new RsuCoordinator(rsuStorage, rsuFileRepository,
                rsuRequestMetadataRepository, analytics);
    }

    @Provides
    public RsuRepository provideRsuRequestStorage(final File internalAppFolder,
                                                  @Named("rsuInternalAppFolderName") final String rsuInternalAppFolderName) {
        // internalAppFolder is an unqualified File, so it comes from whatever File binding the
        // component supplies; the store pairs it with the internal folder name.
        return new RsuRequestStore(internalAppFolder, rsuInternalAppFolderName);
    }

    @Provides
    public RsuPreconditionChecker provideRsuPreconditionChecker(final RsuStorageSufficiencyChecker rsuStorageSufficiencyChecker,
                                                                final DownloadError rsuConnectionTypeChecker,
                                                                final RsuRequestCache rsuRequestCache,
                                                                final RsuSettingsRepository rsuSettingsRepository,
                                                                final DownloadException rsuStoragePermissionChecker) {
        // DownloadError arrives as the connection checker from provideConnectionTypeChecker and
        // DownloadException as the write-permission checker from providePermissionsChecker; the
        // parameter names show which is which.
        return new DefaultRsuPreconditionChecker(rsuStorageSufficiencyChecker, rsuConnectionTypeChecker, rsuRequestCache,
                rsuSettingsRepository, rsuStoragePermissionChecker);
    }

    @Provides
    public DownloadException providePermissionsChecker(final SessionController permissionsService) {
        // Bound under the DownloadException type; the precondition checker receives it as its
        // storage permission check.
        return new WriteStoragePermissionChecker(permissionsService);
    }

    @Provides
    public RsuStorageSufficiencyChecker provideStorageSufficiencyChecker(final File internalAppFolder) {
        // Receives the same unqualified File binding that provideRsuRequestStorage gets.
        return new FileStorageSufficiencyChecker(internalAppFolder);
    }

    @Provides
    public WakeLockManager provideWakeLockManager(final PowerManager powerManager) {
        // Wraps the platform PowerManager; within this module RsuUploadManager is the consumer.
        return new PowerWakeLockManager(powerManager);
    }

    @Provides
    public DownloadError provideConnectionTypeChecker(final NetworkMonitor networkAvailabilityProvider,
                                                              final RsuSettingsRepository rsuSettingsStorage) {
        // Combines network state with the user's settings repository; bound under the
        // DownloadError type and consumed by the precondition checker.
        return new RsuConnectionChecker(networkAvailabilityProvider, rsuSettingsStorage);
    }

    @Provides
    public de.torvatec.connected.lib.remote_software_update.status.RsuStatusProvider provideRsuApiClient(final IRsuApi rsuApi) {
        // Written fully qualified because the imported RsuStatusProvider is the connection-package
        // type; this one wraps IRsuApi and feeds RsuRequestManager.
        return new ApiRsuStatusProvider(rsuApi);
    }

    @Provides
    public RsuDownloadManager provideRsuDownloadManager(final DownloadQueue downloadManager,
                                                        final DownloadRequestFactory downloadRequestFactory,
                                                        final RsuSettingsRepository rsuUserSettingsStorage,
                                                        final RsuStore rsuStorage,
                                                        final Analytics analytics) {
        // The constructor takes the store before the settings repository, the reverse of this
        // method's parameter order, so keep that order when editing the call.
        return new RsuDownloadController(downloadManager, downloadRequestFactory, rsuStorage, rsuUserSettingsStorage, analytics);
    }

    @Provides
    public RsuFileRepository provideRsuFileManager(final File appDataFolder,
                                                   @Named("rsuInternalAppFolderName") final String rsuAppFolderName,
                                                   @Named("rsuPublicDownloadFolderName") final String rsuPublicDownloadFolderName,
                                                   final File externalDownloadDirectory) {
        // Both File arguments and both folder names are passed in parameter order, followed by a
        // new RsuFileUtils created here rather than injected.
        return new RsuChunkFileStore(appDataFolder, rsuAppFolderName, rsuPublicDownloadFolderName, externalDownloadDirectory,
                new RsuFileUtils());
    }

    @Provides
    public RsuUploadController provideRsuUploadController(final RsuStatusProvider rsuConnectionService,
                                                          final RsuFileRepository rsuFileManager,
                                                          final WakeLockManager rsuWakeLockManager,
                                                          final Analytics analytics,
                                                          final RsuSettings rsuSettings) {
        // rsuConnectionService is the connection-package RsuStatusProvider from
        // provideRsuConnectionService, backed by ConnectionManager2, not the IRsuApi-based one.
        return new RsuUploadManager(rsuConnectionService, rsuFileManager, rsuWakeLockManager, analytics, rsuSettings);
    }

    @Provides
    public RsuStatusProvider provideRsuConnectionService(final ConnectionManager2 mguConnectionService) {
        // Wraps the same ConnectionManager2 type that provideRsuInteractor receives.
        return new MguRsuStatusProvider(mguConnectionService);
    }

    @Provides
    public RsuServiceScheduler provideRsuServiceScheduler(final VehicleRepository vehicleRepository,
                                                          final ToggleRepository toggleRepository,
                                                          final FeatureFlags featureFlags,
                                                          final Session2 session,
                                                          final UserStateProvider userStateProvider,
                                                          final Launcher launcher,
                                                          final RsuRequestCache requestManager,
                                                          final LoginState loginState) {
        // All eight dependencies pass straight through in parameter order; the request cache is a
        // RsuRequestManager from provideRsuRequestCache.
        return new RsuServiceScheduler(vehicleRepository, toggleRepository, featureFlags, session, userStateProvider, launcher,
                requestManager, loginState);
    }

    @Provides
    public int provideExpirationWarningDays(final Resources resources) {
        // Read from an integer resource on each request; this unqualified int is what
        // provideRsuAlarm receives, so another unqualified int or Integer binding in the same
        // component would clash with it.
        return resources.getInteger(R.integer.RSU_EXPIRATION_WARNING_DAYS_BEFORE);
    }

    @Provides
    public RsuAlarmManager provideRsuAlarm(final Context applicationContext,
                                           final AlarmManager alarmManager,
                                           final Uri.Builder rsuUriBuilder,
                                           final int expirationWarningDays) {
        // The alarm manager gets the platform AlarmManager, the builder preset from the alarm URI
        // resource and the warning day count, in that order.
        return new AlarmRsuAlarmManager(applicationContext, alarmManager, rsuUriBuilder, expirationWarningDays);
    }

    @Provides
    public RsuSettings provideRsuSettings(final LoginState loginState,
                                          final PreferenceStore sharedPreferencesWrapper) {
        // Takes LoginState together with the shared PreferenceStore; provideRsuInteractor and
        // provideRsuUploadController both receive this as their RsuSettings.
        return new RsuPreferencesStore(loginState, sharedPreferencesWrapper);
    }

    // region Service Providers

    @Provides
    public RsuUpgradeService provideRsuUpgradeService(final VehicleRepository vehicleRepository,
                                                      final UserStateProvider uiStateProvider,
                                                      final NotificationFactory rsuDefaultNotificationProvider,
                                                      final LocalNotificationManager localNotificationSender,
                                                      final Resources resources,
                                                      final UserPreferencesContract firstTimeUseStorage) {
        // Resources and the first-time-use preferences pass through after the notification pieces,
        // in parameter order.
        return new RemoteSoftwareUpdateServiceImpl(vehicleRepository, uiStateProvider, rsuDefaultNotificationProvider, localNotificationSender,
                resources, firstTimeUseStorage);
    }

    // endregion

}
