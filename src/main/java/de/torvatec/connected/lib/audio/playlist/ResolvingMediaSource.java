/*
 * MediaSource that waits until preparation to choose a concrete source. It asks a
 * UrlStreamResolver for the streams at its URI, builds an HLS, extractor or nested resolving
 * source for the first one, and forwards later calls to it. An event listener added before
 * preparation is remembered and attached once the delegate exists. Period and error calls need
 * prepareSource to have succeeded first.
 */
package de.torvatec.connected.lib.audio.playlist;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.ExoPlayer;

import de.torvatec.connected.lib.common.extensions.UrlUtilsKt;

import kotlin.NoWhenBranchMatchedException;

import java.io.IOException;
import java.util.List;

public final class ResolvingMediaSource implements MediaSource {

    /**
     * Stays null until prepareSource resolves a stream; methods that go through getRequiredSource
     * fail while it is null.
     */
    private MediaSource currentSource;

    /**
     * Kept so that a listener registered before preparation can be attached to the delegate later.
     */
    private MediaSourceEventListener eventListener;
    private Handler handler;

    private final Uri mainUri;
    private final com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory;
    private final UrlStreamResolver streamResolver;

    public ResolvingMediaSource(Uri mainUri,
                                com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory,
                                UrlStreamResolver streamResolver) {
        this.mainUri = mainUri;
        this.dataSourceFactory = dataSourceFactory;
        this.streamResolver = streamResolver;
    }

    private final MediaSource getRequiredSource() {
        MediaSource source = this.currentSource;
        if (source == null) {
            throw new RuntimeException("No source type was found yet");
        }
        return source;
    }

    @Override
    public void prepareSource(ExoPlayer player, boolean isTopLevelSource, MediaSource.SourceInfoRefreshListener listener) {
        try {
            // Resolution runs inside prepareSource itself; an empty result becomes an IOException,
            // so that failure surfaces the same way as a read error.
            List<StreamInformation> streams = streamResolver.resolveStreamsFromUrl(UrlUtilsKt.toURL(mainUri), true);

            if (streams.isEmpty()) {
                throw new IOException("No streams were found at " + mainUri);
            }
            // Only the first resolved stream is used; any later entries are ignored.
            StreamInformation streamToUse = kotlin.collections.CollectionsKt.first(streams);
            MediaSource source = createMediaSource(streamToUse);
            currentSource = source;

            // Attaches a previously added listener to the new delegate, using the handler stored
            // with it.
            MediaSourceEventListener listenerToAdd = eventListener;
            if (listenerToAdd != null) {
                source.addEventListener(handler, listenerToAdd);
            }
            source.prepareSource(player, isTopLevelSource, listener);
        } catch (IOException exception) {
            throw rethrowUnchecked(exception);
        }
    }

    /**
     * Maps the stream type to a source. UNRESOLVED wraps the URL in another ResolvingMediaSource
     * with the same factory and resolver, so resolution repeats when that source is prepared. HLS
     * uses the HLS factory and DIRECT uses the extractor factory.
     */
    private MediaSource createMediaSource(StreamInformation streamToUse) {
        Uri url = UrlUtilsKt.toUri(streamToUse.getUrl());
        switch (streamToUse.getStreamType()) {
            case UNRESOLVED:
                return new ResolvingMediaSource(url, dataSourceFactory,
                        streamResolver);
            case HLS:
                return new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(dataSourceFactory).createMediaSource(url);
            case DIRECT:
                return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(url);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void releaseSource(MediaSource.SourceInfoRefreshListener listener) {
        // Before preparation there is nothing to release; the delegate reference is not cleared
        // afterwards.
        MediaSource source = currentSource;
        if (source != null) {
            source.releaseSource(listener);
        }
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        // Stored even when a delegate already exists, so a later prepareSource also attaches it to
        // the new delegate.
        this.handler = handler;
        this.eventListener = eventListener;
        MediaSource source = currentSource;
        if (source != null) {
            source.addEventListener(handler, eventListener);
        }
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
        // Drops the stored listener whichever one is passed, then forwards the removal to any
        // delegate.
        this.eventListener = null;
        MediaSource source = currentSource;
        if (source != null) {
            source.removeEventListener(eventListener);
        }
    }

    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, com.google.android.exoplayer2.upstream.Allocator allocator) {
        // Throws RuntimeException if called before prepareSource has set a delegate.
        return getRequiredSource().createPeriod(id, allocator);
    }

    @Override
    public void releasePeriod(MediaPeriod period) {
        getRequiredSource().releasePeriod(period);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        getRequiredSource().maybeThrowSourceInfoRefreshError();
    }

    // The overridden prepare method declares no checked exceptions, so IO failures are rethrown unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets the original IOException propagate unchanged; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
