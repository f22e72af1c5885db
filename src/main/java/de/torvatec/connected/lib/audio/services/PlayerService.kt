/*
 * Runs audio playback as a bound Android service that keeps a media notification and foreground
 * mode in step with the player. onCreate injects dependencies, initializes the AudioPlayer, starts
 * a media session, configures the StreamingNotificationManager and subscribes to player streams
 * before entering foreground with a first notification. onDestroy clears those subscriptions first
 * and then stops playback and releases the session and notification. Player states drive
 * foreground entry and exit, STOPPED or FINISHED schedules a delayed removal of the notification,
 * and each playlist selection rebuilds the notification through TrackChangeObserver. The fields
 * notification, isForeground and notificationShown are shared by all of these callbacks.
 */
package de.torvatec.connected.lib.audio.services

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.audio.playback.PlayerState
import de.torvatec.connected.lib.audio.playback.PlayerTrigger
import de.torvatec.connected.lib.audio.playback.Playlist
import de.torvatec.connected.lib.audio.player.AudioPlayer
import de.torvatec.connected.lib.audio.player.ExoAudioPlayer
import de.torvatec.connected.lib.audio.player.MediaSessionController
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.notifications.NotificationCategory
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.slf4j.LoggerFactory

/**
 * A bound service which manages the playback lifecycle e.g. starting and stopping foreground mode.
 */
class PlayerService : Service() {

    /**
     * These three public lateinit fields are filled by the inject call in onCreate; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var audioPlayer: AudioPlayer
    lateinit var notificationManager: StreamingNotificationManager
    lateinit var mediaDescriptionMetadataAdapter: MediaDescriptionProvider
    /**
     * Built in onCreate after audioPlayer is initialized; its session token is handed to the
     * notification manager in setupNotifications, so it must exist before that call.
     */
    private lateinit var mediaSessionController: MediaSessionController
    /**
     * Holds every subscription the service makes; it is cleared first in onDestroy so no stream
     * callback runs against a destroyed session or notification manager.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Last notification built or started; it is reused when playback resumes so startForeground
     * can be called before the current track's notification is rebuilt.
     */
    private var notification: Notification? = null
    /**
     * True between a startForeground call and the next stopForeground, so state changes toggle
     * foreground mode only on transitions.
     */
    private var isForeground = false
    /**
     * Whether the notification manager is currently attached to the player; setNotificationShown
     * uses it to ignore repeated requests.
     */
    private var notificationShown = false

    /**
     * Returned to every client from onBind; it exposes no members of its own.
     */
    private val binder = LocalBinder()
    private val logger = LoggerFactory.getLogger("app")

    private companion object {
        // Removal waits five seconds after STOPPED or FINISHED; any newer state within that window
        // cancels the pending removal through switchMap.
        private const val REMOVE_NOTIFICATION_DELAY_MS = 5000L
    }

    /**
     * Throws ClassCastException if the current player is any other AudioPlayer implementation;
     * notification and track updates rely on it being an ExoAudioPlayer.
     */
    private val exoBasePlayer
        get() = audioPlayer.player as ExoAudioPlayer

    /**
     * Being an inner class, each binder holds a reference to this service instance.
     */
    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    // Android lifecycle methods

    override fun onCreate() {
        super.onCreate()
        logger.debug("Creating player service")
        // Created before injection and before any subscription, since setupNotifications and
        // observePlayerState add to it.
        compositeDisposable = CompositeDisposable()

        // Injection must precede every use of the lateinit fields below.
        AppComponentHolder.getInstance().appComponent.inject(this)

        audioPlayer.initialize()

        mediaSessionController = MediaSessionController(
                audioPlayer,
                MediaSessionCompat(this, "Alexa Streaming"),
                mediaDescriptionMetadataAdapter
        )
        mediaSessionController.start()

        // Order matters here: the notification manager needs the media session token, and
        // startForegroundNotification reads exoBasePlayer, which needs an initialized player.
        setupNotifications()

        observePlayerState()

        // Enters foreground right away on creation, whatever the current player state is.
        startForegroundNotification()
    }

