// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.ManifestMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An HLS stream: its playlist is loaded (for a master playlist, the media playlist of the first
 * variant), the window lasts as long as its segments when the playlist is complete and is live (of
 * unknown duration) otherwise, and its period loads the segments in order.
 */
public final class HlsMediaSource extends ManifestMediaSource {

    /** Makes HLS sources that load through a data source factory. */
    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri playlistUri) {
            return new HlsMediaSource(playlistUri, dataSourceFactory);
        }
    }

    private HlsMediaSource(Uri playlistUri, DataSource.Factory dataSourceFactory) {
        super(playlistUri, dataSourceFactory);
    }

    @Override
    protected LoadedManifest loadManifest() throws IOException {
        HlsPlaylist playlist = parse(manifestUri);
        if (playlist instanceof HlsMasterPlaylist) {
            List<HlsMasterPlaylist.HlsUrl> variants = ((HlsMasterPlaylist) playlist).variants;
            // Always plays the first variant listed; ExoPlayer keeps every variant of a master
            // playlist and switches among them through track selection.
            playlist = parse(resolve(manifestUri, variants.get(0).url));
            if (!(playlist instanceof HlsMediaPlaylist)) {
                throw new ParserException("The variant of " + manifestUri + " is not a media playlist");
            }
        }
        HlsMediaPlaylist mediaPlaylist = (HlsMediaPlaylist) playlist;
        Uri base = Uri.parse(mediaPlaylist.baseUri);
        List<DataSpec> media = new ArrayList<>();
        for (HlsMediaPlaylist.Segment segment : mediaPlaylist.segments) {
            // Each segment becomes a DataSpec of its whole URI; the byte ranges, keys and
            // initialization segments that ExoPlayer's HLS source honours are not read here.
            media.add(new DataSpec(resolve(base, segment.url)));
        }
        return new LoadedManifest(mediaPlaylist, media, mediaPlaylist.hasEndTag ? mediaPlaylist.durationUs : C.TIME_UNSET,
                !mediaPlaylist.hasEndTag);
    }

    private HlsPlaylist parse(Uri uri) throws IOException {
        return new HlsPlaylistParser().parse(uri, new ByteArrayInputStream(load(uri)));
    }

    private static Uri resolve(Uri base, String reference) {
        return Uri.parse(java.net.URI.create(base.toString()).resolve(reference).toString());
    }
}
