/*
 * Exposes the current audio player as main-thread Rx streams for a debug screen and turns UI
 * actions into player calls. Each observe method follows the stream of the latest IAudioPlayer
 * emitted by the player source, so a newly emitted player replaces the old one's values. Action
 * methods such as play, seek or a buffer change only push command objects into a shared relay.
 * dispatchCommands pairs each command with the latest player and calls the matching player method.
 * Commands therefore reach a player only while that Completable is subscribed and a player has
 * been emitted. Small singleton Function classes hold the state, index, duration and error
 * mappings.
 */
package de.torvatec.connected.lib.bender.debug;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.avs.model.AudioMetadata;
import de.torvatec.connected.lib.apis.avs.model.AvsPayload;
import de.torvatec.connected.lib.audio.playback.FormattedPlayerPosition;
import de.torvatec.connected.lib.audio.playback.MediaItem;
import de.torvatec.connected.lib.audio.playback.MediaItemImpl;
import de.torvatec.connected.lib.audio.playback.PlayerPosition;
import de.torvatec.connected.lib.audio.playback.PlayerState;
import de.torvatec.connected.lib.audio.playback.PlayerTrigger;
import de.torvatec.connected.lib.audio.playback.Playlist;
import de.torvatec.connected.lib.audio.playback.QueueCommand;
import de.torvatec.connected.lib.audio.playback.TrackInfo;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;
import de.torvatec.connected.lib.audio.player.PlaybackError;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.EventStreams;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Implementation of {@link PlaybackController}.
 */
public final class PlaybackControllerImpl implements PlaybackController {

    /**
     * Hot, non-buffering hand-off between the action methods, which only accept commands, and
     * dispatchCommands, the one place that reads them. Commands accepted while nothing subscribes
     * are lost.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<PlaybackCommand> commandRelay;
    /**
     * Obtained once from the service handler. Every observe method and dispatchCommands build on
     * it, so all of them follow whichever player it emitted last.
     */
    private final Observable<IAudioPlayer> playerSource;
    /**
     * Only used by dismissError, which hands out its timeout stream.
     */
    private final EventStreams errorHandler;
    private final Logger logger;
    private final Context context;

    /**
     * Takes the player stream and the error streams from the given services. The relay is created
     * fresh here, so no command exists before construction.
     */
    public PlaybackControllerImpl(Context context, AudioPlayerServiceHandler audioPlayerServiceHandler, EventStreams alexaPlaybackErrorHandlerService) {
        super();
        this.context = context;
        this.errorHandler = alexaPlaybackErrorHandlerService;
        this.logger = LoggerFactory.getLogger("app");
        this.playerSource = audioPlayerServiceHandler.observePlayer();
        this.commandRelay = com.jakewharton.rxrelay2.PublishRelay.create();
    }

    @Override
    public Observable<IAudioPlayer> getPlayerSource() {
        return this.playerSource;
    }

    /**
     * Emits true while the latest player is playing, underrunning its buffer or paused, via
     * ActiveSource. switchMap drops the previous player's state stream when a new player arrives.
     */
    @Override
    public Observable<Boolean> observeActive() {
        Observable<Boolean> observable = this.playerSource.switchMap(ActiveSource.INSTANCE);
        return RxUtilsKt.observeOnMain(observable);
    }

    /**
     * Unlike observeActive, PAUSED maps to false here; only PLAYING and BUFFER_UNDERRUN count as
     * playing.
     */
    @Override
    public Observable<Boolean> observePlaying() {
        Observable<Boolean> observable = this.playerSource.switchMap(PlayingSource.INSTANCE);
        return RxUtilsKt.observeOnMain(observable);
    }

