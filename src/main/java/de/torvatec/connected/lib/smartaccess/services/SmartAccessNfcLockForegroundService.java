/*
 * Runs the NFC lock as an Android foreground service and stops it on account logout, user logout
 * or the ExpressMode toggle turning off. Companion.start and Companion.stop guard a static running
 * flag and address the service through an explicit intent. onCreate injects dependencies, shows a
 * foreground notification chosen from NFC and permission status, registers screen and shutdown
 * receivers, then subscribes five streams whose disposables onDestroy clears. After that the
 * notification follows NFC and permission changes, and the scheduler's restore-default flag
 * follows device activity.
 */
package de.torvatec.connected.lib.smartaccess.services;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.extensions.EnvironmentUtils;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.notifications.NotificationId;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.broadcasting.NfcLockResetReceiver;
import de.torvatec.connected.lib.smartaccess.broadcasting.ScreenStateReceiver;
import de.torvatec.connected.lib.smartaccess.repository.NotificationProvider;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmartAccessNfcLockForegroundService extends Service {

    /**
     * Single entry point for starting and stopping the service. The constructor that takes a
     * DefaultConstructorMarker only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by this class and the package's logger callbacks through getLogger. It is assigned
     * once, in the static block at class load.
     */
    private static final Logger logger;
    /**
     * True from Companion.start until Companion.stop or onDestroy. Start and stop read it to
     * return early on repeated calls.
     */
    private static boolean running;

    /**
     * These injected fields stay null until injectDependencies runs inject(this). Read them
     * through the getters below, which throw instead of returning null.
     */
    @Inject
    public SmartAccessJobServiceScheduler smartAccessJobServiceScheduler;
    @Inject
    public SmartAccessStorage storage;
    @Inject
    public NotificationProvider notificationDataProvider;
    @Inject
    public Session2 eventsProvider;
    @Inject
    public PushEventListener notificationCoordinator;
    @Inject
    public SmartAccessService smartAccessService;
    @Inject
    public PreconditionHandler preconditionHandler;
    @Inject
    public LocalNotificationManager localNotificationSender;
    @Inject
    public SmartAccessFeatureToggleManager smartAccessFeatureToggleManager;

    /**
     * Collects the five subscriptions made in onCreate. clear in onDestroy disposes them all and
     * leaves the container reusable.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Assigned in registerReceivers and read again by unregisterReceivers, so the receivers
     * removed are the same objects that were registered.
     */
    private ScreenStateReceiver lockUnlockBroadcastReceiver;
    private NfcLockResetReceiver shutdownBroadcastReceiver;

    // Static accessors for the service state shared with the companion and the helper callbacks.
    public static final void setRunning(boolean running) {
        SmartAccessNfcLockForegroundService.running = running;
    }

    public static final Logger getLogger() {
        return logger;
    }

    public static final boolean isRunning() {
        return running;
    }


    /**
     * Throws UninitializedPropertyAccessException naming the field when injection has not run yet.
     * Every getter below follows the same pattern.
     */
    public SmartAccessJobServiceScheduler getSmartAccessJobServiceScheduler() {
        SmartAccessJobServiceScheduler smartAccessJobServiceScheduler = this.smartAccessJobServiceScheduler;
        if (smartAccessJobServiceScheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smartAccessJobServiceScheduler");
        }
        return smartAccessJobServiceScheduler;
    }

    public SmartAccessStorage getStorage() {
        SmartAccessStorage smartAccessStorage = this.storage;
        if (smartAccessStorage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storage");
        }
        return smartAccessStorage;
    }

    public NotificationProvider getNotificationDataProvider() {
        NotificationProvider notificationProvider = this.notificationDataProvider;
        if (notificationProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationDataProvider");
        }
        return notificationProvider;
    }

    public Session2 getEventsProvider() {
        Session2 eventsProvider = this.eventsProvider;
        if (eventsProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventsProvider");
        }
        return eventsProvider;
    }


    public PushEventListener getNotificationCoordinator() {
        PushEventListener pushEventListener = this.notificationCoordinator;
        if (pushEventListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationCoordinator");
        }
        return pushEventListener;
    }

    public SmartAccessService getSmartAccessService() {
        SmartAccessService smartAccessService = this.smartAccessService;
        if (smartAccessService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smartAccessService");
        }
        return smartAccessService;
    }

    public PreconditionHandler getPreconditionHandler() {
        PreconditionHandler preconditionHandler = this.preconditionHandler;
        if (preconditionHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preconditionHandler");
        }
        return preconditionHandler;
    }

    public LocalNotificationManager getLocalNotificationSender() {
        LocalNotificationManager localNotificationManager = this.localNotificationSender;
        if (localNotificationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localNotificationSender");
        }
        return localNotificationManager;
    }


    public SmartAccessFeatureToggleManager getSmartAccessFeatureToggleManager() {
        SmartAccessFeatureToggleManager smartAccessFeatureToggleManager = this.smartAccessFeatureToggleManager;
        if (smartAccessFeatureToggleManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smartAccessFeatureToggleManager");
        }
        return smartAccessFeatureToggleManager;
    }


    /**
     * Order matters. Injection comes first because every later step reads injected fields through
     * the getters. The foreground notification is shown before any subscription can post a
     * replacement or stop the service.
     */
    public void onCreate() {
        injectDependencies();
        showInitialNotification();
        registerReceivers();
        // Any of these may call Companion.stop as soon as it subscribes, for example when the
        // toggle relay already holds false.
        subscriptions.addAll(
                observeAccountLogout(),
                observeExpressModeLogout(),
                observeNotificationUpdates(),
                observePhoneStatePermission(),
                observeFeatureToggle()
        );
        logger.debug("Foreground service initialized and started");
    }

    public void onDestroy() {
        // Cleared here too because the platform can destroy the service without Companion.stop.
        // Without this, a later Companion.start would see true and return without starting.
        running = false;
        // Disposing first keeps late emissions from posting notifications or calling
        // Companion.stop while teardown runs.
        subscriptions.clear();
        unregisterReceivers();
        // Example: with NFC on and permission granted, restoreDefault is set to true. With NFC
        // off, this step leaves the flag as the last notification update set it.
        if (getPreconditionHandler().isPhoneStatePermissionGranted() && getPreconditionHandler().isNfcEnabled()) {
            getSmartAccessJobServiceScheduler().setRestoreDefault(true);
        }
        logger.debug("Terminating NFC Lock foreground service and schedule NFC Lock job to restore default behaviour in Secure Element before destroying service.");
        super.onDestroy();
    }

    protected void injectDependencies() {
        super.onCreate();
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    /**
     * Checks run in priority order: NFC disabled outranks missing permission, which outranks the
     * default. Example: with NFC off and permission missing, the NFC-disabled notification is
     * shown, the same ranking observeNotificationUpdates uses.
     */
    protected void showInitialNotification() {
        Notification notification = null;
        if (!getPreconditionHandler().isNfcEnabled()) {
            notification = getNotificationDataProvider().nfcDisabledNotification().build();
            logger.info("Starting NFC Lock foreground service with NFC disabled notification");
        } else if (!getPreconditionHandler().isPhoneStatePermissionGranted()) {
            notification = getNotificationDataProvider().pspMissingNotification().build();
            logger.info("Starting NFC Lock foreground service with phone state permission missing notification");
        } else {
            notification = getNotificationDataProvider().serviceNotification().build();
            logger.info("Starting NFC Lock foreground service with default notification");
        }
        // A service started with ContextCompat.startForegroundService must call startForeground
        // promptly, so this runs in onCreate whatever the state.
        startForegroundNotification(notification);
    }

    /**
     * Logs and returns whether EnvironmentUtils reports the device active.
     * observeNotificationUpdates passes the result to setRestoreDefault.
     */
    public boolean logNfcState() {
        boolean isActive = EnvironmentUtils.isDeviceActive(this);
        Logger logger = SmartAccessNfcLockForegroundService.logger;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Example: an active device logs "Device is now active (==unlocked)."
        String format = String.format("Device is now %s.", Arrays.copyOf(new Object[]{isActive ? "active (==unlocked)" : "not active (==locked or screen off)"}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        logger.debug(format);
        return isActive;
    }

    protected void startForegroundNotification(Notification notification) {
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        startForeground(NotificationId.SMART_ACCESS_NFC_LOCK_FOREGROUND_SERVICE.getValue(), notification);
    }


    /**
     * Because of take(1), only the first emission of observeNfcUpdates is handled. It logs, writes
     * setExpressModeSettingDisabled(false) to storage, then stops the service. If the stream
     * completes without emitting, nothing happens. Errors go to DigitalKeyErrorLogger.
     */
    private Disposable observeAccountLogout() {
        return getSmartAccessService().observeNfcUpdates().take(1L).subscribe((Consumer<? super Unit>) new Consumer() {
            @Override
            public void accept(Object obj) {
                onAccountLogout((Unit) obj);
            }

            public final void onAccountLogout(Unit it) {
                SmartAccessNfcLockForegroundService.getLogger().debug("Stopping NFC Lock service for ExpressMode because no active permissions found in the account. Resetting storage value to feature not enabled.");
                SmartAccessNfcLockForegroundService.this.getStorage().setExpressModeSettingDisabled(false);
                Companion.stop(SmartAccessNfcLockForegroundService.this);
            }
        }, (Consumer<? super Throwable>) DigitalKeyErrorLogger.INSTANCE);
    }

    /**
     * Screen-off and user-present broadcasts go to a ScreenStateReceiver built with the job
     * scheduler, and shutdown goes to an NfcLockResetReceiver. Both are stored in fields first so
     * unregisterReceivers can remove the same instances.
     */
    private void registerReceivers() {
        this.lockUnlockBroadcastReceiver = new ScreenStateReceiver(getSmartAccessJobServiceScheduler());
        this.shutdownBroadcastReceiver = new NfcLockResetReceiver();
        IntentFilter lockUnlockBroadcastReceiverFilter = new IntentFilter();
        lockUnlockBroadcastReceiverFilter.addAction("android.intent.action.SCREEN_OFF");
        lockUnlockBroadcastReceiverFilter.addAction("android.intent.action.USER_PRESENT");
        IntentFilter shutdownBroadcastReceiverFilter = new IntentFilter();
        shutdownBroadcastReceiverFilter.addAction("android.intent.action.ACTION_SHUTDOWN");
        ScreenStateReceiver screenStateReceiver = this.lockUnlockBroadcastReceiver;
        if (screenStateReceiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lockUnlockBroadcastReceiver");
        }
        registerReceiver(screenStateReceiver, lockUnlockBroadcastReceiverFilter);
        NfcLockResetReceiver nfcLockResetReceiver = this.shutdownBroadcastReceiver;
        if (nfcLockResetReceiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shutdownBroadcastReceiver");
        }
        registerReceiver(nfcLockResetReceiver, shutdownBroadcastReceiverFilter);
        logger.debug("Device lock/unlock and shutdown broadcast receiver registered.");
    }

    /**
     * Each logout event is paired, through PreconditionSelector, with the latest value of
     * areSmartAccessPreconditionsFulfilled. True posts the logout info status code and false posts
     * the preconditions-missing warning; both then stop the service. withLatestFrom drops logout
     * events that arrive before the precondition stream has emitted once, so such a logout neither
     * notifies nor stops.
     */
    private Disposable observeExpressModeLogout() {
        return getEventsProvider().logoutEvents().withLatestFrom(
                getSmartAccessService().areSmartAccessPreconditionsFulfilled(), PreconditionSelector.INSTANCE
        ).subscribe(new Consumer() {

            public final void onExpressModeLogout(Boolean localPreconditionsFulfilled) {
                Intrinsics.checkExpressionValueIsNotNull(localPreconditionsFulfilled, "localPreconditionsFulfilled");
                if (localPreconditionsFulfilled.booleanValue()) {
                    SmartAccessNfcLockForegroundService.getLogger().info("NFC Lock Service for ExpressMode enabled, showing info logout notification");
                    SmartAccessNfcLockForegroundService.this.getNotificationCoordinator().onStatusCode(R.string.smart_access_express_mode_logout_info_notification);
                } else {
                    SmartAccessNfcLockForegroundService.getLogger().warn("NFC Lock was enabled while localPreconditions not fulfilled and user logged out, showing warning notification…");
                    SmartAccessNfcLockForegroundService.this.getNotificationCoordinator().onStatusCode(R.string.smart_access_express_mode_logout_preconditions_missing);
                }
                Companion.stop(SmartAccessNfcLockForegroundService.this);
            }

            public void accept(Object obj) {
                onExpressModeLogout((Boolean) obj);
            }
        }, (Consumer<? super Throwable>) LogoutErrorLogger.INSTANCE);
    }

    /**
     * combineLatest emits nothing until both the NFC and permission streams have produced a value,
     * then recomputes on each change of either. Example: NFC true with permission false posts the
     * permission-missing notification and leaves restoreDefault alone. When the permission turns
     * true, the default notification is posted and restoreDefault is set to whether the device is
     * active. Errors end the updates through PreconditionChangeErrorLogger.
     */
    private Disposable observeNotificationUpdates() {
        return Observable.combineLatest(getPreconditionHandler().observeNfcState(), getPreconditionHandler().observePhoneStatePermission(), new BiFunction() {
            public Object apply(Object nfcEnabled, Object phoneStatePermissionGranted) {
                updateNotification((Boolean) nfcEnabled, (Boolean) phoneStatePermissionGranted);
                return Unit.INSTANCE;
            }

            public void updateNotification(boolean nfcEnabled, boolean phoneStatePermissionGranted) {
                if (!nfcEnabled) {
                    SmartAccessNfcLockForegroundService.getLogger().debug("Updating NFC Lock foreground service notification with NFC disabled data");
                    SmartAccessNfcLockForegroundService.this.getLocalNotificationSender().postNotification(SmartAccessNfcLockForegroundService.this.getNotificationDataProvider().nfcDisabledNotification());
                } else if (nfcEnabled && !phoneStatePermissionGranted) {
                    SmartAccessNfcLockForegroundService.getLogger().debug("Updating NFC Lock foreground service notification with phone state permission missing data");
                    SmartAccessNfcLockForegroundService.this.getLocalNotificationSender().postNotification(SmartAccessNfcLockForegroundService.this.getNotificationDataProvider().pspMissingNotification());
                } else if (nfcEnabled && phoneStatePermissionGranted) {
                    SmartAccessNfcLockForegroundService.getLogger().debug("Updating NFC Lock foreground service notification with default data");
                    SmartAccessNfcLockForegroundService.this.getLocalNotificationSender().postNotification(SmartAccessNfcLockForegroundService.this.getNotificationDataProvider().serviceNotification());
                    // Only the fully fulfilled case touches the scheduler, using device activity
                    // at this moment.
                    SmartAccessNfcLockForegroundService.this.getSmartAccessJobServiceScheduler().setRestoreDefault(SmartAccessNfcLockForegroundService.this.logNfcState());
                }
            }
        }).subscribe(PreconditionChangeLogger.INSTANCE, (Consumer<? super Throwable>) PreconditionChangeErrorLogger.INSTANCE);
    }

    /**
     * One round takes the first permission value, waits 2 seconds, then repeatUntil asks the
     * supplier. False starts another round and true completes. take(1) makes each round finish so
     * repeatUntil can resubscribe. Each round's value reaches PhoneStatePermissionLogger.
     */
    private Disposable observePhoneStatePermission() {
        Observable<Boolean> firstPermissionState = getPreconditionHandler().observePhoneStatePermission().take(1L);
        Intrinsics.checkExpressionValueIsNotNull(firstPermissionState, "preconditionHandler.phon…ream\n            .take(1)");
        // Re-checks every 2 seconds until the phone state permission has been granted.
        return RxUtilsKt.subscribeOnIO(firstPermissionState).delay(2L, TimeUnit.SECONDS).repeatUntil(new BooleanSupplier() {
            // Reads the handler's current snapshot, not the value the round emitted. The log check
            // and the returned value are read separately.
            public final boolean getAsBoolean() {
                if (!SmartAccessNfcLockForegroundService.this.getPreconditionHandler().isPhoneStatePermissionGranted()) {
                    SmartAccessNfcLockForegroundService.getLogger().debug("phone state permission still missing, rechecking in 2 seconds");
                }
                return SmartAccessNfcLockForegroundService.this.getPreconditionHandler().isPhoneStatePermissionGranted();
            }
        }).subscribe(PhoneStatePermissionLogger.INSTANCE, (Consumer<? super Throwable>) PhoneStatePermissionErrorLogger.INSTANCE);
    }


    /**
     * Binding is not supported; the service is only started and stopped through Companion.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Throws UninitializedPropertyAccessException if registerReceivers never ran, since both
     * fields would still be null.
     */
    private void unregisterReceivers() {
        ScreenStateReceiver screenStateReceiver = this.lockUnlockBroadcastReceiver;
        if (screenStateReceiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lockUnlockBroadcastReceiver");
        }
        unregisterReceiver(screenStateReceiver);
        NfcLockResetReceiver nfcLockResetReceiver = this.shutdownBroadcastReceiver;
        if (nfcLockResetReceiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shutdownBroadcastReceiver");
        }
        unregisterReceiver(nfcLockResetReceiver);
        logger.debug("Unregistered device lock/unlock broadcast receiver");
    }

    /**
     * Only false values pass DisabledFeatureToggleFilter. Each one logs, writes
     * setExpressModeSettingDisabled(false) and stops the service. A BehaviorRelay replays its
     * latest value to a new subscriber, so a relay already holding false stops the service right
     * after onCreate.
     */
    private Disposable observeFeatureToggle() {
        return getSmartAccessFeatureToggleManager().observeExpressModeEnabled().filter(DisabledFeatureToggleFilter.INSTANCE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean it) {
                onFeatureToggleDisabled(it);
            }

            public final void onFeatureToggleDisabled(Boolean it) {
                SmartAccessNfcLockForegroundService.getLogger().info("Stopping NFC Lock service for ExpressMode because FeatureToggle was changed to 'False' / 'Disabled'.");
                SmartAccessNfcLockForegroundService.this.getStorage().setExpressModeSettingDisabled(false);
                Companion.stop(SmartAccessNfcLockForegroundService.this);
            }
        }, FeatureToggleErrorLogger.INSTANCE);
    }


    /**
     * Both start and stop check and flip the running flag before calling the platform, so a
     * repeated call only logs a warning.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            if (SmartAccessNfcLockForegroundService.isRunning()) {
                SmartAccessNfcLockForegroundService.getLogger().warn("NFC Lock service is already running.");
                return;
            }
            // Set before startForegroundService, so a second start made before onCreate runs
            // already sees true and returns.
            SmartAccessNfcLockForegroundService.setRunning(true);
            ContextCompat.startForegroundService(context, createIntent(context));
        }

        public final void stop(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            if (!SmartAccessNfcLockForegroundService.isRunning()) {
                SmartAccessNfcLockForegroundService.getLogger().warn("NFC Lock service is already stopped.");
                return;
            }
            // Cleared before stopService. onDestroy clears it again when the platform tears the
            // service down.
            SmartAccessNfcLockForegroundService.setRunning(false);
            context.stopService(createIntent(context));
        }

        /**
         * Explicit intent for this class, used by both start and stop so they address the same
         * service.
         */
        private final Intent createIntent(Context context) {
            return new Intent(context, SmartAccessNfcLockForegroundService.class);
        }
    }

    static {
        // Named "smart_access". The static block runs at class load, before the helper loggers can
        // call getLogger.
        Logger smartAccessLogger = LoggerFactory.getLogger("smart_access");
        Intrinsics.checkExpressionValueIsNotNull(smartAccessLogger, "LoggerFactory.getLogger(\u2026nfig.SMART_ACCESS_LOGGER)");
        logger = smartAccessLogger;
    }

}
