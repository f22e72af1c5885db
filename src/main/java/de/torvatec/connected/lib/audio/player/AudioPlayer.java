/*
 * Wraps a playback backend in a guarded state machine and publishes its state, position, errors,
 * user commands and queue commands as Rx streams. Callers must call initialize first: it registers
 * a backend listener and starts two state watchers. One watcher stops playback when audio output
 * becomes noisy; the other fails playback when buffering falls behind. Transport and queue methods
 * check the current state and trigger, forward work to the backend and the shared Playlist, and
 * send every state change through setState, which drops transitions outside its permitted set.
 * Backend callbacks feed the same setState, playlist index and relays, and cover art and cached
 * track info are attached to items as they become current or are enqueued.
 */
package de.torvatec.connected.lib.audio.player;

import android.graphics.Bitmap;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.apis.avs.model.AudioMetadata;
import de.torvatec.connected.lib.audio.playback.MediaItem;
import de.torvatec.connected.lib.audio.playback.Playlist;
import de.torvatec.connected.lib.audio.playback.PlayerPosition;
import de.torvatec.connected.lib.audio.playback.PlayerState;
import de.torvatec.connected.lib.audio.playback.PlayerTrigger;
import de.torvatec.connected.lib.audio.playback.QueueCommand;
import de.torvatec.connected.lib.audio.playback.StateChange;
import de.torvatec.connected.lib.audio.playback.StreamMetadata;
import de.torvatec.connected.lib.audio.playback.TrackInfo;
import de.torvatec.connected.lib.audio.playback.TransportControl;
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor;
import de.torvatec.connected.lib.audio.services.CoverArtFetcher;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The audio player delegates track playback to the underlying player. However, it is not the only source of state on the playback
 * session. Hence only the state transitions listed in setState are permitted.
 */
public final class AudioPlayer implements IAudioPlayer {

  /**
   * Holds a backend window index and a position in milliseconds that applyPendingPlayback seeks to
   * once and then discards.
   */
  private static final class StoredPlaybackState {

    private int windowIndex;
    private long positionMs;

    public final int getWindowIndex() {
      return windowIndex;
    }

    public final long getPositionMs() {
      return positionMs;
    }

    /**
     * Equality is by value on both fields, so two snapshots with the same window and position are
     * equal; hashCode combines the same two fields to stay consistent with it.
     */
    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof StoredPlaybackState) {
          if (this.windowIndex == ((StoredPlaybackState) o).windowIndex) {
            if (this.positionMs == ((StoredPlaybackState) o).positionMs) {
              return true;
            }
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = Integer.hashCode(windowIndex);
      result = 31 * result + Long.hashCode(positionMs);
      return result;
    }

    @Override
    public String toString() {
      return "StoredPlaybackState(currentWindowIndex=" + this.windowIndex + ", currentPositionMs=" + this.positionMs + ")";
    }
  }

  private final Logger logger = LoggerFactory.getLogger("app");

  /**
   * Receives every transport and queue call and reports back through the listener set in
   * registerListener.
   */
  private final AudioPlayerBackend player;
  private final CoverArtFetcher coverArtLoader;
  private final AudioOutputMonitor audioOutputHandler;
  /**
   * Collects every subscription this class starts, namely cover art fetches and the two state
   * watchers, so disposing it from outside ends all of them.
   */
  private final CompositeDisposable disposables;

  /**
   * The current state, changed only through setState.
   */
  private PlayerState playerState;
  /**
   * Whether we should allow client button presses for next/previous track commands in the current moment.
   */
  private boolean skipAllowed;

  /**
   * Holds the trigger of the last accepted change; play reads it to refuse resumes from other
   * sources after a notification-driven change.
   */
  private PlayerTrigger lastTrigger;

  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

  /**
   * Pending seek target, consumed and cleared by applyPendingPlayback when an item starts or the
   * backend reports a state.
   */
  private StoredPlaybackState storedPlaybackState;
  private final Playlist playlist;
  /**
   * Seeded with UNINITIALIZED and the internal trigger, so each new subscriber at once receives
   * the latest accepted state and what caused it.
   */
  private final BehaviorRelay<StateChange> stateWithTriggerRelay;
  /**
   * Starts at position zero with no duration and is reset to that value when the backend reports
   * STOPPED or FINISHED.
   */
  private final BehaviorRelay<PlayerPosition> positionRelay;
  private final PublishRelay<PlaybackError> errorRelay;
  private final PublishRelay<PlayerCommand> actionRelay;
  private final PublishRelay<QueueCommand> commandRelay;
  /**
   * Created without a seed, so subscribers receive nothing until the first change and afterwards
   * get the latest emission on subscribing.
   */
  private final BehaviorRelay<Unit> itemsChangedRelay;
  /**
   * Keeps track info from updateMetadata by token, so an item enqueued after its metadata arrived
   * still gets that info in enqueue.
   */
  private final BoundedItemCache metadataCache;