    /**
     * Formats each position report of the latest player for display. switchMap stops listening to
     * a player once it has been replaced.
     */
    @Override
    public Observable<FormattedPlayerPosition> observePosition() {
        Observable<FormattedPlayerPosition> observable = this.playerSource.switchMap(new Function<IAudioPlayer, Observable<FormattedPlayerPosition>>() {
            @Override
            public Observable<FormattedPlayerPosition> apply(IAudioPlayer it) {
                return it.observePosition().map(new Function<PlayerPosition, FormattedPlayerPosition>() {
                    @Override
                    public FormattedPlayerPosition apply(PlayerPosition position) {
                        // A null total means the duration is unknown. The fallback branch below
                        // then shows the empty_time text, a fraction of 0 and no buffered lead.
                        Long totalMs = position.getTotalMs();
                        if (totalMs != null) {
                            long total = totalMs;
                            // Buffered lead is how far buffering runs ahead of playback. For
                            // example, playing 65000 ms, buffered 70400 ms and total 200000 ms
                            // give elapsed 01:05, total 03:20, fraction 0.325 and lead (5400 +
                            // 500) / 1000 = 5 seconds. The +500 rounds the lead to the nearest
                            // second.
                            long bufferedAdvanceMs = position.getBufferedPositionMs() - position.getPlayingMs();
                            long elapsedMs = position.getPlayingMs();
                            // formatElapsedTime takes whole seconds, so integer division drops the
                            // milliseconds before formatting.
                            String elapsedTime = DateUtils.formatElapsedTime(elapsedMs / 1000);
                            String totalTime = DateUtils.formatElapsedTime(total / 1000);
                            return new FormattedPlayerPosition(elapsedTime, totalTime, (double) position.getPlayingMs() / total, (int) ((bufferedAdvanceMs + 500) / 1000));
                        }
                        String elapsedTime2 = DateUtils.formatElapsedTime(position.getPlayingMs() / 1000);
                        // The placeholder text is resolved from resources on every emission that
                        // has no known total.
                        String b = PlaybackControllerImpl.this.context.getString(R.string.empty_time);
                        return new FormattedPlayerPosition(elapsedTime2, b, 0.0d, 0);
                    }
                });
            }
        });
        return RxUtilsKt.observeOnMain(observable);
    }

    @Override
    public Observable<String> observeStateName() {
        Observable<String> observable = this.playerSource.switchMap(StateNameSource.INSTANCE);
        return RxUtilsKt.observeOnMain(observable);
    }

    @Override
    public Observable<String> observeError() {
        Observable<String> observable = this.playerSource.switchMap(ErrorSource.INSTANCE);
        return RxUtilsKt.observeOnMain(observable);
    }

    @Override
    public Observable<List<String>> observePlaylistUris() {
        // Maps each playlist emission of the latest player to its stream URIs, in playlist order,
        // via toUriList.
        Observable<List<String>> observable = this.playerSource.switchMap(new Function<IAudioPlayer, Observable<List<String>>>() {
            @Override
            public Observable<List<String>> apply(IAudioPlayer audioPlayer2) {
                return audioPlayer2.getPlaylist().observePlaylist().map(new Function<List<? extends MediaItem>, List<String>>() {
                    @Override
                    public List<String> apply(List<? extends MediaItem> it) {
                        return PlaybackControllerImpl.this.toUriList(it);
                    }
                });
            }
        });
        return RxUtilsKt.observeOnMain(observable);
    }

    /**
     * Emits the selected playlist position of the latest player, as its playlist selection stream
     * reports it.
     */
    @Override
    public Observable<Integer> observeIndex() {
        Observable<Integer> observable = this.playerSource.switchMap(IndexSource.INSTANCE);
        return RxUtilsKt.observeOnMain(observable);
    }

    /**
     * Uses map, not switchMap, so the text is read once per emitted player and does not update
     * while the same player stays current. It shows the getBitrate value at that moment, in whole
     * seconds, or an empty string when that value is null.
     */
    @Override
    public Observable<String> observeDuration() {
        Observable<String> observable = this.playerSource.map(DurationTextMapper.INSTANCE);
        return RxUtilsKt.observeOnMain(observable);
    }

    // The value is given in seconds; a blank value clears the buffer setting.
    @Override
    public void setBufferDuration(String value) {
        // Seconds are converted to milliseconds, so "30" becomes 30000. A non-blank, non-numeric
        // value makes Long.parseLong throw NumberFormatException before any command is sent.
        Long bufferInMs = StringsKt.isBlank(value) ? null : Long.parseLong(value) * 1000L;
        this.commandRelay.accept(new PlayerBufferCommand(bufferInMs));
    }

    /**
     * Each plain action pushes a stateless singleton command; dispatchCommands matches it by type.
     */
    @Override
    public void play() {
        this.commandRelay.accept(PlayCommand.INSTANCE);
    }

    @Override
    public void pause() {
        this.commandRelay.accept(PauseCommand.INSTANCE);
    }

    @Override
    public void skipToNext() {
        this.commandRelay.accept(NextCommand.INSTANCE);
    }

    @Override
    public void skipToPrevious() {
        this.commandRelay.accept(PreviousCommand.INSTANCE);
    }

    @Override
    public void clearQueue() {
        this.commandRelay.accept(ClearQueueCommand.INSTANCE);
    }

