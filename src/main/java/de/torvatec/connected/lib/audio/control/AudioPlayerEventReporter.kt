/*
 * Turns audio player activity into AVS AudioPlayer and PlaybackController events and passes
 * incoming event directives to the directive handler. init subscribes three streams into the
 * shared CompositeDisposable: the merged player events, which go to avsEventMessenger; the event
 * directives, which go to audioPlayerDirectiveHandler; and the playing-item stream that feeds
 * playingItemRelay. Most player event streams read the current item and position from that relay,
 * so they stay silent until a player has reported both a position and a CachedAudioItem selection.
 * deinit clears the composite, which ends every stream while leaving it usable for a later init.
 */
package de.torvatec.connected.lib.audio.control

import com.jakewharton.rxrelay2.BehaviorRelay
import de.torvatec.connected.lib.content.cache.CachedAudioItem
import de.torvatec.connected.lib.apis.avs.model.AudioItem
import de.torvatec.connected.lib.apis.avs.model.AudioPlayerEvent
import de.torvatec.connected.lib.apis.avs.model.AvsDirective.AvsDirectiveName
import de.torvatec.connected.lib.apis.avs.model.EventType
import de.torvatec.connected.lib.apis.avs.model.MediaErrorType
import de.torvatec.connected.lib.apis.avs.model.PlaybackCommand
import de.torvatec.connected.lib.apis.avs.model.PlaybackControllerEvent
import de.torvatec.connected.lib.audio.player.IAudioPlayer
import de.torvatec.connected.lib.audio.player.PlaybackError.ErrorType
import de.torvatec.connected.lib.audio.playback.Playlist.PlaylistItem
import de.torvatec.connected.lib.audio.playback.PlayerPosition
import de.torvatec.connected.lib.audio.playback.PlayerState
import de.torvatec.connected.lib.audio.playback.PlayerTrigger
import de.torvatec.connected.lib.audio.playback.PlayerTrigger.AvsDirectiveTrigger
import de.torvatec.connected.lib.audio.playback.QueueCommand
import de.torvatec.connected.lib.audio.playback.StateChange
import de.torvatec.connected.lib.audio.playback.TransportControl
import de.torvatec.connected.lib.common.extensions.letBothNotBlank
import de.torvatec.connected.lib.common.extensions.subscribeOnIO
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import org.slf4j.LoggerFactory

/**
 * The disposables composite comes from the caller, and deinit clears all of it, including anything
 * else the caller added.
 */
