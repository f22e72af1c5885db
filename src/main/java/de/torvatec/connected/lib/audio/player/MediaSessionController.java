/*
 * Publishes the audio player's current item and playback state to a MediaSessionCompat, and sends
 * the session's transport commands back to the player. start installs the callback and activates
 * the session. It then merges two streams: metadata snapshots, raised by selection and item-change
 * events with consecutive equal ones dropped, and playback snapshots, raised by player state
 * changes. The merged stream is buffered in one-second windows, and each non-empty window yields
 * its latest Metadata and latest PlaybackState. Non-playing states are held back 1.6 seconds
 * before updateMetadata and updatePlaybackState write them to the session. Snapshots capture
 * position and clock when the event arrives, so a delayed state still describes its capture time.
 */
package de.torvatec.connected.lib.audio.player;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import de.torvatec.connected.lib.audio.playback.MediaItem;
import de.torvatec.connected.lib.audio.playback.Playlist;
import de.torvatec.connected.lib.audio.playback.PlayerPosition;
import de.torvatec.connected.lib.audio.playback.PlayerState;
import de.torvatec.connected.lib.audio.playback.PlayerTrigger;
import de.torvatec.connected.lib.audio.playback.TrackInfo;
import de.torvatec.connected.lib.audio.services.MediaDescriptionProvider;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bridges the IAudioPlayer playlist and player state into a MediaSessionCompat. Call start once
 * before use and destroy when done; destroy releases the session, so the instance cannot be
 * restarted afterwards.
 */
public final class MediaSessionController {
    @Deprecated
    public static final Companion Companion = new Companion(null);
    /**
     * Source of playlist, position and state events, and the target of all five transport commands
     * received from the session.
     */
    private final IAudioPlayer audioPlayer;
    private final MediaSessionCompat mediaSession;
    /**
     * Supplies the title, album, artist and large icon shown in session metadata;
     * createMetadataState uses the TrackInfo only for the duration.
     */
    private final MediaDescriptionProvider metadataAdapter;
    /**
     * Holds the session-state subscription made by start; destroy clears it.
     */
    private final CompositeDisposable subscriptions;
    private static final Logger logger = LoggerFactory.getLogger("app");

    public final MediaSessionCompat getMediaSession() {
        return this.mediaSession;
    }


