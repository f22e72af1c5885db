/*
 * Plays a queue of stream items through one ExoPlayer instance, turning each queued item into its
 * own media source and appending it to a single concatenating source, so each item becomes one
 * timeline window. ExoPlayer events are translated into PlayerListener callbacks for state,
 * position, current item, errors and metadata. Progress is polled on a main-looper handler:
 * updateProgress reschedules itself while playback is wanted, counts down the warm-up that delays
 * a start, and releases ICY metadata that was queued in a sorted set once playback reaches that
 * metadata's window and position. initPlayer must run before any method that touches the player or
 * the handler. stop and clear drop the concatenating source, so the next enqueue builds and
 * prepares a new one.
 */
package de.torvatec.connected.lib.audio.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.sysalio.connected.util.net.HttpStatusCodeClass;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;

import de.torvatec.connected.lib.audio.playback.MediaItem;
import de.torvatec.connected.lib.audio.playback.PlayerState;
import de.torvatec.connected.lib.audio.playback.Playlist;
import de.torvatec.connected.lib.audio.playback.StreamMetadata;
import de.torvatec.connected.lib.audio.playlist.ResolvingMediaSource;
import de.torvatec.connected.lib.audio.playlist.StreamResolver2;
import de.torvatec.connected.lib.audio.playlist.StreamResolverRegistry;
import de.torvatec.connected.lib.common.extensions.HandlerUtils;
import de.torvatec.connected.lib.common.extensions.ThrowableCausesKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.util.Map;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ExoAudioPlayer implements AudioPlayerBackend {
    // Holder of the Kotlin companion object
    @Deprecated
    public static final Companion Companion = new Companion();

    private final Logger logger;
    private final Context context;
    private final OkHttpClient httpClient;
    private final StreamResolverRegistry playlistParsersProvider;

    /**
     * Null until initPlayer assigns it. Every playback method dereferences it directly.
     */
    public SimpleExoPlayer player;

    /**
     * Created in initPlayer on the main looper. Progress ticks are posted to it, and
     * removeCallbacks on it cancels the pending tick.
     */
    private Handler handler;
    private PlayerListener listener;

    /**
     * Null means nothing is queued. enqueue then creates a new source and prepares the player with
     * it; otherwise it appends to this one.
     */
    private ConcatenatingMediaSource mediaSource;

    /**
     * Null when no warm-up is running. Otherwise updateProgress lowers it by each tick's delay and
     * starts playback once it reaches zero or below.
     */
    private Long warmUpRemainingMs;
    /**
     * Set by enqueue when an item is appended after playback has ended. onTimelineChanged clears
     * it when the timeline update for the new window arrives, then advances to that window.
     */
    private boolean transitionPending;

    /**
     * True while a progress tick is posted. The READY handler reads it so it only starts a tick
     * chain when none is running.
     */
    private boolean progressUpdateScheduled;
    /**
     * elapsedRealtime of the last pause that really stopped playback. It starts at 0, so before
     * any pause the 1.6 s check in setPlaylist passes once the clock is past 1600 ms.
     */
    private long lastPauseTimeMs;
    /**
     * Passed to ExoPlayer as its load control. It also stores the tracked position exposed through
     * get/setTrackedPosition, so it exists from construction on, before initPlayer.
     */
    private final ConfigurableLoadControl configurableLoadControl;

    /**
     * Queue of pending ICY metadata updates, ordered by window and then by position. The ICY
     * callback adds to it, and dispatchDueMetadata, stop and clear remove from it, each under this
     * set's own lock.
     */
    private final TreeSet<TimedMetadataUpdate> itemsDueTime = SetsKt.sortedSetOf(new TimedMetadataUpdate[0]);

    /**
     * One metadata change that becomes due when playback is in windowIndex at or past positionMs.
     * item is passed along to the listener with the metadata.
     */
    static final class TimedMetadataUpdate implements Comparable<TimedMetadataUpdate> {
        // Sort keys: window index first, then position within the window
        private static final Function1<TimedMetadataUpdate, Comparable<?>> BY_WINDOW_INDEX =
                new Function1<TimedMetadataUpdate, Comparable<?>>() {
                    @Override
                    public Comparable<?> invoke(final TimedMetadataUpdate update) {
                        return update.getWindowIndex();
                    }
                };
        private static final Function1<TimedMetadataUpdate, Comparable<?>> BY_POSITION =
                new Function1<TimedMetadataUpdate, Comparable<?>>() {
                    @Override
                    public Comparable<?> invoke(final TimedMetadataUpdate update) {
                        return update.getPositionMs();
                    }
                };

        private final int windowIndex;
        private final long positionMs;
        private final MediaItem item;
        private final StreamMetadata metadata;

        public TimedMetadataUpdate(final int windowIndex,
                                   final long positionMs,
                                   final MediaItem item,
                                   final StreamMetadata metadata) {
            this.windowIndex = windowIndex;
            this.positionMs = positionMs;
            this.item = item;
            this.metadata = metadata;
        }

        public final int getWindowIndex() {
            return windowIndex;
        }

        public final long getPositionMs() {
            return positionMs;
        }

        public final MediaItem getItem() {
            return item;
        }

        public final StreamMetadata getMetadata() {
            return metadata;
        }

        @Override
        public int compareTo(final TimedMetadataUpdate other) {
            // Ordering ignores item and metadata. Two updates with the same window and position
            // compare as equal, so the sorted set keeps only the first. For example, (1, 5000, A)
            // is kept and a later (1, 5000, B) is not added.
            return ComparisonsKt.compareValuesBy(this, other, BY_WINDOW_INDEX, BY_POSITION);
        }

        @Override
        public boolean equals(final Object other) {
            // Unlike compareTo, equality also requires equal item and metadata.
            if (this != other) {
                if (other instanceof TimedMetadataUpdate) {
                    final TimedMetadataUpdate update = (TimedMetadataUpdate) other;
                    if (windowIndex == update.windowIndex && positionMs == update.positionMs
                            && Intrinsics.areEqual(item, update.item)
                            && Intrinsics.areEqual(metadata, update.metadata)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the four fields with the usual 31 multiplier. A null item or metadata
            // contributes 0.
            final int hash = (Integer.hashCode(windowIndex) * 31 + Long.hashCode(positionMs)) * 31;
            final int itemHash = (hash + (item != null ? item.hashCode() : 0)) * 31;
            return itemHash + (metadata != null ? metadata.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "TimedMetadataUpdate(windowIndex=" + windowIndex + ", positionMs=" + positionMs
                    + ", item=" + item + ", metadata=" + metadata + ")";
        }
    }

    /**
     * A single shared instance, so handler.removeCallbacks in updateProgress can cancel whatever
     * tick is still pending.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Only stores the collaborators and builds the load control. The player and handler are
     * created later in initPlayer.
     */
    public ExoAudioPlayer(final Context context,
                          final OkHttpClient httpClient,
                          final StreamResolverRegistry playlistParsersProvider) {
        logger = LoggerFactory.getLogger("app");
        this.context = context;
        this.httpClient = httpClient;
        this.playlistParsersProvider = playlistParsersProvider;

        configurableLoadControl = new ConfigurableLoadControl();
    }

    public final SimpleExoPlayer getPlayer() {
        return player;
    }

    @Override
    public void setListener(final PlayerListener listener) {
        this.listener = listener;
    }

    public PlayerListener getListener() {
        return listener;
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    @Override
    public Long getDuration() {
        // ExoPlayer reports C.TIME_UNSET when the length is unknown. That is passed on as null
        // instead of a number.
        final long duration = player.getDuration();
        return duration == C.TIME_UNSET ? null : duration;
    }

    @Override
    public Long getTrackedPosition() {
        return configurableLoadControl.getTrackedPosition();
    }

    @Override
    public void setTrackedPosition(final Long positionMs) {
        configurableLoadControl.setTrackedPosition(positionMs);
    }

    @Override
    public void initPlayer() {
        handler = new Handler(Looper.getMainLooper());

        final CustomRenderersFactory renderersFactory = new CustomRenderersFactory(context);
        final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        final AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        final DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        // The player is built inside a function handed to HandlerUtils.postBlocking together with
        // the main-looper handler. The function's return value becomes the player field that every
        // later call uses.
        player = HandlerUtils.postBlocking(handler, new Function0<SimpleExoPlayer>() {
            @Override
            public SimpleExoPlayer invoke() {
                return ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector,
                        configurableLoadControl);
            }
        });

        player.addListener(new Player.DefaultEventListener() {
            // When the current window index is above 0, reads the period whose index is one below
            // the current period index. For window 0 nothing is read and a blank Period is
            // returned.
            private Timeline.Period getCurrentPeriod() {
                final Timeline.Period period = new Timeline.Period();
                if (player.getCurrentWindowIndex() > 0) {
                    player.getCurrentTimeline().getPeriod(player.getCurrentPeriodIndex() - 1, period);
                }
                return period;
            }

            // True when the period found by getCurrentPeriod belongs to the current window. It is
            // used to tell a seek inside one item apart from a move to another item.
            private boolean isSameWindow() {
                return getCurrentPeriod().windowIndex == player.getCurrentWindowIndex();
            }

            // On a period transition, first reports the finished period's end as position,
            // buffered position and duration, then FINISHED. It then falls through to announce the
            // new window as playing. Seeks that stay inside the same window return early without
            // any callback. Every other discontinuity only announces the current window and
            // PLAYING.
            @Override
            public void onPositionDiscontinuity(final int reason) {
                if (reason == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
                    final long periodEnd = getCurrentPeriod().getDurationMs();
                    logger.info("Proceeding to next track, but previous one ended at " + periodEnd);
                    PlayerListener listener = getListener();
                    if (listener != null) {
                        listener.onPositionChanged(periodEnd, periodEnd, periodEnd);
                    }
                    listener = getListener();
                    if (listener != null) {
                        listener.onStateChanged(PlayerState.FINISHED);
                    }
                }
                else if ((reason == Player.DISCONTINUITY_REASON_SEEK ||
                        reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT) &&
                        isSameWindow()) {
                    logger.debug("Ignore seek within current playlist item with reason=" + reason);
                    return;
                }
                logger.info("Playing window " + player.getCurrentWindowIndex() + " and period " + player.getCurrentPeriodIndex());
                PlayerListener listener = getListener();
                if (listener != null) {
                    listener.onItemPlaying(player.getCurrentWindowIndex());
                }
                listener = getListener();
                if (listener != null) {
                    listener.onStateChanged(PlayerState.PLAYING);
                }
            }

            @Override
            public void onTimelineChanged(final Timeline timeline, final Object manifest, final int reason) {
                // Only a dynamic timeline change consumes the flag set by enqueue. That change is
                // when the appended window becomes part of the timeline, so next() can seek into
                // it before playback is switched back on.
                if (transitionPending && reason == Player.TIMELINE_CHANGE_REASON_DYNAMIC) {
                    transitionPending = false;
                    logger.debug("Timeline was updated so the next stream can be played");
                    next();
                    player.setPlayWhenReady(true);
                }
            }

            @Override
            public void onPlayerError(final ExoPlaybackException error) {
                final PlaybackError.ErrorType errorType = mapErrorType(error);
                logger.error("Exoplayer reported an error of type " + errorType, error);
                final PlayerListener listener = getListener();
                if (listener != null) {
                    // A null error still reaches the listener, wrapped in a placeholder exception.
                    listener.onError(errorType, (error != null) ? (Exception) error : new Exception("unknown playback exception (null)"));
                }
            }

            // Checks the error's cause chain in a fixed order. An HttpStatusException wins first:
            // a status class of CLIENT_ERROR maps to INVALID_REQUEST, SERVER_ERROR maps to
            // SERVER_ERROR, and anything else maps to UNKNOWN. ExoPlayer's ParserException is an
            // IOException, so it must be checked before the IOException case, or parse failures
            // would be reported as SERVICE_UNAVAILABLE. Any other IOException gives
            // SERVICE_UNAVAILABLE, any Error gives INTERNAL_CLIENT_ERROR, and everything else
            // gives UNKNOWN.
            private PlaybackError.ErrorType mapErrorType(final ExoPlaybackException error) {
                if (error == null) {
                    return PlaybackError.ErrorType.UNKNOWN;
                }
                final HttpStatusException statusException = CollectionsKt.firstOrNull(
                        CollectionsKt.filterIsInstance(ThrowableCausesKt.causes(error), HttpStatusException.class));
                if (statusException != null) {
                    final HttpStatusCodeClass statusCodeClass = HttpStatusCodeClass.valueOf(statusException.getStatusCode());
                    if (statusCodeClass != null) {
                        switch (statusCodeClass) {
                            case CLIENT_ERROR: {
                                return PlaybackError.ErrorType.INVALID_REQUEST;
                            }
                            case SERVER_ERROR: {
                                return PlaybackError.ErrorType.SERVER_ERROR;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    return PlaybackError.ErrorType.UNKNOWN;
                }
                if (!CollectionsKt.filterIsInstance(ThrowableCausesKt.causes(error), ParserException.class).isEmpty()) {
                    return PlaybackError.ErrorType.UNKNOWN;
                }
                if (!CollectionsKt.filterIsInstance(ThrowableCausesKt.causes(error), IOException.class).isEmpty()) {
                    return PlaybackError.ErrorType.SERVICE_UNAVAILABLE;
                }
                if (!CollectionsKt.filterIsInstance(ThrowableCausesKt.causes(error), Error.class).isEmpty()) {
                    return PlaybackError.ErrorType.INTERNAL_CLIENT_ERROR;
                }
                return PlaybackError.ErrorType.UNKNOWN;
            }

            @Override
            public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
                logger.debug("Changing player to state: " + playbackState + " and playing when ready = " + playWhenReady);
                // STATE_IDLE has no case and produces no callback.
                switch (playbackState) {
                    case Player.STATE_BUFFERING: {
                        // Buffering counts as an underrun only while playback is wanted. Buffering
                        // while paused stays silent.
                        if (playWhenReady) {
                            final PlayerListener listener = getListener();
                            if (listener != null) {
                                listener.onStateChanged(PlayerState.BUFFER_UNDERRUN);
                            }
                        }
                        break;
                    }
                    case Player.STATE_READY: {
                        // Restarts the tick chain after a pause or a first prepare. When ticks are
                        // already running, nothing is started here, because updateProgress
                        // reschedules itself.
                        if (!progressUpdateScheduled) {
                            updateProgress();
                        }
                        if (playWhenReady) {
                            final PlayerListener listener = getListener();
                            if (listener != null) {
                                listener.onStateChanged(PlayerState.PLAYING);
                            }
                        }
                        else {
                            logger.debug("Exo-Player is ready but playWhenReady is still false");
                        }
                        break;
                    }
                    case Player.STATE_ENDED: {
                        // Sends the final position. Since the state is ENDED, this call also
                        // cancels further ticks instead of posting another.
                        updateProgress();
                        final PlayerListener listener = getListener();
                        if (listener != null) {
                            listener.onStateChanged(PlayerState.FINISHED);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onTracksChanged(final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections) {
                // Text frames from the selected formats of every renderer are merged into this one
                // object. A frame id seen again overwrites the earlier value.
                final StreamMetadata fullMetadata = new StreamMetadata(null, null, 3, null);
                boolean containsMetadata = false;
                final int rendererCount = trackSelections.length;
                for (int i = 0; i < rendererCount; i++) {
                    final TrackSelection selection = trackSelections.get(i);
                    // A renderer with nothing selected has a null entry.
                    if (selection == null) {
                        continue;
                    }
                    final int selectedTrackCount = selection.length();
                    for (int j = 0; j < selectedTrackCount; j++) {
                        final Metadata metadata = selection.getFormat(j).metadata;
                        if (metadata != null) {
                            containsMetadata |= readMetadata(metadata, fullMetadata);
                        }
                    }
                }
                // Listener is called only if at least one text frame or decodable picture was
                // found. No item is attached.
                if (containsMetadata) {
                    final PlayerListener listener = getListener();
                    if (listener != null) {
                        listener.onMetadataChanged(fullMetadata, null);
                    }
                }
            }
        });

        player.addMetadataOutput(new MetadataOutput() {
            @Override
            public void onMetadata(final Metadata metadata) {
                // Each in-stream metadata event is reported on its own, not merged with earlier
                // events.
                final StreamMetadata newMetadata = new StreamMetadata(null, null, 3, null);
                if (readMetadata(metadata, newMetadata)) {
                    final PlayerListener listener = getListener();
                    if (listener != null) {
                        listener.onMetadataChanged(newMetadata, null);
                    }
                }
            }
        });
    }

    /**
     * Copies every text frame into the data map, keyed by frame id, and sets the cover from every
     * picture frame that decodes, so the last decodable picture wins. A picture that fails to
     * decode is logged and does not count. Returns whether anything was stored.
     */
    private boolean readMetadata(final Metadata metadata, final StreamMetadata newMetadata) {
        boolean containsMetadata = false;
        for (int metadataIndex = 0; metadataIndex < metadata.length(); metadataIndex++) {
            final Metadata.Entry metadataEntry = metadata.get(metadataIndex);
            if (metadataEntry instanceof TextInformationFrame) {
                final TextInformationFrame textinfo = (TextInformationFrame) metadataEntry;
                newMetadata.getData().put(textinfo.id, textinfo.value);
                containsMetadata = true;
            }
            else if (metadataEntry instanceof ApicFrame) {
                final byte[] pictureData = ((ApicFrame) metadataEntry).pictureData;
                final Bitmap image = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length);
                if (image != null) {
                    newMetadata.setCoverImage(image);
                    containsMetadata = true;
                }
                else {
                    logger.warn("Could not decode the metadata picture");
                }
            }
        }
        return containsMetadata;
    }

    @Override
    public int enqueue(final Playlist.PlaylistItem playlistItem) {
        final ConcatenatingMediaSource concatSource = (mediaSource != null) ? mediaSource : null;
        final MediaSource source = createMediaSource(playlistItem);
        ConcatenatingMediaSource mediaSource;
        if (concatSource == null) {
            // The start offset is the item's getDurationMs value. The seek only happens when it is
            // above zero, and the listener gets the offset with an unknown duration.
            final long startOffset = playlistItem.getItem().getDurationMs();
            logger.debug("Enqueueing item to new media source, starting at offset " + startOffset);
            mediaSource = new ConcatenatingMediaSource(false);
            mediaSource.addMediaSource(source);
            // Preparing happens only for a new source. Later items are just appended, and
            // ExoPlayer picks them up through timeline changes.
            player.prepare(mediaSource);
            if (startOffset > 0) {
                player.seekTo(startOffset);
            }
            final PlayerListener listener = getListener();
            if (listener != null) {
                listener.onPositionChanged(startOffset, startOffset, null);
            }
        }
        else {
            logger.debug("Enqueueing item to existing media source");
            concatSource.addMediaSource(source);
            // An ended player does not resume on its own when a window is appended. The flag makes
            // onTimelineChanged move to the new window and restart playback.
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                transitionPending = true;
            }
            mediaSource = concatSource;
        }
        this.mediaSource = mediaSource;
        return mediaSource.getSize();
    }

    /**
     * Builds a source for one item. The item's data source reports ICY metadata through the
     * callback below. The content type is inferred from the URI's file extension and picks DASH,
     * SmoothStreaming or HLS; anything else goes through ResolvingMediaSource with a
     * StreamResolver2. Any other type value throws IllegalStateException.
     */
    private MediaSource createMediaSource(final Playlist.PlaylistItem playlistItem) {
        final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        final String userAgent = Util.getUserAgent(context, context.getPackageName());
        final Function1<Map<String, String>, Unit> metadataCallback = new Function1<Map<String, String>, Unit>() {
            @Override public Unit invoke(final Map<String, String> stringMap) {
                onMetadataUpdate(stringMap);
                return Unit.INSTANCE;
            }

            // Queues the update under the item's playlist index. When that item is the current
            // window, the update becomes due at the current buffered position, because the data
            // carrying it has only been loaded, not yet played. For example, with window 2 playing
            // at 30000 ms and buffered to 42000 ms, the update is due at 42000 ms in window 2. For
            // any other item it is due at position 0.
            public void onMetadataUpdate(final Map<String, String> newMetadata) {
                synchronized (itemsDueTime) {
                    itemsDueTime.add(new TimedMetadataUpdate(
                            playlistItem.getIndex(),
                            (playlistItem.getIndex() == player.getCurrentWindowIndex()) ? player.getBufferedPosition() : 0L,
                            playlistItem.getItem(),
                            new StreamMetadata(MapsKt.toMap(newMetadata), null, 2, null)));
                }
            }
        };
        final DataSource.Factory dataSourceFactory = new IcyDataSourceFactory(userAgent, bandwidthMeter, 0, 0, false, metadataCallback, 28, null);
        final Uri uri = Uri.parse(playlistItem.getItem().getStreamUri());
        final int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH: {
                final DashChunkSource.Factory factory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                return new DashMediaSource.Factory(factory, dataSourceFactory).createMediaSource(uri);
            }
            case C.TYPE_SS: {
                final SsChunkSource.Factory factory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                return new SsMediaSource.Factory(factory, dataSourceFactory).createMediaSource(uri);
            }
            case C.TYPE_HLS: {
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            }
            case C.TYPE_OTHER: {
                return new ResolvingMediaSource(uri, dataSourceFactory,
                        new StreamResolver2(httpClient, playlistParsersProvider));
            }
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    @Override
    public synchronized void setPlaylist(final Playlist playlist) {
        if (mediaSource == null) {
            int index = 0;
            for (final MediaItem item : playlist.getItems()) {
                // Indexes count from 0 in playlist order. This matches the window indexes because
                // the source starts empty here.
                enqueue(new Playlist.PlaylistItem(item, index++));
            }
        }

        // If the player is not set to play and was paused at least 1.6 s ago,
        // start after a short warm-up; otherwise start playing right away.
        if (!player.getPlayWhenReady() && (lastPauseTimeMs + 1_600L <= SystemClock.elapsedRealtime())) {
            // For example, with the last pause at 10000 ms and this call at 10500 ms, 11600 is
            // later than now, so playback starts at once. At 12000 ms the warm-up path is taken
            // instead. A player that is already playing always takes the direct path.
            logger.debug("Playing after short warm-up");
            // Counted down only by updateProgress ticks of at most 100 ms, so at least 16 ticks
            // pass before playback is switched on.
            warmUpRemainingMs = 1_600L;
            final PlayerListener listener = getListener();
            if (listener != null) {
                listener.onStateChanged(PlayerState.BUFFER_UNDERRUN);
            }
            // Starts the tick chain. With playWhenReady still false, nothing else would schedule a
            // tick, and the warm-up would never count down.
            updateProgress();
        }
        else {
            player.setPlayWhenReady(true);
        }

        final PlayerListener listener = getListener();
        if (listener != null) {
            listener.onItemPlaying(player.getCurrentWindowIndex());
        }

        if (player.getPlaybackState() == Player.STATE_BUFFERING) {
            final PlayerListener plistener = getListener();
            if (plistener != null) {
                plistener.onStateChanged(PlayerState.BUFFER_UNDERRUN);
            }
        }
    }

    /**
     * Cancels any running warm-up. The pause time is recorded only when playback was actually on,
     * so repeated pause calls keep the first timestamp.
     */
    private void pausePlayer() {
        warmUpRemainingMs = null;

        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            lastPauseTimeMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void pause() {
        pausePlayer();
        // With playWhenReady now false and no warm-up, this reports the position once and then
        // cancels the pending tick.
        updateProgress();
    }

    @Override
    public synchronized void stop() {
        logger.debug("Player received stop command");
        mediaSource = null;
        synchronized (itemsDueTime) {
            itemsDueTime.clear();
        }
        pausePlayer();
        player.stop(true);
    }

    @Override
    public void next() {
        // Also called from onTimelineChanged to enter a window appended after playback ended. The
        // new window always starts at position 0.
        final int nextIndex = player.getCurrentWindowIndex() + 1;
        logger.debug("Proceeding to next stream: #" + nextIndex);
        player.seekTo(nextIndex, 0);
    }

    @Override
    public void previous() {
        // Clamped at 0, so from the first window this restarts that window at position 0.
        final int nextIndex = Math.max(0, player.getCurrentWindowIndex() - 1);
        logger.debug("Proceeding to previous stream: #" + nextIndex);
        player.seekTo(nextIndex, 0);
    }


    @Override
    public synchronized void clear() {
        logger.debug("Clearing playlist");
        pausePlayer();
        player.stop(false);
        mediaSource = null;
        synchronized (itemsDueTime) {
            itemsDueTime.clear();
        }
    }

    @Override
    public synchronized void removeUpcoming() {
        if (mediaSource != null) {
            while (mediaSource.getSize() > player.getCurrentWindowIndex() + 1) {
                mediaSource.removeMediaSource(player.getCurrentWindowIndex() + 1);
            }
        }
    }

    @Override
    public void seekTo(final long positionMs) {
        logger.debug("Seeking to position: " + positionMs);
        player.seekTo(positionMs);
    }

    @Override
    public void seekToWindow(final int windowIndex, final long positionMs) {
        logger.debug("Seeking to windowIndex " + windowIndex + " and position: " + positionMs);
        // Seeks only when the index is within the timeline, using non-shuffled order. An empty
        // timeline reports C.INDEX_UNSET as its last index, so every index is then rejected and
        // only logged.
        if (windowIndex >= 0 && windowIndex <= player.getCurrentTimeline().getLastWindowIndex(false)) {
            player.seekTo(windowIndex, positionMs);
        }
        else {
            logger.warn("Cannot seek to specified windowIndex: " + windowIndex + " and position: " + positionMs);
        }
    }

    /**
     * Called for each tick and directly from several places. It reports the position, releases due
     * metadata, advances the warm-up, and posts the next tick only while playback is wanted.
     */
    private void updateProgress() {
        final long position = player.getCurrentPosition();
        final long duration = player.getDuration();
        // Returns without reporting, cancelling or rescheduling, so the tick chain stops here and
        // progressUpdateScheduled keeps its previous value.
        if (duration == Long.MIN_VALUE) {
            return;
        }
        // An unset position skips the report and metadata release, but the next tick is still
        // scheduled below.
        if (position != C.TIME_UNSET) {
            dispatchDueMetadata(position);
            final PlayerListener listener = getListener();
            if (listener != null) {
                listener.onPositionChanged(position, player.getBufferedPosition(), (duration == C.TIME_UNSET) ? null : duration);
            }
        }

        // Next update at the next full second, but at most 100 ms from now
        final long remaining = 1_000 - (position % 1_000);
        // For example, at 12950 ms the next tick comes in 50 ms, landing on the second boundary.
        // At 12300 ms it comes in 100 ms.
        final long nextProgressUpdateMs = Math.min(100, remaining);

        if (warmUpRemainingMs != null) {
            // Subtracts the delay of the tick about to be scheduled, so 1600 ms takes 16 ticks of
            // 100 ms.
            warmUpRemainingMs -= nextProgressUpdateMs;
            if (warmUpRemainingMs <= 0) {
                player.setPlayWhenReady(true);
                warmUpRemainingMs = null;
            }
        }

        // Cancelling first keeps at most one pending tick, whichever caller triggered this run.
        handler.removeCallbacks(progressRunnable);
        if (player.getPlaybackState() != Player.STATE_ENDED &&
                (player.getPlayWhenReady() || (warmUpRemainingMs != null))) {
            progressUpdateScheduled = true;

            handler.postDelayed(progressRunnable, nextProgressUpdateMs);
        }
        else {
            progressUpdateScheduled = false;
        }
    }

    /**
     * Drops updates for windows before the current one, then looks only at the earliest remaining
     * update. It is sent once playback is in that update's window and
     * at or past its position. Others are sent on later ticks, at most one per tick.
     */
    private void dispatchDueMetadata(final long positionMs) {
        synchronized (itemsDueTime) {
            TimedMetadataUpdate update = CollectionsKt.firstOrNull(itemsDueTime);
            // Updates for earlier windows can never become due, because window indexes only grow
            // along the queue, so they are discarded.
            while (update != null && update.getWindowIndex() < player.getCurrentWindowIndex()) {
                itemsDueTime.remove(update);
                update = CollectionsKt.firstOrNull(itemsDueTime);
            }
            if (update == null) {
                return;
            }

            // For example, an update at (window 2, 42000 ms) stays queued while window 2 is at
            // 41900 ms and is sent on the first tick at or after 42000 ms.
            if (positionMs >= update.getPositionMs() &&
                    player.getCurrentWindowIndex() == update.getWindowIndex()) {
                itemsDueTime.remove(update);
                final PlayerListener listener = getListener();
                if (listener != null) {
                    listener.onMetadataChanged(update.getMetadata(), update.getItem());
                }
            }
        }
    }

    private static final class Companion {
        private Companion() {
        }
    }
}
