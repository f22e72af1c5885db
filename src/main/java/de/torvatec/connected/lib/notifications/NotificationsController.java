package de.torvatec.connected.lib.notifications;

import android.annotation.SuppressLint;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controller for notifications setup.
 */
public final class NotificationsController implements NotificationRegistration {

    /**
     * Keeps a reference to the events that take place in the application, e.g. logout.
     */
    private final Session2 eventsProvider;

    /**
     * Provides the schedulers used for observing events.
     */
    private final SchedulerProvider schedulerProvider;

    /**
     * Handles the local notifications.
     */
    private final LocalNotificationManager localNotificationSender;

    /**
     * Console logger for errors.
     */
    private final Logger logger;

    /**
     * Here the {@link NotificationsController} is instantiated per attributes received.
     * <br>
     * @param eventsProvider {@link Session2}
     * @param schedulerProvider {@link SchedulerProvider}
     * @param localNotificationSender {@link LocalNotificationManager}
     */
    public NotificationsController(Session2 eventsProvider, SchedulerProvider schedulerProvider, LocalNotificationManager localNotificationSender) {
        Intrinsics.checkParameterIsNotNull(eventsProvider, "eventsProvider");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(localNotificationSender, "localNotificationSender");
        this.eventsProvider = eventsProvider;
        this.schedulerProvider = schedulerProvider;
        this.localNotificationSender = localNotificationSender;
        // Errors go to the logger named "console".
        Logger logger = LoggerFactory.getLogger("console");
        Intrinsics.checkExpressionValueIsNotNull(logger, "LoggerFactory.getLogger(LogConfig.CONSOLE_LOGGER)");
        this.logger = logger;
    }

    /**
     * Static accessor so the anonymous error consumer can reach the logger.
     */
    public static final Logger getLogger(NotificationsController controller) {
        return controller.logger;
    }

    @Override
    public void start() {
        subscribeToLogoutEvents();
    }

    /**
     * Subscribes to log out events and hands all notification categories to the local notification sender on each event.
     */
    @SuppressLint("RxLeakedSubscription")
    private void subscribeToLogoutEvents() {
        // The subscription is not stored or disposed, so it lasts as long as the logout stream
        // itself.
        this.eventsProvider.logoutEvents()
                .observeOn(this.schedulerProvider.backgroundScheduler())
                .subscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onLogout((Unit) o);
                    }

                    public final void onLogout(Unit unit) {
                        sendAllNotifications();
                    }
                }), (Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }

                    public final void onError(Throwable throwable) {
                        // In RxJava an error ends the subscription, so after this is logged, later
                        // logouts no longer post notifications.
                        getLogger(NotificationsController.this).error("Unable to register log out events", throwable);
                    }
                }));
    }

    public void sendAllNotifications() {
        // Passes every category in declaration order, so a newly added constant is included
        // automatically.
        List allNotificationCategories = kotlin.collections.ArraysKt.toList(NotificationCategory.values());
        localNotificationSender.cancelNotifications(allNotificationCategories);
    }

}