    override fun onDestroy() {
        compositeDisposable.clear()

        // The player is stopped after the subscriptions are cleared, so the resulting state change
        // no longer reaches the foreground and removal logic.
        audioPlayer.stopForReason("Android service destroyed")
        logger.debug("Destroying player service")
        mediaSessionController.destroy()

        // Cancelled directly, because the delayed removal stream was disposed with the other
        // subscriptions.
        notificationManager.cancelNotification()

        super.onDestroy()
    }

    // Service internal setup methods

    private fun setupNotifications() {
        notificationManager
                .setMediaSessionToken(mediaSessionController.mediaSession.sessionToken)
        notificationManager
                .setSmallIcon(R.drawable.ic_car)
        // A non-ongoing notification can be swiped away once the service has left foreground,
        // which ends in onNotificationCancelled.
        notificationManager.setOngoing(false)
        // The explicit String? cast passes null, which leaves out the stop action.
        notificationManager
                .setStopAction(null as String?)
        // Zero increments remove the rewind and fast-forward buttons.
        notificationManager.setRewindIncrementMs(0L)
        notificationManager.setFastForwardIncrementMs(0L)
        notificationManager.setUseNavigationActions(false)
        // Each time the playlist items change, switchMap drops the old selection stream and
        // follows the current selection, so only the latest selection updates the notification.
        compositeDisposable.add(
                audioPlayer
                        .observeItemsChanged()
                        .switchMap { _ -> audioPlayer.playlist.observeSelection() }
                        .subscribe(
                                TrackChangeObserver(notificationManager, this),
                                Consumer { throwable ->
                                    logger.error("Playlist item observing failed", throwable)
                                }))
        // Keeps the notification field current with every notification built by showPlayerItem, so
        // a later startForeground uses the latest track.
        notificationManager.setNotificationUpdateListener { notification -> this.notification = notification }
        notificationManager.setNotificationListener(
                object : PlayerNotificationManager.NotificationListener {
                    // Called by the library when it posts the notification; the service enters
                    // foreground with it.
                    override fun onNotificationStarted(notificationId: Int, notification: Notification) {
                        this@PlayerService.notification = notification
                        isForeground = true
                        startForeground(
                                NotificationCategory.STREAMING.value,
                                notification
                        )
                    }

                    // Dismissing the notification stops playback with the notification trigger and
                    // stops the service.
                    override fun onNotificationCancelled(notificationId: Int) {
                        audioPlayer.stop(PlayerTrigger.NotificationTrigger.instance)
                        stopSelf()
                    }
                })
        // Control presses from the notification go to PlaybackEventListener, which is given the
        // audioPlayer.
        notificationManager.setControlDispatcher(
                PlaybackEventListener(
                        audioPlayer
                ))
    }

    private fun startForegroundNotification() {
        // Built from the current ExoPlayer before any track has been shown; the null large icon
        // leaves cover art out of this first notification.
        notification = notificationManager.createNotification(exoBasePlayer.player, null)
        setNotificationShown(true)
        isForeground = true
        startForeground(
                NotificationCategory.STREAMING.value,
                notification
        )
    }

