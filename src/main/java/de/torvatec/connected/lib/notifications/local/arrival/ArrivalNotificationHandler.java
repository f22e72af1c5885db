/*
 * Posts a one-off notification when a trip reaches its destination. notifyArrival first cancels
 * the last-mile notification. It then builds a NotificationData under the arrived-at-destination
 * id: the destination name as title, a fixed localized body, a tap intent that opens the
 * navigation drawer screen, and a single walking-directions action to the destination's location.
 * The result goes straight to the LocalNotificationManager. If creating the walking-route intent
 * throws GenericException or IllegalStateException, the notification is still posted without that
 * button.
 */
package de.torvatec.connected.lib.notifications.local.arrival;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.errors.GenericException;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ArrivalNotificationHandler implements ArrivalNotifier {

    private final Context context;
    private final IntentFactory externalRouter;
    /**
     * Used both to cancel the last-mile notification and to post the arrival one, in that order.
     */
    private final LocalNotificationManager notificationSender;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;

    public ArrivalNotificationHandler(Context context, IntentFactory externalRouter,
            LocalNotificationManager notificationSender, DeviceInfo androidApiLevel,
            NotificationChannelSpec bmwNotificationChannel) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(externalRouter, "externalRouter");
        Intrinsics.checkParameterIsNotNull(notificationSender, "notificationSender");
        Intrinsics.checkParameterIsNotNull(androidApiLevel, "androidApiLevel");
        Intrinsics.checkParameterIsNotNull(bmwNotificationChannel, "bmwNotificationChannel");
        this.context = context;
        this.externalRouter = externalRouter;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
    }

    @Override
    public void notifyArrival(Destination destination) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        // Cancelling first means the last-mile notice is gone by the time the arrival notice is
        // posted, so the two are not shown together.
        notificationSender.cancelNotification(NotificationCategory.CAR_CLOUD_LAST_MILE.getValue());
        LocalNotificationManager localNotificationManager = notificationSender;
        int notificationId = NotificationCategory.SERVICE_ARRIVED_AT_DESTINATION.getValue();
        Context context = this.context;
        DeviceInfo deviceInfo = this.androidApiLevel;
        NotificationChannelSpec bmwNotificationChannel = this.bmwNotificationChannel;
        // The destination name becomes the notification title; the body text below is the same for
        // every destination.
        String name = destination.getName();
        String string = context.getString(R.string.current_trip_arrived_at_destination_notification_text);
        int ic_car = R.drawable.ic_car;
        int currentTripNotificationIconBackground = R.color.currentTripNotificationIconBackground;
        PendingIntent createPendingIntent = createPendingIntent();
        ArrayList createActions = createActions(context, destination);
        // The trailing mask and marker select the constructor's default arguments
        NotificationData notificationData = new NotificationData(context, deviceInfo, bmwNotificationChannel,
                notificationId, null, Integer.valueOf(
                ic_car), null, 0, false, true, name, string, createPendingIntent, null, null, null,
                currentTripNotificationIconBackground, createActions, 0, true, false, 1368528, null);
        // Posting happens synchronously inside notifyArrival; nothing is returned to the caller.
        localNotificationManager.postNotification(notificationData);
    }

    /**
     * Builds at most one action, so the result has either one element or none.
     */
    private final ArrayList<NotificationCompat.Action> createActions(Context context, Destination destination) {
        try {
            NotificationCompat.Action action = new NotificationCompat.Action.Builder(R.drawable.ic_walk,
                    (CharSequence) context.getString(R.string.show_walking_directions),
                    createNavigationIntent(destination.getLocation())).build();
            Intrinsics.checkExpressionValueIsNotNull(action, "NotificationCompat.Actio\u2026                ).build()");
            ArrayList<NotificationCompat.Action> actions = CollectionsKt.arrayListOf(new NotificationCompat.Action[]{action});
            return actions;
        } catch (GenericException e) {
            return new ArrayList();
        } catch (IllegalStateException e) {
            return new ArrayList();
        }
    }

    /**
     * Tapping the notification body opens the navigation drawer activity; request code 0 with
     * FLAG_UPDATE_CURRENT reuses any matching PendingIntent.
     */
    private PendingIntent createPendingIntent() {
        return PendingIntent.getActivity(this.context, 0, NavigationDrawerActivityIntentsKt.createIntent(this.context),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Does not catch anything itself; GenericException from the router propagates to
     * createActions.
     */
    private PendingIntent createNavigationIntent(LatLng latLng) throws GenericException {
        return PendingIntent.getActivity(this.context, 0, this.externalRouter.walkingRouteIntent(latLng),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