class AudioPlayerEventReporter(private val audioPlayerServiceHandler: AudioPlayerServiceHandler,
                               private val avsEventMessenger: AvsEventMessenger,
                               private val audioPlayerDirectiveHandler: AudioPlayerDirectiveHandler,
                               private val disposables: CompositeDisposable) : PlaybackLifecycle {

    private val logger = LoggerFactory.getLogger("app")
    /**
     * Holds the latest item and position and replays it to each new subscriber. It is fed only
     * inside playingItemUpdates and never errors or completes.
     */
    private val playingItemRelay = BehaviorRelay.create<PlayingItem>()

    override fun init() {
        // These streams read playingItemRelay, which only starts receiving values once the
        // playingItemUpdates subscription below exists.
        disposables.addAll(subscribeToPlayerEvents(), subscribeToAvsEvents())
        // The relay is fed inside the stream itself, so nothing is done per item here
        disposables.add(playingItemUpdates().subscribe({ },
                { e -> logger.error("Subscribing to position changes failed", e) }))
    }

    private fun subscribeToAvsEvents(): Disposable {
        // Directives are handled concurrently. An error from any handleDirective completable ends
        // this subscription for good and is only logged.
        return avsEventMessenger.eventDirectives().flatMapCompletable {
            logger.debug("Event directive: $it")
            audioPlayerDirectiveHandler.handleDirective(it)
        }.subscribe({logger.error("Subscribing to event directives completed unexpectedly") },
                { e -> logger.error("Error dispatching event", e) })
    }

    override fun deinit() {
        disposables.clear()
    }

    private fun subscribeToPlayerEvents(): Disposable {
        // An error in any one of the seven sources ends the merged stream, and all player event
        // reporting stops until init runs again.
        val playerEvents = Observable.mergeArray(
                queueClearedEvents(),
                playbackNearlyFinishedEvents(),
                playbackErrorEvents(),
                playerStateTransitionEvents(),
                playerCommandEvents(),
                progressDelayEvents(),
                progressReportEvents())

        return playerEvents
                .subscribeOnIO()
                .subscribe({ event ->
                    logger.info("Scheduling event $event to be sent to AVS")
                    avsEventMessenger.sendEvent(event)
                }, { e ->
                    logger.error("Error processing event", e)
                })
    }

    private fun playingItemUpdates(): Observable<PlayingItem> {
        // flatMap, not switchMap: if observePlayer emits another player, the earlier player's
        // position and selection streams keep feeding the relay as well.
        return loadedPlayer.flatMap { player ->
            val observePosition = player.observePosition()
            // Selections that are not CachedAudioItem are dropped, so combineLatest keeps pairing
            // positions with the last cached selection.
            val observeSelection = player.playlist.observeSelection().filter { it.item is CachedAudioItem }
            // Emits only after both sources have emitted once, and then on every position tick or
            // selection change, so the same item repeats with fresh positions.
            Observable.combineLatest(observePosition, observeSelection,
                    BiFunction<PlayerPosition, PlaylistItem, PlayingItem> { position, playlistItem ->
                        val audioItem = (playlistItem.item as CachedAudioItem).toAudioItem()
                        val playingItem = PlayingItem(audioItem, position)
                        // The relay is updated synchronously for each combination, before the
                        // value is handed downstream.
                        playingItemRelay.accept(playingItem)
                        return@BiFunction playingItem
                    })
        }
    }

    private val loadedPlayer: Observable<IAudioPlayer>
        get() = audioPlayerServiceHandler.observePlayer()

    private fun playbackNearlyFinishedEvents(): Observable<AudioPlayerEvent> {
        // Yields one event per new item: the first PLAYING emission past 0 ms. The comparator only
        // looks at audioItem, so with A@0 (filtered), A@250 (event, offset 250), A@500
        // (suppressed) and B@100 (event), returning to A later yields a new event.
        return playingItem.filter { it.playerPosition.playingMs > 0 }
                .distinctUntilChanged { previous, current -> previous.audioItem == current.audioItem }.map {
            buildEvent(EventType.PLAYBACK_NEARLY_FINISHED, offset = it.playerPosition.playingMs, playingItem = it)
        }
    }

    private fun playerStateTransitionEvents(): Observable<AudioPlayerEvent> {
        // Pairs each state with the one before it. scan first emits the IDLE seed and then the
        // pair built with it, and skip(2) drops both. For PLAYING@1000 and PAUSED@4000 the pairs
        // are [IDLE@0], [IDLE@0, PLAYING@1000] and [PLAYING@1000, PAUSED@4000], so only the last
        // is reported, as PLAYBACK_PAUSED with durationMs 3000.
        return loadedPlayer
                .flatMap { it.observeStateWithTrigger() }
                .map { TimedPlayerState(it, System.currentTimeMillis()) }
                .scan(listOf(TimedPlayerState(StateChange(PlayerState.IDLE, PlayerTrigger.InternalTrigger.instance),
                        0L))) { states, state -> listOf(states.last(), state) }.skip(2).filter { it.size == 2 }
                .flatMap { states ->
                    playingItemRelay.take(1).map { playingItem ->
                        val fromState = states[0].playerStateWithTrigger.playerState
                        val newState = states[1].playerStateWithTrigger.playerState
                        val trigger = states[1].playerStateWithTrigger.trigger
                        // Time spent in fromState, measured from when each state was received.
                        // Only the BUFFER_UNDERRUN to PLAYING branch uses it, as the stutter
                        // duration.
                        val durationMs = states[1].time - states[0].time
                        logger.info("Transition: $fromState to $newState at offset ${playingItem.playerPosition.playingMs} triggered by $trigger")
                        return@map buildStateTransitionEvents(fromState, newState, trigger, playingItem, durationMs)
                    }.flatMapIterable { it }
                }
    }

    private fun playbackErrorEvents(): Observable<AudioPlayerEvent> {
        // withLatestFrom drops errors raised before any PLAYING item has been seen. Non-fatal
        // errors are filtered only after pairing, so they produce no event either.
        return loadedPlayer
                .flatMap { it.observeErrors() }
                .withLatestFrom(playingItem,
                        BiFunction<de.torvatec.connected.lib.audio.player.PlaybackError, PlayingItem, PlaybackError> { playerError, playingItem ->
                            PlaybackError(playerError, playingItem)
                        })
                .filter { it.playerError.isFatal }
                .map(this::toPlaybackFailedEvent)
    }

    private fun playerCommandEvents(): Observable<PlaybackControllerEvent> {
        // Only user-initiated actions are reported. Because they pair with the relay directly
        // instead of the PLAYING-gated playingItem, a PLAY pressed while paused is still reported,
        // but an action that comes before any item is known is dropped.
        return loadedPlayer.flatMap { audioPlayer ->
            audioPlayer
                    .observeActions()
                    .filter { it.trigger.isUserInitiated }
                    .map { it.playbackActionType }
                    .withLatestFrom(playingItemRelay,
                            BiFunction<TransportControl, PlayingItem, PlayerPlaybackAction> { command, playingItem ->
                                PlayerPlaybackAction(command, playingItem)
                            })
        }.map(this::toPlayerCommandEvent)
    }

    private fun queueClearedEvents(): Observable<AudioPlayerEvent> {
        // No item is attached, so the cleared-queue event carries a null token and id.
        return loadedPlayer
                .flatMap { it.observeQueueCommands() }
                .filter { it == QueueCommand.CLEAR_QUEUE_COMMAND }
                .map { buildEvent(EventType.PLAYBACK_QUEUE_CLEARED, playingItem = null) }
    }

    private fun progressReportEvents(): Observable<AudioPlayerEvent> {
        // The accumulator remembers how many whole intervals had elapsed at the previous emission.
        // With a 10000 ms interval, positions 9500, 10200, 10700 and 20100 give 0, 1, 1 and 2
        // intervals, so only 10200 and 20100 report. Seeking back to 5000 resets the count to 0,
        // so crossing 10000 again reports again.
        return playingItem
                .scan(ReportablePlayingItem()) { reportable, playingItem ->
                    val interval = playingItem.audioItem.progressReportIntervalMillis
                    // A zero or negative interval counts as 0 elapsed intervals, so that item
                    // never reports.
                    val elapsedIntervals = if (interval > 0) playingItem.playerPosition.playingMs / interval else 0L
                    ReportablePlayingItem(playingItem.audioItem, playingItem.playerPosition, elapsedIntervals,
                            elapsedIntervals > reportable.lastReportedInterval)
                }
                .filter { it.shouldReportInterval }
                .map {
                    // The seed accumulator has shouldReportInterval false, so only accumulators
                    // built from a real item reach this point.
                    buildEvent(
                            EventType.PROGRESS_REPORT_INTERVAL_ELAPSED,
                            offset = it.playerPosition?.playingMs,
                            playingItem = letBothNotBlank(it.audioItem, it.playerPosition) { audioItem, playerPosition ->
                                PlayingItem(audioItem, playerPosition)
                            })
                }
    }

    private fun progressDelayEvents(): Observable<AudioPlayerEvent> {
        // Yields one event per item: the first PLAYING emission that isReportable accepts.
        // Emissions it rejects never reach distinctUntilChanged, so they do not count as a change
        // of item.
        return playingItem
                .filter(this::isReportable)
                .distinctUntilChanged { previous, current -> previous.audioItem == current.audioItem }
                .map {
                    buildEvent(EventType.PROGRESS_REPORT_DELAY_ELAPSED,
                            offset = it.playerPosition.playingMs, playingItem = it)
                }
    }

    /**
     * Each access builds a new chain. Relay values pass only while the latest known player state
     * is PLAYING. Values that come before any state are dropped, and a state change alone emits
     * nothing.
     */
    private val playingItem: Observable<PlayingItem>
        get() = playingItemRelay
                .withLatestFrom(loadedPlayer.flatMap { it.observeStateWithTrigger() },
                        BiFunction<PlayingItem, StateChange, PlayerPlayingState> { playingItem, stateChange ->
                            PlayerPlayingState(stateChange.playerState, playingItem)
                        })
                .filter { it.playerState == PlayerState.PLAYING }
                .map { it.playingItem }

    /**
     * The result comes from SeekRangeCheck for the current playing and buffered positions, and it
     * is false whenever letBothNotBlank yields null.
     */
    private fun isReportable(playingItem: PlayingItem): Boolean {
        with(playingItem.audioItem) {
            return letBothNotBlank(streamUri, playingItem.playerPosition.playingMs) { _, playingMs ->
                SeekRangeCheck(this).invoke(playingMs, playingItem.playerPosition.bufferedPositionMs)
            } ?: false
        }
    }

    private fun buildStateTransitionEvents(fromState: PlayerState,
                                           newState: PlayerState,
                                           trigger: PlayerTrigger,
                                           playingItem: PlayingItem,
                                           durationMs: Long): MutableList<AudioPlayerEvent> {
        val events = mutableListOf<AudioPlayerEvent>()
        // The first matching branch wins. A transition yields zero, one or two events, and
        // flatMapIterable emits them in list order.
        when {
            (fromState == PlayerState.IDLE || fromState == PlayerState.STOPPED || fromState == PlayerState.FINISHED)
                    && newState == PlayerState.PLAYING ->
                events.add(buildEvent(EventType.PLAYBACK_STARTED, offset = playingItem.playerPosition.playingMs,
                        playingItem = playingItem))
            fromState == PlayerState.PLAYING && newState == PlayerState.PAUSED ->
                events.add(buildEvent(EventType.PLAYBACK_PAUSED, offset = playingItem.playerPosition.playingMs,
                        playingItem = playingItem))
            fromState == PlayerState.PAUSED && newState == PlayerState.PLAYING ->
                events.add(buildEvent(EventType.PLAYBACK_RESUMED, offset = playingItem.playerPosition.playingMs,
                        playingItem = playingItem))
            fromState == PlayerState.PLAYING && newState == PlayerState.FINISHED ->
                events.add(buildEvent(EventType.PLAYBACK_FINISHED, offset = playingItem.playerPosition.playingMs,
                        playingItem = playingItem))
            fromState == PlayerState.PLAYING && newState == PlayerState.BUFFER_UNDERRUN ->
                events.add(buildEvent(EventType.PLAYBACK_STUTTER_STARTED, offset = playingItem.playerPosition.playingMs,
                        playingItem = playingItem))
            fromState == PlayerState.BUFFER_UNDERRUN && newState == PlayerState.PLAYING ->
                events.add(buildEvent(EventType.PLAYBACK_STUTTER_FINISHED, offset = playingItem.playerPosition.playingMs,
                        stutter = durationMs, playingItem = playingItem))
            (fromState == PlayerState.PLAYING || fromState == PlayerState.PAUSED || fromState == PlayerState.BUFFER_UNDERRUN) && newState == PlayerState.STOPPED -> {
                // Only stops issued by an AVS directive are reported
                if (trigger is AvsDirectiveTrigger) {
                    events.add(buildEvent(EventType.PLAYBACK_STOPPED,
                            offset = playingItem.playerPosition.playingMs, playingItem = playingItem, trigger = trigger.directive))
                }
            }
            // Here the list holds two events: PLAYBACK_STARTED followed by
            // PLAYBACK_STUTTER_STARTED, with the same offset.
            fromState == PlayerState.STOPPED && newState == PlayerState.BUFFER_UNDERRUN -> {
                events.add(buildEvent(EventType.PLAYBACK_STARTED, offset = playingItem.playerPosition.playingMs, playingItem = playingItem))
                events.add(buildEvent(EventType.PLAYBACK_STUTTER_STARTED,
                        offset = playingItem.playerPosition.playingMs, playingItem = playingItem))
            }
            else -> logger.warn("Unsupported state transition: fromState=$fromState, newState:$newState")
        }
        // A transition that matches no branch, such as PAUSED to FINISHED, returns an empty list
        // and so sends nothing.
        return events
    }

    private fun toPlaybackFailedEvent(playbackError: PlaybackError) =
            buildEvent(
                    EventType.PLAYBACK_FAILED,
                    error = toMediaError(playbackError.playerError),
                    offset = playbackError.playingItem.playerPosition.playingMs,
                    playingItem = playbackError.playingItem)

    private fun toPlayerCommandEvent(action: PlayerPlaybackAction): PlaybackControllerEvent {
        // Used as an expression, this when has to cover every TransportControl value, so adding a
        // value means adding a branch here.
        val playbackCommand = when (action.command) {
            TransportControl.PLAY -> PlaybackCommand.PLAY_COMMAND_ISSUED
            TransportControl.PAUSE -> PlaybackCommand.PAUSE_COMMAND_ISSUED
            TransportControl.NEXT -> PlaybackCommand.NEXT_COMMAND_ISSUED
            TransportControl.PREVIOUS -> PlaybackCommand.PREV_COMMAND_ISSUED
        }
        val playingItem = action.playingItem
        return PlaybackControllerEvent(
                type = playbackCommand,
                token = playingItem.audioItem.token,
                offset = playingItem.playerPosition.playingMs,
                id = playingItem.audioItem.id)
    }

    /**
     * Each player error type maps to a single MediaErrorType, and the when has to stay exhaustive
     * for the same reason.
     */
    private fun toMediaError(playerError: de.torvatec.connected.lib.audio.player.PlaybackError) =
            when (playerError.errorType) {
                ErrorType.UNKNOWN -> MediaErrorType.MEDIA_ERROR_UNKNOWN
                ErrorType.SERVICE_UNAVAILABLE -> MediaErrorType.MEDIA_ERROR_SERVICE_UNAVAILABLE
                ErrorType.INTERNAL_CLIENT_ERROR -> MediaErrorType.MEDIA_ERROR_INTERNAL_DEVICE_ERROR
                ErrorType.SERVER_ERROR -> MediaErrorType.MEDIA_ERROR_INTERNAL_SERVER_ERROR
                ErrorType.INVALID_REQUEST -> MediaErrorType.MEDIA_ERROR_INVALID_REQUEST
            }

    private fun buildEvent(type: EventType,
                           error: MediaErrorType? = null,
                           offset: Long? = null,
                           stutter: Long? = null,
                           playingItem: PlayingItem? = null,
                           trigger: AvsDirectiveName? = null): AudioPlayerEvent {
        // Null fields are logged as "-".
        val errorName = error?.name ?: "-"
        logger.debug("Event: ${type.name}, Error: $errorName, Offset: ${offset ?: "-"}, StutterDuration: ${stutter ?: "-"}")

        // When playingItem is null, both token and id are sent as null.
        return AudioPlayerEvent(
                type = type,
                token = playingItem?.audioItem?.token,
                error = error,
                offsetMillis = offset,
                stutterDuration = stutter,
                trigger = trigger,
                id = playingItem?.audioItem?.id)
    }

    companion object

    data class PlayerPlayingState(val playerState: PlayerState, val playingItem: PlayingItem)

    data class PlayingItem(val audioItem: AudioItem, val playerPosition: PlayerPosition)

    /**
     * The scan accumulator for progressReportEvents. Its item and position are null only in the
     * seed, and each step builds a new instance instead of changing the previous one.
     */
    data class ReportablePlayingItem(
            val audioItem: AudioItem? = null,
            val playerPosition: PlayerPosition? = null,
            var lastReportedInterval: Long = 0,
            var shouldReportInterval: Boolean = false
    )

    data class PlayerPlaybackAction(val command: TransportControl, val playingItem: PlayingItem)

    /**
     * This nested name shadows the player's PlaybackError, which is why the player type is written
     * fully qualified throughout.
     */
    data class PlaybackError(val playerError: de.torvatec.connected.lib.audio.player.PlaybackError, val playingItem: PlayingItem)

    /**
     * time is the wall-clock moment the state was received, in milliseconds since the epoch.
     */
    data class TimedPlayerState(val playerStateWithTrigger: StateChange, val time: Long)
}