  public AudioPlayer(@NotNull AudioPlayerBackend player, @NotNull CoverArtFetcher coverArtLoaderService,
      @NotNull AudioOutputMonitor audioOutputHandler, @NotNull CompositeDisposable disposables) {
    this.player = player;
    this.coverArtLoader = coverArtLoaderService;
    this.audioOutputHandler = audioOutputHandler;
    this.disposables = disposables;
    // The field and the state relay both start at UNINITIALIZED, so every method that calls
    // checkInitialized throws until initialize runs.
    playerState = PlayerState.UNINITIALIZED;
    lastTrigger = PlayerTrigger.InternalTrigger.instance;
    stateWithTriggerRelay = BehaviorRelay.createDefault(new StateChange(PlayerState.UNINITIALIZED, PlayerTrigger.InternalTrigger.instance));
    positionRelay = BehaviorRelay.createDefault(initialPosition());
    errorRelay = PublishRelay.create();
    actionRelay = PublishRelay.create();
    commandRelay = PublishRelay.create();
    itemsChangedRelay = BehaviorRelay.create();
    metadataCache = new BoundedItemCache(5);
    playlist = new Playlist();
  }

  @Override
  @NotNull
  public Observable<PlayerState> observeState() {
    // Built on the state relay, so it replays the current state to each new subscriber and drops
    // the trigger.
    Observable<PlayerState> playerStateStream = stateWithTriggerRelay.map(new Function<StateChange, PlayerState>() {
      @Override
      public PlayerState apply(StateChange it) {
        return it.getPlayerState();
      }
    });
    return playerStateStream;
  }

  @Override
  @NotNull
  public Observable<StateChange> observeStateWithTrigger() {
    return stateWithTriggerRelay;
  }

  @Override
  @NotNull
  public Observable<PlayerPosition> observePosition() {
    // An emission that compares equal to the one before it is not passed on.
    return positionRelay.distinctUntilChanged();
  }

  @Override
  @NotNull
  public Observable<PlaybackError> observeErrors() {
    return errorRelay;
  }

  @Override
  @NotNull
  public Observable<PlayerCommand> observeActions() {
    return actionRelay;
  }

  @Override
  @NotNull
  public Observable<QueueCommand> observeQueueCommands() {
    return commandRelay;
  }

  @Override
  @NotNull
  public Observable<Unit> observeItemsChanged() {
    return itemsChangedRelay;
  }

  @Override
  @NotNull
  public Playlist getPlaylist() {
    return playlist;
  }

  @Override
  @NotNull
  public AudioPlayerBackend getPlayer() {
    return player;
  }

  @Override
  @Nullable
  public Long getBitrate() {
    return player.getTrackedPosition();
  }

  @Override
  public void setBitrate(@Nullable Long bitrate) {
    player.setTrackedPosition(bitrate);
  }

  @Override
  @NotNull
  public PlayerState getState() {
    return playerState;
  }

  @Override
  @NotNull
  public PlayerPosition getPosition() {
    // Reads the backend directly rather than the relay and clamps the values: a position of -20
    // becomes 0, and a buffered value of 500 with position 800 is raised to 800, so buffered minus
    // playing is never negative.
    long currentPositionMillis = Math.max(0L, player.getCurrentPosition());
    long currentBufferedMillis = Math.max(player.getBufferedPosition(), currentPositionMillis);
    Long currentDurationMillis = player.getDuration();
    return new PlayerPosition(currentPositionMillis, currentBufferedMillis, currentDurationMillis);
  }

  @Override
  @Nullable
  public StreamMetadata getStreamMetadata() {
    MediaItem currentItem = getPlaylist().getCurrentItem();
    return currentItem != null ? currentItem.getMetadata() : null;
  }

  @Override
  public void initialize() {
    // Only the state check and the IDLE transition run under the lock. A second call, even a
    // concurrent one, then sees IDLE and returns without registering the listener or the watchers
    // twice. A DESTROYED player is brought back to IDLE the same way.
    synchronized (this) {
      if (playerState == PlayerState.UNINITIALIZED || playerState == PlayerState.DESTROYED) {
        setState(PlayerState.IDLE, PlayerTrigger.InternalTrigger.instance);
      } else {
        return;
      }
    }
    // The listener is set before initPlayer; the watchers subscribe to observeState, which replays
    // IDLE to them immediately.
    this.registerListener();
    player.initPlayer();
    observeNoisyBluetooth();
    observeBufferingTimeout();
  }

