/*
 * Extends the ExoPlayer PlayerNotificationManager with a playback notification whose previous and
 * next buttons are custom broadcast actions forwarded to the AudioPlayer. getActions filters the
 * library's action list using three externally set flags plus the playlist's hasNext, and
 * getActionIndicesForCompactView derives the compact buttons from that same list.
 * createNotification makes sure a silent channel exists on API 26 and above before building, and
 * showPlayerItem posts a notification for a media item directly and reports it to an optional
 * listener. NotificationActionProvider supplies the previous and next actions and routes their
 * presses to audioPlayer.
 */
package de.torvatec.connected.lib.audio.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.audio.playback.MediaItem
import de.torvatec.connected.lib.audio.playback.PlayerTrigger
import de.torvatec.connected.lib.audio.player.AudioPlayer

class StreamingNotificationManager(
        private val context: Context,
        private val channelId: String,
        private val notificationId: Int,
        mediaDescriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter,
        private val audioPlayer: AudioPlayer
) : PlayerNotificationManager(
        context,
        channelId,
        notificationId,
        mediaDescriptionAdapter,
        NotificationActionProvider(
                audioPlayer
        )
) {
    /**
     * These flags are read by getActions on each rebuild; assigning them does not refresh the
     * notification by itself.
     */
    var nextEnabled = true
    var prevEnabled = true
    var nextTrackAvailable = true
    /**
     * Used to post and cancel under the same notification id that is passed to the base class.
     */
    private val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(context)

    companion object

    /**
     * Per-instance guard so the channel is registered at most once for each manager object.
     */
    private var channelCreated = false
    /**
     * Receives each notification built by showPlayerItem; null means no callback.
     */
    private var notificationUpdateListener: ((Notification) -> Unit)? = null

    fun setNotificationUpdateListener(listener: ((Notification) -> Unit)?) {
        notificationUpdateListener = listener
    }

    override fun getActions(player: Player): List<String> {
        val actions = super.getActions(player)
        // Example: nextEnabled and nextTrackAvailable true with no next playlist entry removes
        // next; with nextTrackAvailable false, next stays even at the end of the playlist.
        if (!nextEnabled || (nextTrackAvailable && !audioPlayer.playlist.hasNext())) {
            actions.remove("de.torvatec.connected.lib.exoplayer.next")
        }
        // Prev is removed and then re-added at index 0, so when enabled it always leads the list
        // wherever the base class placed it.
        actions.remove("de.torvatec.connected.lib.exoplayer.prev")
        if (prevEnabled) {
            actions.add(0, "de.torvatec.connected.lib.exoplayer.prev")
        }
        // Once playback has ended neither play nor pause is offered.
        if (player.playbackState == Player.STATE_ENDED) {
            actions.remove(
                    "com.google.android.exoplayer.play"
            )
            actions.remove("com.google.android.exoplayer.pause")
        }
        return actions
    }

    /**
     * Indices point into the list from getActions, so both must see the same flags and player
     * state; for example [prev, play, next] yields [0, 1, 2].
     */
    override fun getActionIndicesForCompactView(player: Player): IntArray {
        val indices = ArrayList<Int>()
        getActions(player).forEachIndexed { i, it ->
            when (it) {
                "com.google.android.exoplayer.play",
                "com.google.android.exoplayer.pause",
                "de.torvatec.connected.lib.exoplayer.next",
                "de.torvatec.connected.lib.exoplayer.prev" -> indices.add(i)
            }
        }
        return indices.toIntArray()
    }

    /**
     * Widened to public so PlayerService can build the first foreground notification itself.
     */
    public override fun createNotification(player: Player?, largeIcon: Bitmap?): Notification {
        createNotificationChannel()
        return super.createNotification(player, largeIcon)
    }

    fun cancelNotification() {
        // Cancels by id through NotificationManagerCompat, apart from the base class's player
        // binding.
        notificationManagerCompat.cancel(notificationId)
    }

    fun showPlayerItem(
            player: Player,
            playerItem: MediaItem
    ) {
        val duration = playerItem.trackInfo?.duration
        // Example: a duration of 0 turns the chronometer off; null or any other value, such as
        // 180000, turns it on.
        setUseChronometer(duration == null || duration != 0L)
        val notification = createNotification(player = player, largeIcon = playerItem.coverImage)
        // Posted immediately rather than waiting for the base class to refresh.
        notificationManagerCompat.notify(notificationId, notification)
        notificationUpdateListener?.invoke(notification)
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelCreated) {
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = context.getString(
                    R.string.notification_channel_name_streaming
            )
            val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
            // Public lock screen visibility with no sound, lights or vibration keeps track changes
            // silent.
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setSound(null, null)
            channel.enableLights(false)
            channel.enableVibration(false)
            mNotificationManager.createNotificationChannel(channel)
            channelCreated = true
        }
    }

    /**
     * Passed to the base class as its custom action receiver; the same action strings are filtered
     * and ordered in getActions.
     */
    class NotificationActionProvider(private val audioPlayer: AudioPlayer) : PlayerNotificationManager.CustomActionReceiver {

        override fun getCustomActions(player: Player?): List<String> {
            return listOf(
                    "de.torvatec.connected.lib.exoplayer.prev",
                    "de.torvatec.connected.lib.exoplayer.next"
            )
        }

        override fun createCustomActions(context: Context): Map<String, NotificationCompat.Action> {
            // setPackage limits both broadcasts to this app's own package.
            val prevIntent =
                    Intent("de.torvatec.connected.lib.exoplayer.prev").setPackage(context.packageName)
            val nextIntent =
                    Intent("de.torvatec.connected.lib.exoplayer.next").setPackage(context.packageName)
            // Both PendingIntents use request code 0 but different actions, so they do not replace
            // each other; FLAG_CANCEL_CURRENT replaces an earlier intent with the same action.
            return mapOf(
                    Pair(
                            "de.torvatec.connected.lib.exoplayer.prev",
                            NotificationCompat.Action(
                                    R.drawable.exo_notification_previous,
                                    context.getString(
                                            R.string.exo_controls_previous_description
                                    ),
                                    PendingIntent.getBroadcast(
                                            context, 0, prevIntent, PendingIntent.FLAG_CANCEL_CURRENT
                                    )
                            )
                    ),
                    Pair(
                            "de.torvatec.connected.lib.exoplayer.next",
                            NotificationCompat.Action(
                                    R.drawable.exo_notification_next,
                                    context.getString(
                                            R.string.exo_controls_next_description
                                    ),
                                    PendingIntent.getBroadcast(
                                            context, 0, nextIntent, PendingIntent.FLAG_CANCEL_CURRENT
                                    )
                            )
                    )
            )
        }

        /**
         * Both presses carry the notification trigger; any other action string is ignored.
         */
        override fun onCustomAction(player: Player?, action: String?, intent: Intent?) {
            val trigger = PlayerTrigger.NotificationTrigger.instance
            when (action) {
                "de.torvatec.connected.lib.exoplayer.prev" -> {
                    audioPlayer.previous(trigger)
                }
                "de.torvatec.connected.lib.exoplayer.next" -> {
                    audioPlayer.next(trigger)
                }
            }
        }
    }
}
