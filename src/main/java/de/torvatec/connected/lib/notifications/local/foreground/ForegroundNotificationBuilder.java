/*
 * Builds the fixed notification for the SERVICE_A4A_FOREGROUND category. Its title and text come
 * from string resources, and it uses the connection icon on its own background color. It also
 * passes the app launcher mipmap in the slot the other builders leave null. It carries no actions,
 * and tapping it opens StartupActivity. Each call builds a new NotificationData from the same
 * inputs; nothing is cached between calls.
 */
package de.torvatec.connected.lib.notifications.local.foreground;

import android.app.PendingIntent;
import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundNotificationBuilder implements ForegroundNotificationFactory {
    private final Context context;
    private final DeviceInfo androidApiLevel;
    private final NotificationChannelSpec bmwNotificationChannel;

    public ForegroundNotificationBuilder(Context context, DeviceInfo androidApiLevel,
            NotificationChannelSpec bmwNotificationChannel) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(androidApiLevel, "androidApiLevel");
        Intrinsics.checkParameterIsNotNull(bmwNotificationChannel, "bmwNotificationChannel");
        this.context = context;
        this.androidApiLevel = androidApiLevel;
        this.bmwNotificationChannel = bmwNotificationChannel;
    }

    @Override
    public NotificationData createNotification() {
        // A fixed id, so reposting this notification replaces the earlier one instead of adding
        // another.
        int notificationId = NotificationCategory.SERVICE_A4A_FOREGROUND.getValue();
        Context context = this.context;
        DeviceInfo deviceInfo = this.androidApiLevel;
        NotificationChannelSpec bmwNotificationChannel = this.bmwNotificationChannel;
        String string = context.getString(R.string.a4a_notification_title);
        String string2 = context.getString(R.string.a4a_notification_text);
        int ic_connection_notification = R.drawable.ic_connection_notification;
        int btForegroundNotificationIconBackground = R.color.btForegroundNotificationIconBackground;
        // The trailing mask and marker select the constructor's default arguments
        return new NotificationData(context, deviceInfo, bmwNotificationChannel, notificationId, null, Integer.valueOf(
                ic_connection_notification), Integer.valueOf(R.mipmap.ic_app_launcher), 0, false, true, string, string2,
                createPendingIntent(context), null, null, null, btForegroundNotificationIconBackground, null, 0, true,
                false, 1499536, null);
    }

    /**
     * Flags 0 instead of FLAG_UPDATE_CURRENT: an existing matching PendingIntent is returned
     * unchanged. This is harmless here because the startup intent carries nothing that varies
     * between calls.
     */
    private PendingIntent createPendingIntent(Context context) {
        return PendingIntent.getActivity(context, 0, StartupActivity.Companion.createIntent(context), 0);
    }
}