  @Override
  public synchronized void play(@NotNull PlayerTrigger trigger) {
    // Runs a chain of early exits before publishing PLAYING: a media session trigger cannot
    // restart a STOPPED player, STOPPED or IDLE needs a current item, and PLAYING or
    // BUFFER_UNDERRUN is left as it is.
    checkInitialized();

    // Cover art is requested before any of the checks, so even an ignored play may start a fetch.
    MediaItem currentItem = getPlaylist().getCurrentItem();
    if (currentItem != null) {
      loadCoverArt(currentItem);
    }

    if (Intrinsics.areEqual(trigger, PlayerTrigger.MediaSessionTrigger.instance) && playerState == PlayerState.STOPPED) {
      return;
    }

    // After a notification-triggered change, only another notification or an AVS directive can
    // resume; stop lifts this by resetting lastTrigger to internal.
    if (Intrinsics.areEqual(lastTrigger, PlayerTrigger.NotificationTrigger.instance)) {
      if (!Intrinsics.areEqual(trigger, PlayerTrigger.NotificationTrigger.instance)) {
        if (!(trigger instanceof PlayerTrigger.AvsDirectiveTrigger)) {
          return;
        }
      }
    }

    if (playerState == PlayerState.STOPPED || playerState == PlayerState.IDLE) {
      if (getPlaylist().getCurrentItem() != null) {
      } else {
        return;
      }
    }

    if (playerState == PlayerState.PLAYING || playerState == PlayerState.BUFFER_UNDERRUN) {
      return;
    }

    // State and the PLAY action are published before the playlist check, so with an empty playlist
    // observers still see PLAYING while the backend receives nothing.
    setState(PlayerState.PLAYING, trigger);
    actionRelay.accept(new PlayerCommand(TransportControl.PLAY, trigger));

    if (getPlaylist().getItems().isEmpty()) {
      logger.warn("Received play command from " + trigger + " but nothing was enqueued");
      return;
    }

    // The whole playlist is handed to the backend on each accepted play, and the trigger is stored
    // again after setState has already stored it.
    player.setPlaylist(getPlaylist());
    lastTrigger = trigger;
  }

  @Override
  public void pause(@NotNull PlayerTrigger trigger) {
    logger.debug("Player pausing because of " + trigger);
    checkInitialized();
    // Only PLAYING and BUFFER_UNDERRUN pause; in any other state this only logs. The PAUSE action
    // is published before the backend pauses and before the state changes.
    boolean playing = playerState == PlayerState.PLAYING;
    if (playing || playerState == PlayerState.BUFFER_UNDERRUN) {
      actionRelay.accept(new PlayerCommand(TransportControl.PAUSE, trigger));
      player.pause();
      setState(PlayerState.PAUSED, trigger);
    }

  }

  @Override
  public void togglePlayPause(@NotNull PlayerTrigger trigger) {
    // BUFFER_UNDERRUN counts as playing here, so a toggle while buffering pauses rather than
    // restarts.
    if (playerState == PlayerState.PLAYING || playerState == PlayerState.BUFFER_UNDERRUN) {
      pause(trigger);
      setState(PlayerState.PAUSED, trigger);
    } else {
      play(trigger);
    }
  }

  @Override
  public synchronized void stop(@NotNull PlayerTrigger trigger) {
    // Active states (PLAYING, BUFFER_UNDERRUN, PAUSED) move to STOPPED. FINISHED only stops the
    // backend: FINISHED to STOPPED is not among the transitions setState permits, so the state
    // stays FINISHED. Any other state is a no-op.
    checkInitialized();
    if (isActive()) {
      logger.debug("Stopping playback (" + trigger + ")");
      player.stop();
      setState(PlayerState.STOPPED, trigger);
      lastTrigger = PlayerTrigger.InternalTrigger.instance;
    } else if (playerState == PlayerState.FINISHED) {
      logger.debug("Stopping finished player (" + trigger + ")");
      player.stop();
      lastTrigger = PlayerTrigger.InternalTrigger.instance;
    }
  }

  @Override
  public synchronized void handlePlayerError(@NotNull PlaybackError playerError, boolean skipPause) {
    // With skipPause false, an error while STOPPED is only logged. Otherwise the error is
    // republished as a copy that records the state it happened in, and stop is then called with
    // the interface's default trigger.
    PlayerState state = getState();

    if (!skipPause && state == PlayerState.STOPPED) {
      logger.debug("Audio player error in state " + state + " is ignored", playerError.getCause());
    } else {
      logger.warn("Audio player error in state " + state + " stops playback", playerError.getCause());
      errorRelay.accept(PlaybackError.copy(playerError, null, null, null, state, 7, null));
      IAudioPlayer.DefaultImpls.stop(this, null, 1, null);
    }
  }