    /**
     * Installs the callback and activates the session before subscribing, so commands are handled
     * as soon as controllers see the session. Calling start again adds a second subscription to
     * the same CompositeDisposable.
     */
    public final void start() {
        this.setupCallback();
        this.mediaSession.setActive(true);
        // The emitted playlist item and Unit are ignored; each event rebuilds a snapshot from the
        // playlist's current item and the description provider. distinctUntilChanged then uses
        // Metadata.equals over all six fields to drop a snapshot identical to the one before it.
        Observable metadataStates = Observable.merge((ObservableSource) this.audioPlayer.getPlaylist().observeSelection().map((Function) (new Function() {
            @Override
            public Object apply(Object item) {
                return apply((Playlist.PlaylistItem) item);
            }

            public final MediaSessionController.SessionState.Metadata apply(Playlist.PlaylistItem it) {
                return getMetadataState(MediaSessionController.this);
            }
        })), (ObservableSource) this.audioPlayer.observeItemsChanged().map((Function) (new Function() {
            @Override
            public Object apply(Object value) {
                return apply((Unit) value);
            }

            public final MediaSessionController.SessionState.Metadata apply(Unit it) {
                return getMetadataState(MediaSessionController.this);
            }
        }))).distinctUntilChanged();
        // Each player state change becomes a snapshot holding that state plus the position,
        // available actions and elapsedRealtime read at that moment.
        Observable playbackStates = this.audioPlayer.observeState().map((Function) (new Function() {
            @Override
            public Object apply(Object value) {
                return apply((PlayerState) value);
            }

            public final MediaSessionController.SessionState.PlaybackState apply(PlayerState state) {
                return getPlaybackState(MediaSessionController.this, state);
            }
        }));
        CompositeDisposable subscriptions = this.subscriptions;
        // Collect changes for a second and publish only the latest metadata and playback state of that window
        Observable sessionStateUpdates = Observable.merge((ObservableSource) metadataStates, (ObservableSource) playbackStates).buffer(1000L, TimeUnit.MILLISECONDS).filter((Predicate) NonEmptyListFilter.instance).switchMap((Function) (new Function<List<? extends SessionState>, Observable<SessionState>>() {
            @Override
            public final Observable<SessionState> apply(List<? extends SessionState> sessionStates) {
                // Walks backwards from the end, so the first Metadata found is the most recent in
                // the window, or null if the window held none.
                ListIterator iterator = sessionStates.listIterator(sessionStates.size());

                Object found;
                while (true) {
                    if (iterator.hasPrevious()) {
                        Object candidate = iterator.previous();
                        if (!(candidate instanceof SessionState.Metadata)) {
                            continue;
                        }

                        found = candidate;
                        break;
                    }

                    found = null;
                    break;
                }

                SessionState lastMetadata = (SessionState) found;
                // A second backward pass finds the most recent PlaybackState the same way.
                iterator = sessionStates.listIterator(sessionStates.size());

                while (true) {
                    if (iterator.hasPrevious()) {
                        Object candidate = iterator.previous();
                        if (!(candidate instanceof SessionState.PlaybackState)) {
                            continue;
                        }

                        found = candidate;
                        break;
                    }

                    found = null;
                    break;
                }

                Object lastPlaybackState = !(found instanceof SessionState.PlaybackState) ? null : found;
                SessionState.PlaybackState lastState = (SessionState.PlaybackState) lastPlaybackState;
                // A window that held only Metadata still yields a playback state, built from the
                // player's current state, so every window's result includes one.
                if (lastState == null) {
                    lastState = getPlaybackState(MediaSessionController.this, getAudioPlayer(MediaSessionController.this).getState());
                }

                Observable lastStateObservable = Observable.just(lastState);
                // Only playing states are published right away
                if (lastState.getPlayerState() != PlayerState.PLAYING && lastState.getPlayerState() != PlayerState.BUFFER_UNDERRUN) {
                    MediaSessionController.getCompanion();
                    // 1600 ms is longer than the 1000 ms buffer window. Example: a window ending
                    // with PAUSED schedules it 1600 ms out, but the next window closes after 1000
                    // ms; if that window holds any event, switchMap drops the PAUSED publish and
                    // the new window's result is used instead.
                    lastStateObservable = lastStateObservable.delay(1600L, TimeUnit.MILLISECONDS);
                }

                // Metadata comes first in the merge, and Observable.just emits on subscription. So
                // when the state is not delayed, the session receives the new item description
                // before the state that refers to it.
                return lastMetadata != null ? Observable.merge((ObservableSource) Observable.just(lastMetadata), (ObservableSource) lastStateObservable) : lastStateObservable;
            }
        }));
        // Results pass through RxUtilsKt.observeOnMain and are dispatched by subtype to the
        // session writers. Any stream error goes to ErrorLogger and, under RxJava rules, ends this
        // subscription.
        subscriptions.add(RxUtilsKt.observeOnMain(sessionStateUpdates).subscribe((Consumer) (new Consumer<SessionState>() {
            @Override
            public final void accept(SessionState sessionState) {
                if (sessionState instanceof SessionState.Metadata) {
                    MediaSessionController.publishMetadata(MediaSessionController.this, (SessionState.Metadata) sessionState);
                } else if (sessionState instanceof SessionState.PlaybackState) {
                    MediaSessionController.publishPlaybackState(MediaSessionController.this, (SessionState.PlaybackState) sessionState);
                }

            }
        }), (Consumer) ErrorLogger.instance));
    }

    /**
     * Disposes the session-state subscription before releasing the session, so pending and delayed
     * updates are cancelled first.
     */
    public final void destroy() {
        this.subscriptions.clear();
        this.mediaSession.release();
        logger.info("Media Session destroyed");
    }

