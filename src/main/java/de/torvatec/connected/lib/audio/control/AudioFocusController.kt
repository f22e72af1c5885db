/*
 * Ties the app's audio player to Android audio focus. The first observePlayer call injects and
 * initializes the player, subscribes to its state and publishes it through a relay that replays
 * the latest value. When the state becomes PLAYING or BUFFER_UNDERRUN, focus is requested, and
 * once it is granted PlayerService starts. Focus changes come back through onAudioFocusChange,
 * which pauses, resumes or abandons focus depending on the player state. terminate drops the state
 * subscription, stops playback and the service, and lets the next observePlayer call load the
 * player again.
 */
package de.torvatec.connected.lib.audio.control

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.jakewharton.rxrelay2.BehaviorRelay
import de.torvatec.connected.lib.audio.playback.PlayerState
import de.torvatec.connected.lib.audio.playback.PlayerTrigger
import de.torvatec.connected.lib.audio.player.IAudioPlayer
import de.torvatec.connected.lib.audio.services.PlayerService
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.slf4j.LoggerFactory

class AudioFocusController(private val context: Context) : AudioManager.OnAudioFocusChangeListener, AudioPlayerServiceHandler {

    private val disposables = CompositeDisposable()
    private val logger = LoggerFactory.getLogger("app")
    /**
     * Keeps the last loaded player, so subscribers that arrive after loading still receive it.
     */
    private val playerLoadedRelay = BehaviorRelay.create<IAudioPlayer>()
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Set by the injection in loadPlayer. stopPlayback and terminate read it, so observePlayer
     * must have run first.
     */
    lateinit var audioPlayer: IAudioPlayer
    /**
     * Makes repeated observePlayer calls share one load. terminate clears it so the following call
     * loads again.
     */
    private var started = false

    /**
     * Built on first access, and only the API 26+ branches access it. Abandoning focus has to pass
     * the same instance that was used to request it.
     */
    private val audioFocusRequest: AudioFocusRequest by lazy {
        buildAudioFocusRequest()
    }

    /**
     * Synchronized together with terminate, so a load and a teardown cannot interleave on the
     * started flag.
     */
    @Synchronized
    override fun observePlayer(): Observable<IAudioPlayer> {
        if (!started) {
            started = true
            loadPlayer()
        }
        return playerLoadedRelay.hide()
    }

    private fun loadPlayer() {
        // Injects audioPlayer
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        audioPlayer.initialize()
        // Subscribed before the relay emits, so focus handling is already active when observers
        // first get the player.
        disposables.add(subscribeToPlayerState())

        playerLoadedRelay.accept(audioPlayer)
    }

    @Synchronized
    override fun terminate() {
        disposables.clear()
        // Also stops PlayerService, whether or not it was started.
        stopPlayback("Alexa service termination")
        started = false
    }

    override fun stopPlayback(reason: String) {
        logger.info("Requesting player service to stop because of $reason")
        audioPlayer.stopForReason(reason)
        context.stopService(Intent(context, PlayerService::class.java))
    }

    override fun onAudioFocusChange(focusChange: Int) {
        val playerState = audioPlayer.state
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                // A permanent loss during a buffer underrun leaves both the player and the held
                // focus untouched.
                if (playerState != PlayerState.BUFFER_UNDERRUN) {
                    logger.info("Audiofocus lost -> pausing playback and abandoning audio focus")
                    audioPlayer.pause(PlayerTrigger.InternalTrigger.instance)
                    abandonAudioFocus()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Focus is kept, so the following AUDIOFOCUS_GAIN resumes the paused player.
                if (playerState == PlayerState.PLAYING || playerState == PlayerState.BUFFER_UNDERRUN) {
                    logger.info("Audiofocus lost transiently -> pausing playback")
                    audioPlayer.pause(PlayerTrigger.InternalTrigger.instance)
                }
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Only a paused player is resumed; for example, after a transient loss paused
                // PLAYING, the gain restarts it.
                if (playerState == PlayerState.PAUSED) {
                    logger.info("Audiofocus gained -> resuming playback")
                    audioPlayer.play(PlayerTrigger.InternalTrigger.instance)
                } else {
                    logger.debug("Audiofocus gained in state $playerState -> ignoring")
                }
            }
        }
    }

    private fun subscribeToPlayerState(): Disposable {
        return audioPlayer.observeState().subscribe({
            logger.debug(it.name)
            when (it) {
                PlayerState.PLAYING, PlayerState.BUFFER_UNDERRUN -> {
                    // This runs again on every PLAYING or BUFFER_UNDERRUN emission, even while
                    // focus is already held.
                    val gainFocusResult = requestAudioFocus()
                    // Because delayed focus gain is accepted, the result can also be
                    // AUDIOFOCUS_REQUEST_DELAYED. In that case, or on failure, the service is not
                    // started here.
                    if (gainFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        logger.info("Audiofocus granted -> starting player service")
                        startPlayerService()
                    }
                }
                else -> {
                    // Other states keep the audio focus as it is.
                }
            }
        }, {
            logger.error("Failed subscribing to player", it)
        })
    }

    private fun startPlayerService() {
        context.startService(Intent(context, PlayerService::class.java))
    }

    /**
     * Both branches register this instance as the focus listener, so every change reaches
     * onAudioFocusChange.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun requestAudioFocus() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                audioManager.requestAudioFocus(audioFocusRequest)
            else
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

    @TargetApi(Build.VERSION_CODES.O)
    private fun abandonAudioFocus() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                audioManager.abandonAudioFocusRequest(audioFocusRequest)
            else
                @Suppress("DEPRECATION")
                audioManager.abandonAudioFocus(this)


    @TargetApi(Build.VERSION_CODES.O)
    private fun buildAudioFocusRequest(): AudioFocusRequest {

        val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build()

        return AudioFocusRequest
                .Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(attributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(this)
                .build()
    }
}