    /**
     * progress is taken as a percentage of the track length. The scaling happens at dispatch, not
     * here, so it uses the duration the player knows at that time.
     */
    @Override
    public void seekTo(int progress) {
        this.commandRelay.accept(new SeekCommand(progress));
    }

    @Override
    public void playDebugStream(String uri) {
        // Blank or whitespace-only URIs are ignored, and nothing is enqueued.
        if (StringsKt.isBlank(uri)) {
            return;
        }
        // The album drawable is decoded on each call, so every debug item gets its own bitmap.
        Bitmap albumCover = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_album);
        // Wraps the given URI in a placeholder media item with fixed debug id, token and titles,
        // allowing play/pause, next and previous actions.
        MediaItem item = new MediaItemImpl("debug-stream-id", "debug-stream-token", null, uri, albumCover, 0L, false, false, false, null, (TrackInfo) new AudioMetadata("debug-stream-id", "Debug Title", "Debug Artist", "Debug album", null, CollectionsKt.listOf(new AvsPayload[]{AvsPayload.PLAY_PAUSE, AvsPayload.NEXT, AvsPayload.PREVIOUS}), null, 64, null), false, 3044, null);
        // Sent as an enqueue command; nothing here starts playback.
        this.commandRelay.accept(new AddToPlaylistCommand(item));
    }

    /**
     * Must be subscribed for any action method to take effect. withLatestFrom pairs each command
     * with the most recent player and drops commands that arrive before the player source has
     * emitted anything. A new player only changes the pairing for later commands; earlier commands
     * are not replayed.
     */
    @Override
    public Completable dispatchCommands() {
        final Completable completable = this.commandRelay.withLatestFrom(this.playerSource, new BiFunction<PlaybackCommand, IAudioPlayer, Completable>() {
            @Override
            public Completable apply(PlaybackCommand command, IAudioPlayer player) {
                // Player calls run synchronously inside this function, on the thread that fed the
                // relay. The returned Completable only signals that the command was handled.
                if (command instanceof PlayCommand) {
                    player.play((PlayerTrigger) PlayerTrigger.InAppUiTrigger.instance);

                } else if (command instanceof NextCommand) {
                    player.next((PlayerTrigger) PlayerTrigger.InAppUiTrigger.instance);

                } else if (command instanceof PreviousCommand) {
                    player.previous((PlayerTrigger) PlayerTrigger.InAppUiTrigger.instance);

                } else if (command instanceof PauseCommand) {
                    // Calls pause through the interface's default-argument helper instead of
                    // passing InAppUiTrigger, as the other branches do.
                    IAudioPlayer.DefaultImpls.pause(player, null, 1, null);

                } else if (command instanceof ClearQueueCommand) {
                    player.clearQueueAndStop(QueueCommand.CLEAR_QUEUE_COMMAND);

                } else if (command instanceof SeekCommand) {
                    // Seeking needs a known duration; with a null total the command is dropped
                    // without notice. For example, progress 50 on a 200000 ms track seeks to
                    // 100000 ms, and progress 0 or below seeks to 0.
                    Long totalMs = player.getPosition().getTotalMs();
                    if (totalMs != null) {
                        long total = totalMs;
                        SeekCommand seekCommand = (SeekCommand) command;
                        // progress is a percentage of the total duration
                        player.seekTo((long) (total * (seekCommand.getProgress() > 0 ? seekCommand.getProgress() / 100.0 : 0.0)));
                    }
                } else if (command instanceof PlayerBufferCommand) {
                    // The buffer value in milliseconds, null to clear it, is handed to setBitrate.
                    // DurationTextMapper reads it back through getBitrate.
                    player.setBitrate(((PlayerBufferCommand) command).getBufferInMs());

                } else if (command instanceof AddToPlaylistCommand) {
                    player.enqueue(((AddToPlaylistCommand) command).getPlayerItem());
                } else {
                    // Only reached for a PlaybackCommand type with no branch above. Such a command
                    // is logged and otherwise ignored.
                    PlaybackControllerImpl.this.logger.warn("Unknown command received: " + command);
                }

                // Every command yields an already completed Completable, so the
                // switchMapCompletable below never waits. The result would complete only when the
                // relay ends, which a relay never does, so the chain runs until it is disposed or
                // a player call throws.
                return Completable.complete();
            }

        }).switchMapCompletable(CompletableIdentity.INSTANCE);
        return completable;
    }

    /**
     * Delegates to the error-handling service and returns its timeout stream unchanged.
     */
    @Override
    public Completable dismissError() {
        return this.errorHandler.getTimeoutStream();
    }

    /**
     * Returns one stream URI per media item in the same order; an empty list gives an empty list.
     * collectionSizeOrDefault presizes the result from the input size.
     */
    private final List<String> toUriList(List<? extends MediaItem> list) {
        Collection<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (MediaItem item : list) {
            arrayList.add(item.getStreamUri());
        }
        return (List<String>) arrayList;
    }

    /**
     * Extracts the playlist index of a selected item for observeIndex.
     */
    private static final class IndexMapper implements Function<Playlist.PlaylistItem, Integer> {
        public static final PlaybackControllerImpl.IndexMapper INSTANCE = new PlaybackControllerImpl.IndexMapper();

        public final int toIndex(Playlist.PlaylistItem it) {
            return it.getIndex();
        }

        @Override
        public Integer apply(Playlist.PlaylistItem item) {
            return toIndex(item);
        }

    }

    /**
     * Used by observeIndex's switchMap: turns a player into the index stream of its playlist
     * selection.
     */
    private static final class IndexSource implements Function<IAudioPlayer, Observable<Integer>> {
        public static final PlaybackControllerImpl.IndexSource INSTANCE = new PlaybackControllerImpl.IndexSource();

        public final Observable<Integer> toIndexSource(IAudioPlayer it) {
            return it.getPlaylist().observeSelection().map(PlaybackControllerImpl.IndexMapper.INSTANCE);
        }

        @Override
        public Observable<Integer> apply(IAudioPlayer player) {
            return toIndexSource(player);
        }

    }
    /**
     * Carries the buffer length in milliseconds, or null to clear it, from setBufferDuration to
     * dispatchCommands.
     */
    private static final class PlayerBufferCommand implements PlaybackCommand {

        private final Long bufferInMs;

        public PlayerBufferCommand(Long bufferInMs) {
            super();
            this.bufferInMs = bufferInMs;
        }

        public final Long getBufferInMs() {
            return this.bufferInMs;
        }

        /**
         * Value equality on bufferInMs. Intrinsics.areEqual treats two nulls as equal, and
         * hashCode returns 0 for null to stay consistent with that.
         */
        @Override
        public boolean equals(Object p1) {
            boolean ifNull = false;
            if (this != p1) {
                if (p1 instanceof PlayerBufferCommand) {
                    if (Intrinsics.areEqual(this.bufferInMs, ((PlayerBufferCommand) p1).bufferInMs)) {
                        return true;
                    } else return ifNull;
                } else return ifNull;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Long l = this.bufferInMs;
            return l != null ? l.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "PlayerBufferCommand(bufferInMs=" + this.bufferInMs + ")";
        }
    }
    /**
     * Carries one media item from playDebugStream to the player's enqueue call; equality and hash
     * delegate to the item.
     */
    private static final class AddToPlaylistCommand implements PlaybackCommand {

        private final MediaItem playerItem;

        public final MediaItem getPlayerItem() {
            return this.playerItem;
        }

        public AddToPlaylistCommand(MediaItem playerItem) {
            super();
            this.playerItem = playerItem;
        }

        @Override
        public boolean equals(Object p1) {
            boolean ifNull = false;
            if (this != p1) {
                if (p1 instanceof AddToPlaylistCommand) {
                    if (Intrinsics.areEqual(this.playerItem, ((AddToPlaylistCommand) p1).playerItem)) {
                        return true;
                    } else return ifNull;
                } else return ifNull;
            }
            return true;
        }

        @Override
        public int hashCode() {
            MediaItem item = this.playerItem;
            return item != null ? item.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "AddToPlaylistCommand(playerItem=" + this.playerItem + ")";
        }


    }
    /**
     * Marker type for everything the relay carries; dispatchCommands dispatches on the concrete
     * class with instanceof.
     */
    private static abstract interface PlaybackCommand {
    }
    /**
     * Stateless commands are singletons, so each action method reuses one instance.
     */
    private static final class ClearQueueCommand implements PlaybackCommand {

        public static final PlaybackControllerImpl.ClearQueueCommand INSTANCE = new PlaybackControllerImpl.ClearQueueCommand();
    }
    private static final class NextCommand implements PlaybackCommand {

        public static final PlaybackControllerImpl.NextCommand INSTANCE = new PlaybackControllerImpl.NextCommand();
    }
    private static final class PlayCommand implements PlaybackCommand {
        public static final PlaybackControllerImpl.PlayCommand INSTANCE = new PlaybackControllerImpl.PlayCommand();
    }
    private static final class PreviousCommand implements PlaybackCommand {
        public static final PlaybackControllerImpl.PreviousCommand INSTANCE = new PlaybackControllerImpl.PreviousCommand();
    }
    private static final class PauseCommand implements PlaybackCommand {
        public static final PlaybackControllerImpl.PauseCommand INSTANCE = new PlaybackControllerImpl.PauseCommand();
    }
    /**
     * Holds the raw percentage from seekTo; dispatchCommands scales it to milliseconds against the
     * player's total length.
     */
    private static final class SeekCommand implements PlaybackCommand {

        private final int progress;

        public SeekCommand(int progress) {
            super();
            this.progress = progress;
        }

        public final int getProgress() {
            return this.progress;
        }

        @Override
        public boolean equals(Object o) {
            boolean ifNull = false;
            if (this != o) {
                if (o instanceof SeekCommand) {
                    if (this.progress == ((SeekCommand) o).progress) {
                        return true;
                    } else return ifNull;
                } else return ifNull;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.progress);
        }

        @Override
        public String toString() {
            return "SeekCommand(progress=" + this.progress + ")";
        }

    }
    /**
     * Passes each Completable through unchanged, so switchMapCompletable subscribes to the
     * per-command result as it is.
     */
    private static final class CompletableIdentity implements Function<Completable, Completable> {

        public final static PlaybackControllerImpl.CompletableIdentity INSTANCE;

        public final Completable identity(Completable it) {
            return it;
        }

        static {
            PlaybackControllerImpl.CompletableIdentity instance = new PlaybackControllerImpl.CompletableIdentity();
            INSTANCE = instance;
        }

        @Override
        public Completable apply(Completable completable) {
            return identity(completable);
        }

    }
    /**
     * Used by observePlaying: maps a player's state stream to playing flags through
     * PlayingStateMapper.
     */
    private static final class PlayingSource implements Function<IAudioPlayer, Observable<Boolean>> {

        public final static PlaybackControllerImpl.PlayingSource INSTANCE;

        @Override
        public Observable<Boolean> apply(IAudioPlayer player) {
            return toPlayingFlag(player);
        }

        public final Observable<Boolean> toPlayingFlag(IAudioPlayer it) {
            return it.observeState().map(PlaybackControllerImpl.PlayingStateMapper.INSTANCE);
        }

        static {
            PlaybackControllerImpl.PlayingSource instance = new PlaybackControllerImpl.PlayingSource();
            INSTANCE = instance;
        }

    }
    private static final class PlayingStateMapper implements Function<PlayerState, Boolean> {

        public final static PlaybackControllerImpl.PlayingStateMapper INSTANCE;

        @Override
        public Boolean apply(PlayerState state) {
            return isPlayingState(state);
        }

        /**
         * PLAYING and BUFFER_UNDERRUN count as playing, so a stall while buffering still reads as
         * playing. Every other listed state, including PAUSED, gives false.
         */
        public final boolean isPlayingState(PlayerState state) {
            boolean flag = false;
            switch (state) {
                case UNINITIALIZED:
                case IDLE:
                case FINISHED:
                case PAUSED:
                case STOPPED:
                case DESTROYED:
                    break;
                case PLAYING:
                case BUFFER_UNDERRUN:
                    flag = true;
                    break;
            }
            return flag;
        }

        static {
            PlaybackControllerImpl.PlayingStateMapper instance = new PlaybackControllerImpl.PlayingStateMapper();
            INSTANCE = instance;
        }

    }
    private static final class ActiveStateMapper implements Function<PlayerState, Boolean> {

        public final static PlaybackControllerImpl.ActiveStateMapper INSTANCE;

        @Override
        public Boolean apply(PlayerState state) {
            return isActiveState(state);
        }

        /**
         * Same as the playing check except that PAUSED is also active, so a paused track keeps the
         * active flag true.
         */
        public final boolean isActiveState(PlayerState state) {
            boolean flag = false;
            switch (state) {
                case UNINITIALIZED:
                case IDLE:
                case FINISHED:
                case STOPPED:
                case DESTROYED:
                    break;
                case PLAYING:
                case BUFFER_UNDERRUN:
                case PAUSED:
                    flag = true;
                    break;
            }
            return flag;
        }

        static {
            PlaybackControllerImpl.ActiveStateMapper instance = new PlaybackControllerImpl.ActiveStateMapper();
            INSTANCE = instance;
        }

    }
    /**
     * Turns a state into its enum constant name, such as PLAYING, for observeStateName.
     */
    private static final class StateNameMapper implements Function<PlayerState, String> {

        public final static PlaybackControllerImpl.StateNameMapper INSTANCE;

        @Override
        public String apply(PlayerState state) {
            return toStateName(state);
        }

        public final String toStateName(PlayerState state) {
            return state.name();
        }

        static {
            PlaybackControllerImpl.StateNameMapper instance = new PlaybackControllerImpl.StateNameMapper();
            INSTANCE = instance;
        }

    }

    /**
     * Used by observeStateName: maps a player's state stream to names through StateNameMapper.
     */
    private static final class StateNameSource implements Function<IAudioPlayer, Observable<String>> {

        public final static PlaybackControllerImpl.StateNameSource INSTANCE;

        @Override
        public Observable<String> apply(IAudioPlayer player) {
            return toStateNameSource(player);
        }

        public final Observable<String> toStateNameSource(IAudioPlayer it) {
            return it.observeState().map(PlaybackControllerImpl.StateNameMapper.INSTANCE);
        }

        static {
            PlaybackControllerImpl.StateNameSource instance = new PlaybackControllerImpl.StateNameSource();
            INSTANCE = instance;
        }

    }
    /**
     * Used by observeActive: maps a player's state stream through ActiveStateMapper.
     */
    private static final class ActiveSource implements Function<IAudioPlayer, Observable<Boolean>> {


        public final static PlaybackControllerImpl.ActiveSource INSTANCE;

        @Override
        public Observable<Boolean> apply(IAudioPlayer player) {
            return toActiveSource(player);
        }

        public final Observable<Boolean> toActiveSource(IAudioPlayer it) {
            return it.observeState().map(PlaybackControllerImpl.ActiveStateMapper.INSTANCE);
        }

        static {
            PlaybackControllerImpl.ActiveSource instance = new PlaybackControllerImpl.ActiveSource();
            INSTANCE = instance;
        }

    }
    private static final class ErrorSource implements Function<IAudioPlayer, Observable<String>> {


        public final static PlaybackControllerImpl.ErrorSource INSTANCE;

        @Override
        public Observable<String> apply(IAudioPlayer player) {
            return mapErrors(player);
        }

        /**
         * Each error the player reports becomes one text line through ErrorTextMapper.
         */
        public final Observable<String> mapErrors(IAudioPlayer it) {
            return it.observeErrors().map(PlaybackControllerImpl.ErrorTextMapper.INSTANCE);
        }

        static {
            PlaybackControllerImpl.ErrorSource instance = new PlaybackControllerImpl.ErrorSource();
            INSTANCE = instance;
        }

    }
    private static final class DurationTextMapper implements Function<IAudioPlayer, String> {

        public final static PlaybackControllerImpl.DurationTextMapper INSTANCE;

        @Override
        public String apply(IAudioPlayer player) {
            return toDurationText(player);
        }

        /**
         * Reads getBitrate once and turns milliseconds into whole seconds, matching the seconds
         * setBufferDuration accepts. For example, 45500 gives "45", and null gives an empty
         * string.
         */
        public final String toDurationText(IAudioPlayer it) {
            Long bufferInMs = it.getBitrate();
            if (bufferInMs != null) {
                return String.valueOf(bufferInMs / 1000);
            }
            return "";
        }

        static {
            PlaybackControllerImpl.DurationTextMapper instance = new PlaybackControllerImpl.DurationTextMapper();
            INSTANCE = instance;
        }

    }
    private static final class ErrorTextMapper implements Function<PlaybackError, String> {

        public final static PlaybackControllerImpl.ErrorTextMapper INSTANCE;

        @Override
        public String apply(PlaybackError error) {
            return describeError(error);
        }

        /**
         * With a cause, the text joins the error type, the cause's toString and its message as
         * "type - cause: message". Without a cause, only the type's string is used.
         */
        public final String describeError(PlaybackError playerError) {
            return (playerError.getCause()) != null ?
                    playerError.getErrorType() + " - " + playerError.getCause() + ": " + playerError.getCause().getMessage() :
                    playerError.getErrorType().toString();
        }

        static {
            PlaybackControllerImpl.ErrorTextMapper instance = new PlaybackControllerImpl.ErrorTextMapper();
            INSTANCE = instance;
        }

    }
}
