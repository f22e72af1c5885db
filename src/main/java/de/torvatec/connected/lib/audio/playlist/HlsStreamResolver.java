/*
 * Resolver for HLS playlists: it reuses the M3U path and content-type checks and marks the
 * resolved stream as HLS for playback.
 */
package de.torvatec.connected.lib.audio.playlist;

import de.torvatec.connected.lib.common.extensions.UrlUtilsKt;

import okhttp3.MediaType;

import java.io.IOException;
import java.util.List;

public final class HlsStreamResolver implements StreamResolver {
    private final String name;

    public HlsStreamResolver() {
        name = "HLS";
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean matches(String urlPath, MediaType mediaType) {
        // A matching path is enough on its own; a null media type leaves the path check as the
        // only test.
        return M3uStreamParser.M3uFormatMatcher.matchesPath(urlPath)
                || mediaType != null && M3uStreamParser.M3uFormatMatcher.matchesContentType(mediaType);
    }

    @Override
    public List<StreamInformation> resolve(StreamResolver.StreamInput input, StreamInformation streamInformation) throws IOException {
        // The parsed playlist isn't kept. Parsing makes an invalid playlist fail with an
        // IOException; otherwise one HLS entry with the same URL and content type is returned.
        new com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser().parse(UrlUtilsKt.toUri(streamInformation.getUrl()), input.openStream());
        return kotlin.collections.CollectionsKt.listOf(streamInformation.copy(streamInformation.getContentType(), streamInformation.getUrl(), StreamInformation.StreamType.HLS));
    }

}