  @Override
  public void stopForReason(@NotNull String reason) {
    // Does nothing unless active. Otherwise it reports an internal client error, which
    // handlePlayerError republishes and follows with a stop, since an active state is never
    // STOPPED.
    if (isActive()) {
      logger.info("Player is stopped because of " + reason);
      handlePlayerError(new PlaybackError(PlaybackError.ErrorType.INTERNAL_CLIENT_ERROR, PlaybackError.FailurePoint.PLAYING_STREAM, null, null, 8, null), false);
    }
  }

  @Override
  public void updateMetadata(@NotNull AudioMetadata metadata) {
    // Each playlist item whose token equals the metadata's AVS token gets the track info and a
    // cover art request. The info is cached whether or not anything matched, and itemsChanged
    // fires even with no match.
    List<MediaItem> matchingItems = new ArrayList<>();
    for (MediaItem item : getPlaylist().getItems()) {
      if (Intrinsics.areEqual(item.getToken(), metadata.getAvsToken())) {
        matchingItems.add(item);
      }
    }
    for (MediaItem it : matchingItems) {
      it.setTrackInfo((TrackInfo) metadata);
      loadCoverArt(it);
    }
    metadataCache.put((TrackInfo) metadata);
    itemsChangedRelay.accept(Unit.INSTANCE);
  }

  @Override
  public synchronized boolean enqueue(@NotNull MediaItem playerItem) {
    checkInitialized();

    // Accepts the item when it names no expected previous token (null or empty), or when that
    // token equals the token of the playlist's last item. With an empty playlist and a named token
    // the item is rejected and false is returned.
    boolean previousTokenIsEmpty = playerItem.getExpectedPreviousToken() == null || playerItem.getExpectedPreviousToken().length() == 0;
    boolean previousTokenMatch = !previousTokenIsEmpty ? Intrinsics.areEqual(CollectionsKt.lastOrNull(getPlaylist().getItems()) != null ? CollectionsKt.lastOrNull(getPlaylist().getItems()).getToken() : null, playerItem.getExpectedPreviousToken()) : true;
    if (!previousTokenMatch) {
      StringBuilder message = (new StringBuilder()).append("Not adding item with token=").append(playerItem.getToken()).append(" to queue because ").append("expectedPreviousToken=").append(playerItem.getExpectedPreviousToken()).append(" does not match ").append("previousToken=");
      MediaItem lastItem = CollectionsKt.lastOrNull(getPlaylist().getItems());
      logger.warn(message.append(lastItem != null ? lastItem.getToken() : null).append('.').toString());
      return previousTokenMatch;
    } else {
      // Track info cached by an earlier updateMetadata for this token is attached before the item
      // is added.
      TrackInfo cachedTrackInfo = this.metadataCache.get(playerItem.getToken());
      if (cachedTrackInfo != null) {
        playerItem.setTrackInfo(cachedTrackInfo);
      }

      StringBuilder message = (new StringBuilder()).append("Adding item with token=").append(playerItem.getToken()).append(" to queue because ").append("expectedPreviousToken=").append(playerItem.getExpectedPreviousToken()).append(" does not exist or matches ").append("previousToken=");
      MediaItem lastItem = CollectionsKt.lastOrNull(getPlaylist().getItems());
      logger.debug(message.append(lastItem != null ? lastItem.getToken() : null).append('.').toString());
      Playlist.PlaylistItem playlistItem = getPlaylist().add(playerItem);
      int playableCount = player.enqueue(playlistItem);
      // Trims the front of the playlist so it holds no more entries than the backend can play.
      // With the new item at index 4 and the backend reporting 3 playable items, 4 - 3 + 1 = 2
      // leading entries are removed, leaving 3. A negative result means the backend holds more
      // items than the playlist, and it is only logged.
      int surplusCount = playlistItem.getIndex() - playableCount + 1;
      if (surplusCount > 0) {
        logger.info("Removing first " + surplusCount + " playlist entries because the item with index " + playlistItem.getIndex() + " >= playable items of count " + playableCount);
        getPlaylist().removeRange(0, surplusCount);
      } else if (surplusCount < 0) {
        logger.error("There were " + playableCount + " tracks in the player but the playlist only contains " + (playlistItem.getIndex() + 1) + " items!");
      }

      return true;
    }
  }