    /**
     * Converts a playback snapshot into a PlaybackStateCompat: the player state becomes a session
     * state constant, the action set becomes a bit mask, and the snapshot's position and timestamp
     * fill the session's position fields.
     */
    private final void updatePlaybackState(SessionState.PlaybackState state) {
        logger.debug("Updating playback state to " + state.getPlayerState() + " with actions " + state.getActions() + " at position " + state.getPosition().getPlayingMs());
        int playbackStateNumber;
        // Only PAUSED, PLAYING, STOPPED and BUFFER_UNDERRUN have a matching session state; IDLE,
        // FINISHED, UNINITIALIZED and DESTROYED all report STATE_NONE.
        switch (state.getPlayerState()) {
            case PAUSED:
                playbackStateNumber = PlaybackStateCompat.STATE_PAUSED;
                break;
            case PLAYING:
                playbackStateNumber = PlaybackStateCompat.STATE_PLAYING;
                break;
            case STOPPED:
                playbackStateNumber = PlaybackStateCompat.STATE_STOPPED;
                break;
            case IDLE:
                playbackStateNumber = PlaybackStateCompat.STATE_NONE;
                break;
            case BUFFER_UNDERRUN:
                playbackStateNumber = PlaybackStateCompat.STATE_BUFFERING;
                break;
            case FINISHED:
                playbackStateNumber = PlaybackStateCompat.STATE_NONE;
                break;
            case UNINITIALIZED:
                playbackStateNumber = PlaybackStateCompat.STATE_NONE;
                break;
            case DESTROYED:
                playbackStateNumber = PlaybackStateCompat.STATE_NONE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Iterable<PlaybackAction> actions = state.getActions();
        Collection<Long> actionCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actions, 10));
        for (PlaybackAction action : actions) {
            long actionCode;
            switch (action) {
                case PLAY_PAUSE:
                    // Sets three bits so the session accepts a toggle command as well as separate
                    // play and pause commands.
                    actionCode = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE;
                    break;
                case NEXT:
                    actionCode = PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
                    break;
                case PREV:
                    actionCode = PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            actionCodes.add(actionCode);
        }

        // ORs the per-action codes together. For {PLAY_PAUSE, NEXT} the mask holds
        // ACTION_PLAY_PAUSE, ACTION_PLAY, ACTION_PAUSE and ACTION_SKIP_TO_NEXT; an empty set
        // yields 0 and advertises no actions.
        long actionsCode = 0L;
        for (Long actionCode : actionCodes) {
            actionsCode |= actionCode;
        }

        // Speed 1.0 with the snapshot's elapsedRealtime lets controllers extrapolate position from
        // the update time. The position stays anchored to when the snapshot was taken, not to when
        // it is published after buffering or delay.
        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
                .setActions(actionsCode)
                .setState(playbackStateNumber, state.getPosition().getPlayingMs(), 1.0F, state.getElapsedRealtime())
                .setBufferedPosition(state.getPosition().getBufferedPositionMs())
                .build();
        this.mediaSession.setPlaybackState(playbackState);
    }

