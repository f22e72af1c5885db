package de.torvatec.connected.lib.notifications.local.sender

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import de.torvatec.connected.lib.notifications.NotificationCategory
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec
import de.torvatec.connected.lib.notifications.local.channel.NotificationData
import de.torvatec.connected.lib.notifications.registry.NotificationPoster
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Posts and cancels local notifications, mirroring each post and cancel in the notification
 * tracker so it matches what the system shows.
 */
class LocalNotificationSender(
    private val context: Context,
    private val notificationTracker: NotificationPoster
) : LocalNotificationManager {

    private val logger: Logger = LoggerFactory.getLogger("app")

    /**
     * Post notification with specified [notificationData].
     */
    override fun postNotification(notificationData: NotificationData) {
        val id = notificationData.notificationId
        logger.debug("Sending new notification with ID $id")
        showNotification(id, notificationData)
    }

    /**
     * Cancels notification with specified [id].
     */
    override fun cancelNotification(id: Int) {
        cancelTaggedNotification(id, null)
    }

    /**
     * Cancels notification with specified [id].
     * @param tag - Optional tag to be passed to underlying [NotificationManager].
     */
    override fun cancelTaggedNotification(id: Int, tag: String?) {
        logger.debug("Canceling notification with id $id and optional tag $tag")
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A null tag cancels only the notification posted with that id and no tag; a tagged
        // notification needs the same tag here.
        notificationManager.cancel(tag, id)
        // The tracker is updated even if nothing was showing under this id.
        notificationTracker.cancel(id)
    }

    /**
     * Cancels a set of Notifications by [NotificationCategory.value].
     */
    override fun cancelNotifications(notificationIds: List<NotificationCategory>) {
        // An empty list does nothing.
        for (id in notificationIds) {
            cancelNotification(id.value)
        }
    }

    /**
     * Builds the notification and posts it to the NotificationManager.
     *
     * @param id               Notification id.
     * @param notificationData Builder data for this notification.
     */
    private fun showNotification(id: Int, notificationData: NotificationData) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = notificationData.build()

        // Channels exist only from API 26; on older versions notify works without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before notify on API 26 and later, or the notification is not
            // shown.
            ensureChannel(notificationManager, notificationData.notificationChannel)
        }
        // The tag and id together identify the notification, so cancelling it later needs the same
        // tag.
        notificationManager.notify(notificationData.notificationTag, id, notification)

        // The tracker records the id only after the system has been asked to post it.
        notificationTracker.post(id, notification)
    }

    /**
     * Declare the channel your app will post notifications to, along with its many and optional other properties.
     */
    private fun ensureChannel(
        notificationManager: NotificationManager,
        notificationChannel: NotificationChannel
    ) {
        logger.debug("Ensure notification channel ${notificationChannel.id}")
        // Creating a channel with an existing id does not add a second channel; it can update its
        // name and description, which the locale refresh relies on.
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Re-assigns the strings of notification channels to the new locale.
     */
    override fun onLocaleChanged(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Recreating these channels with the new resources refreshes their localized strings
        // without changing user-set importance.
        listOf(
            NotificationChannelSpec.VitalNotificationChannel(context.resources),
            NotificationChannelSpec.TtlNotificationChannel(context.resources),
            NotificationChannelSpec.SilentForegroundServiceChannel(context.resources)
        )
            .forEach { ensureChannel(notificationManager, it.channel) }
    }

    override fun cancelAll() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager = with(context) {
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        // Only this channel is removed; channels of other notifications stay.
        val channels = listOf("PP_CHANNEL_ID")

        for (channel in channels) {
            val notificationChannel = notificationManager.getNotificationChannel(channel)
            // The null check skips a channel that was never created or was already deleted.
            if (notificationChannel != null) {
                notificationManager.deleteNotificationChannel(notificationChannel.id)
            }
        }
    }

}