  @Override
  public void seekTo(long byteOffset) {
    player.seekTo(byteOffset);
  }

  @Override
  public void clearQueueAndStop(@NotNull QueueCommand trigger) {
    // Stops first, using an AVS directive trigger named after the queue command. It then empties
    // the playlist and the backend, and only then publishes the command, so observers see a queue
    // that is already cleared.
    stop(new PlayerTrigger.AvsDirectiveTrigger(trigger.getDirectiveName()));
    getPlaylist().clear();
    player.clear();
    commandRelay.accept(trigger);
  }

  @Override
  public void clearEnqueued() {
    // Clears the playlist's enqueued items and the backend's upcoming items together, so the two
    // stay in step before the command is published.
    getPlaylist().clearEnqueued();
    player.removeUpcoming();
    commandRelay.accept(QueueCommand.CLEAR_QUEUE_COMMAND);
  }

  @Override
  public boolean replaceEnqueued(@NotNull MediaItem playerItem) {
    // After clearing, enqueue's token check runs against whatever is now last in the playlist, and
    // its result is returned.
    getPlaylist().clearEnqueued();
    player.removeUpcoming();
    return enqueue(playerItem);
  }

  @Override
  public void next(@NotNull PlayerTrigger trigger) {
    MediaItem playerItem;
    // Acts only while skipAllowed is set. onStateChanged sets it on PLAYING and every acted-on
    // skip clears it, so one press is handled per started track. A next press also needs either a
    // next playlist entry or a current item that is not locally navigable.
    if (skipAllowed) {
      if (getPlaylist().hasNext() || (playerItem = getPlaylist().getCurrentItem()) != null && !playerItem.isLocalNavigation()) {
        logger.debug("Acting on next button pressed, trigger=" + trigger + ", state=" + playerState);
        actionRelay.accept(new PlayerCommand(TransportControl.NEXT, trigger));
        playerItem = getPlaylist().getCurrentItem();
        // For a current item that is not locally navigable, the next track is left to observers of
        // the NEXT action and playback only pauses. Otherwise the playlist and then the backend
        // advance locally.
        if (playerItem != null && !playerItem.isLocalNavigation()) {
          if (playerState == PlayerState.PLAYING || playerState == PlayerState.BUFFER_UNDERRUN) {
            logger.debug("Pausing playback to request the next track from the server");
            player.pause();
            setState(PlayerState.PAUSED, trigger);
          }
        } else {
          getPlaylist().moveToNext();
          player.next();
        }

        skipAllowed = false;
        return;
      }
    }

    logger.debug("Ignoring next button press because skipping while transitioning to next song is not allowed, trigger=" + trigger + ", state=" + playerState);
  }

  @Override
  public void previous(@NotNull PlayerTrigger trigger) {
    // Uses the same gate and split as next, but with no check for an earlier entry: a current item
    // that is locally navigable or absent always steps back on both the playlist and the backend.
    if (skipAllowed) {
      logger.debug("Acting on previous button pressed, trigger=" + trigger + ", state=" + playerState);
      actionRelay.accept(new PlayerCommand(TransportControl.PREVIOUS, trigger));
      MediaItem playerItem = getPlaylist().getCurrentItem();
      if (playerItem != null && !playerItem.isLocalNavigation()) {
        if (playerState == PlayerState.PLAYING || playerState == PlayerState.BUFFER_UNDERRUN) {
          logger.debug("Pausing playback to request the previous track from the server");
          player.pause();
          setState(PlayerState.PAUSED, trigger);
        }
      } else {
        getPlaylist().moveToPrevious();
        player.previous();
      }

      skipAllowed = false;
    } else {
      logger.debug("Ignoring previous button press because skipping while transitioning to next song is not allowed, trigger=" + trigger + ", state=" + playerState);
    }
  }

  @Override
  public boolean isActive() {
    return isActiveState(playerState);
  }

  /**
   * PAUSED counts as active, so stopForReason and the noisy-output watcher also act on a paused
   * player.
   */
  private final boolean isActiveState(PlayerState state) {
    boolean active;
    switch (state) {
      case PLAYING:
      case BUFFER_UNDERRUN:
      case PAUSED:
        active = true;
        break;
      default:
        active = false;
    }

    return active;
  }

