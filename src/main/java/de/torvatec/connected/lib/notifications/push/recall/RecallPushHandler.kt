package de.torvatec.connected.lib.notifications.push.recall

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.TaskStackBuilder
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.common.util.device.DeviceInfo
import de.torvatec.connected.lib.common.extensions.ObjectUtils
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec
import de.torvatec.connected.lib.notifications.local.channel.NotificationData
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager
import de.torvatec.connected.lib.notifications.push.message.RecallMessage
import de.torvatec.connected.lib.ah.intent.NavigationTarget
import de.torvatec.connected.lib.ah.intent.UriRouter
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Turns recall push messages into local notifications that open the recall detail screen.
 */
class RecallPushHandler(
  private val context: Context,
  private val notificationSender: LocalNotificationManager,
  private val androidApiLevel: DeviceInfo,
  private val bmwNotificationChannel: NotificationChannelSpec
): ServiceMessageListener {

  private val logger: Logger = LoggerFactory.getLogger("console")

  override fun handle(messageTransferObject: RecallMessage) {

    val action = messageTransferObject.action

    // A null action leaves the target null, so the message goes to the warning branch.
    val navigationTarget = action?.let { UriRouter.parseRoute(it) as? NavigationTarget.RecallDetail }

    if (ObjectUtils.isNotNull(navigationTarget)) {

      // The hash of the action string serves as notification id, so a repeated action replaces the
      // earlier notification; two actions whose hashes collide also share one.
      val id = messageTransferObject.action?.hashCode() ?: 0

      val title = context.getString(R.string.recall_push_notification_title)
      val notificationText = messageTransferObject.message
      val smallIcon = R.drawable.ic_recall_notification
      val largeIcon = R.mipmap.ic_app_launcher
      val colorId = R.color.recallNotificationColor
      // Only recall detail routes reach this point; any other route takes the warning branch.
      val tapAction = buildContentIntent(id, navigationTarget as NavigationTarget.RecallDetail)

      // Positional, as the Java class takes them: no tag, default priority, auto cancel, big style,
      // no sound, the default vibration, no actions, visibility 1, not silent, alerting each time.
      val data = NotificationData(context, androidApiLevel, bmwNotificationChannel, id,
          null, smallIcon, largeIcon, 0,
          true, true, title, notificationText,
          tapAction, null, null, longArrayOf(0L, 200L), colorId, ArrayList(), 1, false, false)

      notificationSender.postNotification(data)
    } else {
      logger.warn("Invalid action received for Recall push notification: ${messageTransferObject.action}")
    }
  }

  /**
   * Create a tap action with TaskStackBuilder so callback intent can be provided to the application.
   */
  private fun buildContentIntent(id: Int, recallDetail: NavigationTarget.RecallDetail): PendingIntent {
    val stackBuilder = TaskStackBuilder.create(context)
    stackBuilder.addNextIntentWithParentStack(recallDetail.intent(context, null))
    // Using the notification id as request code keeps pending intents of different recalls apart;
    // FLAG_UPDATE_CURRENT refreshes the extras of a repeated one.
    return stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT)!!
  }
}