    /**
     * Declares that the session handles media buttons and transport controls. It then forwards
     * play, pause, stop, previous and next to the player, each tagged with the MediaSessionTrigger
     * instance as its source. Commands not overridden here fall back to the default Callback
     * behaviour.
     */
    private final void setupCallback() {
        this.mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        this.mediaSession.setCallback((MediaSessionCompat.Callback) (new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                this.logTrigger("play");
                audioPlayer.play((PlayerTrigger) PlayerTrigger.MediaSessionTrigger.instance);
            }

            @Override
            public void onPause() {
                this.logTrigger("pause");
                audioPlayer.pause((PlayerTrigger) PlayerTrigger.MediaSessionTrigger.instance);
            }

            @Override
            public void onStop() {
                this.logTrigger("stop");
                audioPlayer.stop((PlayerTrigger) PlayerTrigger.MediaSessionTrigger.instance);
            }

            @Override
            public void onSkipToPrevious() {
                this.logTrigger("skip to previous");
                audioPlayer.previous((PlayerTrigger) PlayerTrigger.MediaSessionTrigger.instance);
            }

            @Override
            public void onSkipToNext() {
                this.logTrigger("skip to next");
                audioPlayer.next((PlayerTrigger) PlayerTrigger.MediaSessionTrigger.instance);
            }

            // Checks isInfoEnabled first, so the message string is built only when it will be
            // logged.
            public final void logTrigger(String cmd) {
                MediaSessionController.getCompanion();
                Logger logger = MediaSessionController.getLogger();
                if (logger.isInfoEnabled()) {
                    MediaSessionController.getCompanion();
                    MediaSessionController.getLogger().info("Media Session triggers " + cmd);
                }

            }
        }));
    }

    /**
     * Chooses which transport actions to advertise from the current playlist item. With nothing
     * selected the set is empty. Otherwise it holds PLAY_PAUSE, plus PREV or NEXT when the item is
     * skippable and is either not live or has a neighbour in that direction. Example: a skippable
     * live item with a next entry but no previous one yields {PLAY_PAUSE, NEXT}.
     */
    private final Set<MediaSessionController.PlaybackAction> getAvailableActions() {
        MediaItem currentItem = audioPlayer.getPlaylist().getCurrentItem();
        Set<MediaSessionController.PlaybackAction> availableActions;
        if (currentItem != null) {
            Set<MediaSessionController.PlaybackAction> actionsSet = EnumSet.of(MediaSessionController.PlaybackAction.PLAY_PAUSE);
            if (currentItem.isSkippable() && (!currentItem.isLive() || audioPlayer.getPlaylist().hasPrevious())) {
                actionsSet.add(MediaSessionController.PlaybackAction.PREV);
            }

            // NEXT depends on isSkippable, like PREV.
            if (currentItem.isSkippable() && (!currentItem.isLive() || audioPlayer.getPlaylist().hasNext())) {
                actionsSet.add(MediaSessionController.PlaybackAction.NEXT);
            }

            availableActions = actionsSet;
        } else {
            availableActions = SetsKt.emptySet();
        }
        return availableActions;
    }

    /**
     * Reads position, clock and actions when the event arrives, so the snapshot stays
     * self-consistent however long it waits in the buffer or delay.
     */
    private final MediaSessionController.SessionState.PlaybackState createPlaybackState(PlayerState playerState) {
        PlayerPosition position = this.audioPlayer.getPosition();
        long timeUpdate = SystemClock.elapsedRealtime();
        Set<MediaSessionController.PlaybackAction> actions = this.getAvailableActions();
        return new SessionState.PlaybackState(playerState, position, actions, timeUpdate);
    }

    /**
     * A positive metadata duration is used as is. A metadata duration of 0 or less leaves -1. A
     * missing one falls back to the player's total length, or -1, and having no TrackInfo also
     * gives -1. Example: a null metadata duration with totalMs 180000 gives 180000. The result is
     * always boxed to a non-null Long, so DURATION is always written, as -1 when unknown.
     */
    private final MediaSessionController.SessionState.Metadata createMetadataState() {
        MediaItem currentItem = this.audioPlayer.getPlaylist().getCurrentItem();
        TrackInfo mediaMetadata;
        if (currentItem != null) {
            mediaMetadata = currentItem.getTrackInfo();
        } else {
            mediaMetadata = null;
        }

        long durationMs = -1L;
        if (mediaMetadata != null) {
            Long metaDuration = mediaMetadata.getDuration();
            if (metaDuration != null) {
                logger.debug("Using media length from metadata: " + metaDuration);
                if (metaDuration > 0L) {
                    durationMs = metaDuration;
                }
            } else {
                Long totalMs = this.audioPlayer.getPosition().getTotalMs();
                if (totalMs != null) {
                    durationMs = totalMs;
                }
                logger.debug("Using media length from audio track: " + durationMs);
            }
        } else {
            logger.debug("Not showing media length because metadata is not available yet");
        }

        String mediaId = currentItem != null ? currentItem.getId() : null;
        // Display texts and icon come from the description provider with null arguments, not from
        // the TrackInfo. A new snapshot therefore differs from the last one whenever the
        // provider's answers differ, even for the same item.
        Bitmap icon = this.metadataAdapter.getCurrentLargeIcon(null, null);
        String title = this.metadataAdapter.getCurrentContentTitle(null);
        String album = this.metadataAdapter.getAlbum();
        String artist = this.metadataAdapter.getCurrentContentText(null);
        Long durationMillis = durationMs;
        return new SessionState.Metadata(mediaId, title, album, artist, icon, durationMillis);
    }

    /**
     * Writes a snapshot using the standard MediaMetadataCompat key strings. Title, album and
     * artist are always put, even when null; media id, art and duration are put only when present.
     */
    private final void updateMetadata(SessionState.Metadata state) {
        logger.debug("Updating metadata: " + state);
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString("android.media.metadata.TITLE", state.getTitle());
        builder.putString("android.media.metadata.ALBUM", state.getAlbum());
        builder.putString("android.media.metadata.ARTIST", state.getArtist());
        String id = state.getMediaId();
        if (id != null) {
            builder.putString("android.media.metadata.MEDIA_ID", id);
        }

        Bitmap icon = state.getIcon();
        if (icon != null) {
            builder.putBitmap("android.media.metadata.ART", icon);
        }

        Long durationMillis = state.getDurationMillis();
        if (durationMillis != null) {
            builder.putLong("android.media.metadata.DURATION", durationMillis);
        }

        MediaMetadataCompat metadata = builder.build();
        this.mediaSession.setMetadata(metadata);
    }

    public MediaSessionController(IAudioPlayer audioPlayer, MediaSessionCompat mediaSession, MediaDescriptionProvider metadataAdapter) {
        this.audioPlayer = audioPlayer;
        this.mediaSession = mediaSession;
        this.metadataAdapter = metadataAdapter;
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * Static accessors that let the anonymous classes inside start reach this controller's private
     * members.
     */
    public static final SessionState.Metadata getMetadataState(MediaSessionController controller) {
        return controller.createMetadataState();
    }

    public static final SessionState.PlaybackState getPlaybackState(MediaSessionController controller, PlayerState state) {
        return controller.createPlaybackState(state);
    }

    public static final void publishPlaybackState(MediaSessionController controller, SessionState.PlaybackState state) {
        controller.updatePlaybackState(state);
    }

    public static final void publishMetadata(MediaSessionController controller, SessionState.Metadata state) {
        controller.updateMetadata(state);
    }

    public static final IAudioPlayer getAudioPlayer(MediaSessionController controller) {
        return controller.audioPlayer;
    }

    public static final Companion getCompanion() {
        return Companion;
    }

    public static final Logger getLogger() {
        return logger;
    }

    /**
     * Base of the two snapshot kinds carried through the session stream; since the class is
     * private, only code inside this controller can subclass it.
     */
    private abstract static class SessionState {
        private SessionState() {
        }

        public SessionState(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Immutable snapshot of session metadata; its equality over all six fields is what lets
         * distinctUntilChanged in start skip repeated snapshots.
         */
        public static final class Metadata extends MediaSessionController.SessionState {
            private final String mediaId;
            private final String title;
            private final String album;
            private final String artist;
            private final Bitmap icon;
            private final Long durationMillis;

            public final String getMediaId() {
                return this.mediaId;
            }

            public final String getTitle() {
                return this.title;
            }

            public final String getAlbum() {
                return this.album;
            }

            public final String getArtist() {
                return this.artist;
            }

            public final Bitmap getIcon() {
                return this.icon;
            }

            public final Long getDurationMillis() {
                return this.durationMillis;
            }

            public Metadata(String mediaId, String title, String album, String artist, Bitmap icon, Long durationMillis) {
                super((DefaultConstructorMarker) null);
                this.mediaId = mediaId;
                this.title = title;
                this.album = album;
                this.artist = artist;
                this.icon = icon;
                this.durationMillis = durationMillis;
            }

            @Override
            public String toString() {
                return "Metadata(id=" + this.mediaId + ", title=" + this.title + ", album=" + this.album + ", artist=" + this.artist + ", icon=" + this.icon + ", durationMillis=" + this.durationMillis + ")";
            }

            /**
             * Combines the same six fields that equals compares using factor 31, with null fields
             * counting as 0, so hashCode stays consistent with equals.
             */
            @Override
            public int hashCode() {
                String text = this.mediaId;
                int result = (text != null ? text.hashCode() : 0) * 31;
                text = this.title;
                result = (result + (text != null ? text.hashCode() : 0)) * 31;
                text = this.album;
                result = (result + (text != null ? text.hashCode() : 0)) * 31;
                text = this.artist;
                result = (result + (text != null ? text.hashCode() : 0)) * 31;
                Bitmap icon = this.icon;
                result = (result + (icon != null ? icon.hashCode() : 0)) * 31;
                Long durationMillis = this.durationMillis;
                return result + (durationMillis != null ? durationMillis.hashCode() : 0);
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof SessionState.Metadata) {
                        SessionState.Metadata metadata = (SessionState.Metadata) other;
                        if (Intrinsics.areEqual((Object) this.mediaId, (Object) metadata.mediaId) && Intrinsics.areEqual((Object) this.title, (Object) metadata.title) && Intrinsics.areEqual((Object) this.album, (Object) metadata.album) && Intrinsics.areEqual((Object) this.artist, (Object) metadata.artist) && Intrinsics.areEqual(this.icon, metadata.icon) && Intrinsics.areEqual(this.durationMillis, metadata.durationMillis)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Immutable playback snapshot; elapsedRealtime records when the position was read and
         * becomes the session's update time.
         */
        public static final class PlaybackState extends MediaSessionController.SessionState {
            private final PlayerState playerState;
            private final PlayerPosition position;
            private final Set<MediaSessionController.PlaybackAction> actions;
            private final long elapsedRealtime;

            public final PlayerState getPlayerState() {
                return this.playerState;
            }

            public final PlayerPosition getPosition() {
                return this.position;
            }

            public final Set<MediaSessionController.PlaybackAction> getActions() {
                return this.actions;
            }

            public final long getElapsedRealtime() {
                return this.elapsedRealtime;
            }

            public PlaybackState(PlayerState playerState, PlayerPosition position, Set<? extends MediaSessionController.PlaybackAction> actions, long elapsedRealtime) {
                super((DefaultConstructorMarker) null);
                this.playerState = playerState;
                this.position = position;
                this.actions = (Set<MediaSessionController.PlaybackAction>) actions;
                this.elapsedRealtime = elapsedRealtime;
            }

            @Override
            public String toString() {
                return "PlaybackState(playerState=" + this.playerState + ", position=" + this.position + ", actions=" + this.actions + ", elapsedRealtime=" + this.elapsedRealtime + ")";
            }

            @Override
            public int hashCode() {
                PlayerState playerState = this.playerState;
                int result = (playerState != null ? playerState.hashCode() : 0) * 31;
                PlayerPosition position = this.position;
                result = (result + (position != null ? position.hashCode() : 0)) * 31;
                Set<MediaSessionController.PlaybackAction> actions = this.actions;
                return (result + (actions != null ? actions.hashCode() : 0)) * 31 + Long.hashCode(this.elapsedRealtime);
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof SessionState.PlaybackState) {
                        SessionState.PlaybackState state = (SessionState.PlaybackState) other;
                        if (Intrinsics.areEqual(this.playerState, state.playerState) && Intrinsics.areEqual(this.position, state.position) && Intrinsics.areEqual(this.actions, state.actions) && this.elapsedRealtime == state.elapsedRealtime) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Actions the session may advertise; updatePlaybackState maps each one to PlaybackStateCompat
     * action bits.
     */
    enum PlaybackAction {
        PLAY_PAUSE,
        NEXT,
        PREV
    }

    static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