  /**
   * Binds backend callbacks to this player. Item changes update the playlist index, positions go
   * to the relay with the same clamping as getPosition, errors go to handlePlayerError, and state
   * reports pass through setState.
   */
  private final void registerListener() {
    this.player.setListener(new PlayerListener() {
      @Override
      public void onItemPlaying(int playlistIndex) {
        logger.debug("AudioPlayer onItemPlaying playlistIndex: " + playlistIndex);
        AudioPlayer.this.getPlaylist().setCurrentIndex(playlistIndex);
        // Any pending seek is applied as soon as the backend reports a new item, before cover art
        // is requested.
        applyPendingPlayback();
        MediaItem currentItem = AudioPlayer.this.getPlaylist().getCurrentItem();
        if (currentItem != null) {
          loadCoverArt(currentItem);
        }
      }

      @Override
      public void onPositionChanged(long currentPositionMillis, long currentBufferedMillis, @Nullable Long currentDurationMillis) {
        long max = Math.max(0L, currentPositionMillis);
        AudioPlayer.this.positionRelay.accept(new PlayerPosition(max, Math.max(max, currentBufferedMillis), currentDurationMillis));
      }

      @Override
      public void onError(@NotNull PlaybackError.ErrorType errorType, @NotNull Exception exception) {
        // Backend errors are wrapped as PLAYING_STREAM failures and passed to handlePlayerError
        // with the interface's default arguments.
        IAudioPlayer.DefaultImpls.handlePlayerError(AudioPlayer.this, new PlaybackError(errorType, PlaybackError.FailurePoint.PLAYING_STREAM, (Throwable) exception, null, 8, null), false, 2, null);
      }

      @Override
      public void onStateChanged(@NotNull PlayerState newState) {
        // Backend reports are filtered like any other change. A report that setState rejects is
        // logged but still reaches the skip and position handling below.
        AudioPlayer.this.setState(newState, PlayerTrigger.InternalTrigger.instance);
        applyPendingPlayback();
        // PLAYING re-enables skipping; STOPPED and FINISHED reset the published position to zero.
        if (newState != PlayerState.STOPPED && newState != PlayerState.FINISHED) {
          if (newState == PlayerState.PLAYING) {
            AudioPlayer.this.skipAllowed = true;
          }
        } else {
          AudioPlayer.this.positionRelay.accept(AudioPlayer.this.initialPosition());
        }
      }

      @Override
      public void onMetadataChanged(@NotNull StreamMetadata metadata, @Nullable MediaItem playerItem) {
        // Applies only to the current item, and only when the reported item is null or equal to
        // it. A different metadata object is merged in, and itemsChanged fires only when merge
        // returns true; the same object fires it without merging. With no current item nothing
        // happens.
        boolean accept = true;

        MediaItem it = AudioPlayer.this.getPlaylist().getCurrentItem();
        if (it != null) {
          if (playerItem == null) {
            ;
          } else if (!Intrinsics.areEqual(it, playerItem)) {
            return;
          }
          StreamMetadata currentMetadata = it.getMetadata();
          if (currentMetadata != metadata) {
            accept = accept && !currentMetadata.merge(metadata) ? false : true;
          }

          if (accept) {
            itemsChangedRelay.accept(Unit.INSTANCE);
          }
        }
      }
    });
  }

