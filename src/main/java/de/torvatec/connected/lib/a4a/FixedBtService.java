/*
 * Runs a Bluetooth service whose foreground state is driven by its start intents. An EXTRA_COMMAND
 * of COMMAND_STOP_FOREGROUND tears the service down. Otherwise an EXTRA_NOTIFICATION parcelable
 * puts it in the foreground and also starts NotificationService. Both paths post under the same
 * per-instance notification id.
 */
package de.torvatec.connected.lib.a4a;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.sysalio.connected.core.services.accessory.BtService;
import com.sysalio.connected.core.services.accessory.NotificationService;
import com.sysalio.connected.internal.util.NotificationIdGenerator;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelId;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bluetooth service that enters the foreground with the notification passed in its start intent
 * and leaves it again on a stop command.
 */
public final class FixedBtService extends BtService {
  /**
   * This id is drawn once when the instance is created, so start and stop post under the same id.
   * The silent stop notification therefore replaces the started one rather than adding a second.
   */
  private final int notificationId = NotificationIdGenerator.INSTANCE.generateId();

  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    // START_STICKY lets the system restart the service with a null intent, and such an intent is
    // ignored here.
    if (intent != null) {
      final String command = intent.getStringExtra("EXTRA_COMMAND");

      if (Intrinsics.areEqual((Object) command,
          (Object) "COMMAND_STOP_FOREGROUND")) {
        FixedBtService.this.stop();
      } else {
        final Notification notification =
            intent.getParcelableExtra("EXTRA_NOTIFICATION");
        // An intent that carries neither the stop command nor a notification changes nothing.
        if (notification != null) {
          FixedBtService.this.start(notification);
        }
      }
    }
    return START_STICKY;
  }

  private final void start(Notification notification) {
    startForeground(notificationId, notification);
    startService(new Intent(this, NotificationService.class));
  }

  private final void stop() {
    // From Android O on, enter the foreground with a silent notification before stopping.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      final Context context = this;
      final Notification notification = new NotificationCompat.Builder(context,
          NotificationChannelId.SILENT_FOREGROUND_SERVICE_CHANNEL_ID.getValue())
          .setSmallIcon(ResourceIds.DrawableIds.ic_connection_notification).build();
      startForeground(notificationId, notification);
    }

    stopSelf();
  }
}
