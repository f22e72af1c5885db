/*
 * Runs as the foreground service for a watch accessory agent. It accepts every non-null peer
 * connection request, hands a successful IGearSocket to the injected GearConnection, and watches
 * that socket's data stream, stopping itself when the stream completes or fails. The service also
 * stops itself when the SDK cannot be initialised or a connection attempt fails. Subclasses only
 * pick the provider type and socket class. Dependencies are injected in the constructor, and
 * onDestroy releases the socket watch, the connection and the injector.
 */
package de.torvatec.connected.lib.gear_watch.providers;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgent;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.gear_watch.connection.GearConnection;
import de.torvatec.connected.lib.gear_watch.sockets.IGearSocket;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

import kotlin.NoWhenBranchMatchedException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for samsung service providers
 */
public class GearBaseServiceProvider extends SAAgent {

    /**
     * These fields are public so the members injector can assign them. They stay null until the
     * constructor's inject call.
     */
    public SA samsungAccessory;

    public GearConnection gearRouter;

    public Analytics analyticsSender;

    public DeviceInfo androidApiLevel;

    public NotificationChannelSpec notificationChannel;

    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Starts out already disposed, so dispose() in onServiceConnectionResponse and onDestroy is
     * harmless before any connection exists.
     */
    private io.reactivex.disposables.Disposable socketDisposable;

    public GearBaseServiceProvider(GearProviderType provider, Class<? extends SASocket> socketClass) {
        super(provider.getType(), socketClass);
        socketDisposable = io.reactivex.disposables.Disposables.disposed();
        // Must come before sendAnalyticsForServiceStarted, because analyticsSender is only set by
        // this injection.
        AppComponentHolder.getInstance().getGearWatchInjector().inject(this);
        sendAnalyticsForServiceStarted(provider);
    }

    @Override
    public void onCreate() {
        logger.debug("onCreate");
        // The service is promoted to the foreground before SAAgent's own onCreate runs. The
        // notification id is the GEAR_FOREGROUND value, the same id built into the notification.
        startForeground(NotificationCategory.GEAR_FOREGROUND.getValue(), createNotification(this));
        super.onCreate();
        try {
            samsungAccessory.initialize(this);
        } catch (SsdkUnsupportedException exception) {
            logger.error("Error initializing accessory", exception);
            // Without a working accessory SDK the agent cannot serve peers, so the service ends
            // itself.
            stopSelf();
        }
    }

    @Override
    protected void onFindPeerAgentsResponse(SAPeerAgent[] agents, int result) {
        super.onFindPeerAgentsResponse(agents, result);
        logger.debug("onFindPeerAgentsResponse -> result: " + result + ", agents: " + agents);
    }

    @Override
    protected void onServiceConnectionRequested(SAPeerAgent agent) {
        logger.debug("onServiceConnectionRequested -> agent: " + agent);
        // A non-null agent is accepted as it is; a null agent gets no answer at all.
        if (agent != null) {
            acceptServiceConnectionRequest(agent);
        }
    }

    @Override
    protected void onServiceConnectionResponse(SAPeerAgent agent, SASocket socket, int result) {
        logger.debug("onServiceConnectionResponse -> result: " + result + "; agent: " + agent + "; socket: " + socket);
        // Any other outcome, including success with a socket that is not an IGearSocket, stops the
        // service.
        if (result == CONNECTION_SUCCESS && socket instanceof IGearSocket) {
            IGearSocket gearSocket = (IGearSocket) socket;
            gearRouter.connect(gearSocket);
            // Ends the watch on any earlier socket, so only the socket just connected to
            // gearRouter can stop the service.
            socketDisposable.dispose();
            // The RxJava 1 stream is bridged to RxJava 2. materialize turns completion and error
            // into plain items, so both reach the first handler and stop the service; data items
            // are ignored here.
            socketDisposable = hu.akarnokd.rxjava.interop.RxJavaInterop
                    .toV2Observable(gearSocket.onDataReceived())
                    .materialize()
                    .subscribe(notification -> {
                        if (notification.isOnComplete() || notification.isOnError()) {
                            stopSelf();
                        }
                    }, error -> {
                        // Because materialize carries upstream errors as items, this handler would
                        // only see a failure thrown inside the first handler.
                        logger.error("materialize error that should never occur", error);
                    });
        } else {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void onDestroy() {
        logger.debug("onDestroy");
        super.onDestroy();
        // The socket watch is disposed before the router disconnects. The injector is cleared
        // last, after the injected fields have been used.
        socketDisposable.dispose();
        gearRouter.disconnect();

        AppComponentHolder.getInstance().clearGearWatchInjector();
    }

    private void sendAnalyticsForServiceStarted(GearProviderType gearProviderType) {
        AnalyticsEvent eventsToSend;
        // Each provider type maps to exactly one "started" event. The default branch throws, and
        // it is reached only by an enum constant that has no case here.
        switch (gearProviderType) {
            case WATCH_APP:
                eventsToSend = AnalyticsEvent.SAMSUNG_GEAR_APP_STARTED;
                break;
            case WATCH_WIDGET:
                eventsToSend = AnalyticsEvent.SAMSUNG_GEAR_WIDGET_STARTED;
                break;
            case WATCH_FACE:
                eventsToSend = AnalyticsEvent.SAMSUNG_GEAR_WATCH_FACE_STARTED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        analyticsSender.track(eventsToSend);
    }

    private Notification createNotification(Context context) {
        // Uses the injected device info and channel spec, so it depends on the constructor's
        // injection. The title and description come from string resources.
        return new NotificationData(context,
                androidApiLevel,
                notificationChannel,
                NotificationCategory.GEAR_FOREGROUND.getValue(),
                null,
                R.drawable.ic_watch,
                null, 0, false,
                false,
                context.getString(R.string.samsung_gear_foreground_notification_title),
                context.getString(R.string.samsung_gear_foreground_notification_description),
                null,
                null,
                null,
                null,
                0,
                null, 0,
                true,
                true,
                // default-argument mask and marker
                521168, null).build();
    }
}