  private final void loadCoverArt(final MediaItem playerItem) {
    // Skips the fetch when the item already has a cover bitmap that is not recycled, and also when
    // its track info has no cover URL.
    if (playerItem.getCoverImage() != null) {
      Bitmap coverArt = playerItem.getCoverImage();
      if (coverArt == null || !coverArt.isRecycled()) {
        return;
      }
    }
    TrackInfo trackInfo = playerItem.getTrackInfo();
    String coverUrl = null;
    if ((trackInfo != null ? trackInfo.getCoverUrl() : null) != null) {
      TrackInfo currentTrackInfo = playerItem.getTrackInfo();
      if (currentTrackInfo != null) {
        coverUrl = currentTrackInfo.getCoverUrl();
      }
      if (coverUrl != null) {
        // The fetch subscription joins the shared container. The result is applied only if the
        // item's token still matches the current item's token, so a late cover for a skipped track
        // is dropped.
        disposables.add(coverArtLoader.fetchCoverArt(coverUrl).subscribe(new Consumer<Bitmap>() {
          @Override
          public void accept(Bitmap coverBitmap) {
            // Only apply the cover if the item is still the one playing
            String token = playerItem.getToken();
            MediaItem currentItem = AudioPlayer.this.getPlaylist().getCurrentItem();
            if (Intrinsics.areEqual(token, currentItem != null ? currentItem.getToken() : null)) {
              MediaItem playingItem = AudioPlayer.this.getPlaylist().getCurrentItem();
              if (playingItem != null) {
                playingItem.setCoverImage(coverBitmap);
              }

              itemsChangedRelay.accept(Unit.INSTANCE);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            logger.error("Error loading cover image", throwable);
          }
        }));
      }
    }
  }

  private final void observeNoisyBluetooth() {
    // Maps each state to active or inactive and drops repeats, so switchMap subscribes to
    // noisy-output events only when activity flips on, and disposes that subscription when it
    // flips off. Each noisy event while active stops playback through stopForReason.
    disposables.add(this.observeState().map(new Function<PlayerState, Boolean>() {
      @Override
      public Boolean apply(PlayerState it) {
        return isActiveState(it);
      }
    }).distinctUntilChanged().switchMap(new Function<Boolean, Observable<Unit>>() {
      @Override
      public Observable<Unit> apply(Boolean isPlaying) {
        Observable<Unit> noisyEvents;
        if (isPlaying) {
          noisyEvents = audioOutputHandler.observeBecomingNoisy();
        } else {
          noisyEvents = Observable.empty();
        }

        return noisyEvents;
      }
    }).subscribe(new Consumer<Unit>() {
      @Override
      public void accept(Unit it) {
        logger.info("Android client got noisy (Bluetooth disconnected?)");
        stopForReason("audio becoming noisy");
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) {
        logger.error("Error listening to becoming noisy", throwable);
      }
    }));
  }

  private final void observeBufferingTimeout() {
    // switchMapCompletable replaces the inner check on every state. The five-second interval
    // therefore runs only while the state stays BUFFER_UNDERRUN, and it is disposed on the next
    // state, including the STOPPED caused by its own timeout.
    disposables.add(this.observeState().switchMapCompletable(new Function<PlayerState, CompletableSource>() {
      @Override
      public CompletableSource apply(PlayerState playerState) {
        CompletableSource bufferingCheck;
        switch (playerState) {
          case BUFFER_UNDERRUN: {
            // While buffering, check every 5 seconds that enough has been buffered for the elapsed time
            Completable intervalCheck = Observable.interval(5L, TimeUnit.SECONDS).flatMapCompletable(new Function<Long, CompletableSource>() {
              @Override
              public CompletableSource apply(Long sequenceIndex) {
                // interval emits 0 after the first five seconds, so the required buffer lags real
                // time: 0 s is required at 5 s, 5 s at 10 s, and 10 s at 15 s.
                long elapsedSeconds = sequenceIndex * 5L;
                ensureBuffered(elapsedSeconds);
                return Completable.complete();
              }
            });
            bufferingCheck = (CompletableSource) RxUtilsKt.subscribeOnIO(intervalCheck);
            break;
          }
          default:
            bufferingCheck = Completable.complete();
            break;
        }
        return bufferingCheck;
      }
    }).subscribe(new Action() {
      @Override
      public final void run() {
        logger.error("Listening to buffering timeout completed unexpectedly!");
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) {
        logger.error("Error listening to buffering timeout", throwable);
      }
    }));
  }

  private final void ensureBuffered(long timeout) {
    // Compares how far the buffer runs ahead of playback, truncated to whole seconds, with the
    // required seconds. For example, 4,900 ms ahead counts as 4 s, which fails a 5 s requirement
    // and reports SERVICE_UNAVAILABLE. Position is read from the backend twice, once for each
    // term.
    long bufferedTime = getPosition().getBufferedPositionMs() - getPosition().getPlayingMs();
    long bufferSeconds = TimeUnit.MILLISECONDS.toSeconds(bufferedTime);
    if (bufferSeconds < timeout) {
      StringBuilder message = (new StringBuilder()).append("Audioplayer timed out: only buffered ").append(bufferSeconds).append("s, but ").append(timeout).append("s required");
      logger.warn(message.toString());
      handlePlayerError(new PlaybackError(PlaybackError.ErrorType.SERVICE_UNAVAILABLE, PlaybackError.FailurePoint.PLAYING_STREAM, null, null, 8, null), false);
    }

  }

  /**
   * Locks the same monitor as play, stop and enqueue. It seeks to the stored window and position
   * if one is set, and always clears the field, so each stored target is applied at most once.
   */
  private final synchronized void applyPendingPlayback() {
    StoredPlaybackState state;
    if (storedPlaybackState != null) {
      state = storedPlaybackState;
      if (state != null) {
        player.seekToWindow(state.getWindowIndex(), state.getPositionMs());
      }
    }

    storedPlaybackState = (StoredPlaybackState) null;
  }

  private final void checkInitialized() {
    // Throws IllegalStateException in UNINITIALIZED or DESTROYED, and every other state passes.
    // The catch rethrows the same exception unchanged through rethrowUnchecked.
    try {
      if (playerState == PlayerState.UNINITIALIZED) {
        throw (Throwable) (new IllegalStateException("AudioPlayer was not initialized"));
      }

      if (playerState == PlayerState.DESTROYED) {
        throw (Throwable) (new IllegalStateException("AudioPlayer was already destroyed"));
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * The only place where the state, lastTrigger and the state relay change. Repeating the current
   * state is a silent no-op. Moves to UNINITIALIZED or DESTROYED are always accepted. Any other
   * move must match a listed pair, so PAUSED to BUFFER_UNDERRUN or STOPPED to IDLE is logged as a
   * warning and leaves state and trigger untouched.
   */
  private final void setState(PlayerState newState, PlayerTrigger newTrigger) {
    if (newState == this.playerState) {
      return;
    }

    // Only the transitions listed here are permitted; any other change is logged and ignored
    if (newState != PlayerState.UNINITIALIZED && newState != PlayerState.DESTROYED
        && (this.playerState != PlayerState.UNINITIALIZED || newState != PlayerState.IDLE)
        && (this.playerState != PlayerState.DESTROYED || newState != PlayerState.IDLE)
        && (this.playerState != PlayerState.IDLE || newState != PlayerState.PLAYING)
        && (this.playerState != PlayerState.PLAYING || newState != PlayerState.STOPPED)
        && (this.playerState != PlayerState.PLAYING || newState != PlayerState.PAUSED)
        && (this.playerState != PlayerState.PLAYING || newState != PlayerState.BUFFER_UNDERRUN)
        && (this.playerState != PlayerState.PLAYING || newState != PlayerState.FINISHED)
        && (this.playerState != PlayerState.STOPPED || newState != PlayerState.PLAYING)
        && (this.playerState != PlayerState.PAUSED || newState != PlayerState.PLAYING)
        && (this.playerState != PlayerState.PAUSED || newState != PlayerState.STOPPED)
        && (this.playerState != PlayerState.BUFFER_UNDERRUN || newState != PlayerState.PLAYING)
        && (this.playerState != PlayerState.BUFFER_UNDERRUN || newState != PlayerState.STOPPED)
        && (this.playerState != PlayerState.BUFFER_UNDERRUN || newState != PlayerState.PAUSED)
        && (this.playerState != PlayerState.FINISHED || newState != PlayerState.PLAYING)) {
      // A rejected move logs the title, the token and the last published position, and changes no
      // state.
      StringBuilder message = (new StringBuilder()).append("AudioPlayer NOT ALLOWED to transition from state ").append(this.playerState).append(" -> ").append(newState).append(" during playback of ");
      MediaItem currentItem = getPlaylist().getCurrentItem();
      TrackInfo trackInfo;
      String songName;
      if (currentItem != null && (trackInfo = currentItem.getTrackInfo()) != null) {
        songName = trackInfo.getTitle();
      } else {
        songName = null;
      }
      StringBuilder sb = message.append(songName).append(" - ");
      MediaItem playingItem = getPlaylist().getCurrentItem();
      logger.warn(sb.append(playingItem != null ? playingItem.getToken() : null).append(" at pos ").append(this.positionRelay.getValue().getPlayingMs()).toString());
    } else {
      StringBuilder message = (new StringBuilder()).append("AudioPlayer state ").append(this.playerState).append(" -> ").append(newState).append(" during playback of ");
      MediaItem currentItem = getPlaylist().getCurrentItem();
      TrackInfo trackInfo;
      String trackNameStr;
      if (currentItem != null && (trackInfo = currentItem.getTrackInfo()) != null) {
        trackNameStr = trackInfo.getTitle();
      } else {
        trackNameStr = null;
      }
      StringBuilder sb = message.append(trackNameStr).append(" - ");
      MediaItem playingItem = getPlaylist().getCurrentItem();
      logger.debug(sb.append(playingItem != null ? playingItem.getToken() : null).append(" at pos ").append(this.positionRelay.getValue().getPlayingMs()).toString());
      // Trigger and state are stored before the relay emits, so a subscriber that calls getState
      // sees the new value.
      this.lastTrigger = newTrigger;
      this.playerState = newState;
      this.stateWithTriggerRelay.accept(new StateChange(newState, newTrigger));
    }
  }

  /**
   * A zero position with unknown duration, used as the relay seed and on STOPPED or FINISHED.
   */
  private final PlayerPosition initialPosition() {
    return new PlayerPosition(0L, 0L, (Long) null);
  }

  /**
   * The unchecked cast to the type parameter lets any Throwable be thrown without a throws clause.
   * The method never returns; its RuntimeException return type only lets callers write throw in
   * front of the call.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Has no fields or methods besides its constructors; the class only exposes the static Companion
   * instance.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
