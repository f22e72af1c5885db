/*
 * Drives debug navigation and sample notifications. start and stop push into two PublishRelays,
 * which are mapped to back and home navigation targets; observeEvents merges them into one stream,
 * passes it through observeOnMain and logs each event. Because PublishRelays do not replay, a
 * start or stop made before anything subscribes to observeEvents is lost. onRemoteMessage and
 * onPushNotification build sample notification data and hand it to the remote-notification handler
 * and the push-event listener.
 */
package de.torvatec.connected.lib.bender.debug;

import java.util.List;

import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.bender.notifications.SampleNotificationFactory;
import de.torvatec.connected.lib.bender.routes.NavigationBack;
import de.torvatec.connected.lib.bender.routes.NavigationHome;
import de.torvatec.connected.lib.bender.routes.NavigationTarget;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.notifications.local.remote.data.RemoteNotificationData;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.notifications.push.event.PushEventType;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DebugPushControllerImpl implements DebugPushController {

    private final RemoteNotificationHandler remoteNotificationHandler;
    private final PushEventListener smartAccessNotificationHandler;

    private final Logger logger;
    /**
     * Emissions are only triggers; BackRouteMapper discards the Boolean payload.
     */
    private final PublishRelay<Boolean> startRelay;
    private final PublishRelay<Boolean> stopRelay;
    private final Observable<NavigationBack> backRoutes;
    private final Observable<NavigationHome> homeRoutes;
    /**
     * This list is built once in the constructor, and every observeEvents call merges the same
     * list, so all subscribers share the underlying relays.
     */
    private final List<Observable<? extends NavigationTarget>> sources;

    public DebugPushControllerImpl(RemoteNotificationHandler remoteNotificationCoordinator,
                                   PushEventListener smartAccessNotificationCoordinator) {
        this.remoteNotificationHandler = remoteNotificationCoordinator;
        this.smartAccessNotificationHandler = smartAccessNotificationCoordinator;

        logger = LoggerFactory.getLogger("console");

        PublishRelay<Boolean> start = PublishRelay.create();
        startRelay = start;
        PublishRelay<Boolean> stop = PublishRelay.create();
        stopRelay = stop;

        backRoutes = startRelay.map(BackRouteMapper.INSTANCE);
        homeRoutes = stopRelay.map(HomeRouteMapper.INSTANCE);

        sources = CollectionsKt.listOf(backRoutes, homeRoutes);
    }

    @Override
    public Observable<NavigationTarget> observeEvents() {
        // merge keeps both sources live at once, so back and home targets arrive in the order that
        // start and stop are called.
        Observable<NavigationTarget> merged = Observable.merge(sources);

        Observable<NavigationTarget> routes = RxUtilsKt.observeOnMain(merged)
                .doOnEach(new Consumer<Notification<NavigationTarget>>() {

                    @Override
                    public void accept(Notification<NavigationTarget> notification) {
                        logNotification(notification);
                    }

                    public final void logNotification(Notification<NavigationTarget> it) {
                        NavigationTarget value = it.getValue();
                        // On an error notification getValue is null, so the error is logged
                        // instead; on completion both are null and the message ends in null.
                        logger.debug("NextRoute in DebugNotifications " + (value == null ? it.getError() : value));
                    }
                });
        return routes;
    }

    @Override
    public void onRemoteMessage(RemoteServiceType remoteNotificationType) {
        // Every debug remote message is reported with status DELIVERED, whatever the service type.
        RemoteNotificationData notificationData = new RemoteNotificationData(
                remoteNotificationType, RemoteExecutionStatus.DELIVERED);

        remoteNotificationHandler.showNotification(notificationData);
    }

    @Override
    public void start() {
        // The value true is arbitrary; any emission becomes a NavigationBack.
        startRelay.accept(true);
    }

    @Override
    public void onPushNotification(PushEventType smartAccessNotificationType) {
        smartAccessNotificationHandler.onPushMessage(
                SampleNotificationFactory.Companion.createNotification(smartAccessNotificationType));
    }

    @Override
    public void stop() {
        // HomeRouteMapper turns this emission into a NavigationHome.
        stopRelay.accept(true);
    }
}