    private fun observePlayerState() {
        compositeDisposable.add(
                audioPlayer
                        .observeState()
                        .subscribe(
                                Consumer { currentState ->
                                    when (currentState) {
                                        // Throwing inside the subscriber ends this state
                                        // subscription, so later states are no longer handled
                                        // here.
                                        PlayerState.UNINITIALIZED -> {
                                            throw Error("Player should have been initialized")
                                        }
                                        PlayerState.PLAYING,
                                        PlayerState.BUFFER_UNDERRUN -> {
                                            // Note: The service is set into foreground with the last known notification
                                            // It will set the current track notification as soon as it is created
                                            // If the service was previously in foreground, this is a no-op
                                            setNotificationShown(true)
                                            // Example: PAUSED clears isForeground, so a following
                                            // PLAYING calls startForeground again with the stored
                                            // notification; PLAYING twice in a row calls it only
                                            // once.
                                            if (!isForeground && notification != null) {
                                                isForeground = true
                                                startForeground(NotificationCategory.STREAMING.value, notification!!)
                                            }
                                        }
                                        PlayerState.IDLE,
                                        PlayerState.PAUSED,
                                        PlayerState.STOPPED,
                                        PlayerState.FINISHED -> {
                                            // stopForeground(false) leaves the notification
                                            // visible; its removal is handled by the delayed
                                            // stream below.
                                            if (isForeground) {
                                                isForeground = false
                                                stopForeground(false)
                                            }
                                        }
                                        else -> logger.debug("Player service does not handle player state $currentState")
                                    }
                                },
                                Consumer { throwable ->
                                    logger.error(
                                            "Player state observing failed",
                                            throwable
                                    )
                                }))
        // A second subscription to the same state stream: it emits true five seconds after STOPPED
        // or FINISHED unless a newer state arrives first, and false at once for every other state.
        val removeNotificationObservable =
                audioPlayer
                        .observeState()
                        .switchMap { state ->
                            if (state == PlayerState.STOPPED || state == PlayerState.FINISHED) {
                                // Example: a skippable live item at index 2 keeps the
                                // notification; the same item at index 0, or a non-live one, lets
                                // it be removed.
                                val currentItem = audioPlayer.playlist.getCurrentItem()
                                var removeNotification = true
                                // If there is a previous track, the notification is kept
                                if (currentItem?.isSkippable == true &&
                                        audioPlayer.playlist.getCurrentIndex() > 0 &&
                                        currentItem.isLive) {
                                    logger.debug(
                                            "Not removing the player notification because a previous track is present"
                                    )
                                    removeNotification = false
                                }
                                // The delay runs on RxJava's computation scheduler by default;
                                // observeOnMain then sets the thread that the subscriber runs on.
                                Observable
                                        .just(removeNotification)
                                        .delay(
                                                REMOVE_NOTIFICATION_DELAY_MS,
                                                TimeUnit.MILLISECONDS
                                        )
                            } else {
                                // A non-terminal state replaces a pending delayed true with an
                                // immediate false, so the notification stays.
                                Observable.just(false)
                            }
                        }
                        .observeOnMain()

        compositeDisposable.add(
                removeNotificationObservable.subscribe(
                        Consumer { shouldRemoveNotification ->
                            if (shouldRemoveNotification) {
                                logger.debug("Removing the player notification")
                                // This leaves notificationShown false, so the next PLAYING or
                                // BUFFER_UNDERRUN attaches the player again.
                                setNotificationShown(false)
                            }
                        },
                        Consumer { throwable ->
                            logger.error(
                                    "Player state observing failed", throwable
                            )
                        }))
    }

    /**
     * The manager is touched only when the value changes, so repeated PLAYING states do not set
     * the player again.
     */
    private fun setNotificationShown(shown: Boolean) {
        if (notificationShown != shown) {
            notificationShown = shown
            if (notificationShown) {
                notificationManager.setPlayer(exoBasePlayer.player)
            } else {
                notificationManager.setPlayer(null)
                notificationManager.cancelNotification()
            }
        }
    }

    /**
     * Updates the notification when a new playlist item is selected
     */
    private class TrackChangeObserver(
            private val notificationManager: StreamingNotificationManager,
            private val service: PlayerService
    ) : Consumer<Playlist.PlaylistItem> {

        /**
         * Entry point for the selection subscription set up in setupNotifications.
         */
        override fun accept(t: Playlist.PlaylistItem) {
            onTrackChanged(t)
        }

        fun onTrackChanged(playlistItem: Playlist.PlaylistItem) {
            val mediaItem = playlistItem.item
            service.logger.debug("Changing to track ${mediaItem.id}")
            // Skippable items enable both next and previous; getActions in
            // StreamingNotificationManager reads these flags when the notification is rebuilt.
            notificationManager.nextEnabled = mediaItem.isSkippable
            notificationManager.prevEnabled = mediaItem.isSkippable
            // For live items the next button also depends on the playlist having a following
            // entry.
            notificationManager.nextTrackAvailable = mediaItem.isLive
            notificationManager.setColorized(true)
            // Posts the rebuilt notification at once; exoBasePlayer throws if the player is not an
            // ExoAudioPlayer.
            notificationManager.showPlayerItem(service.exoBasePlayer.player, mediaItem)
        }
    }
}
