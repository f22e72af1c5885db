// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses an HLS playlist: one that starts with #EXTM3U; with #EXT-X-STREAM-INF tags it is a master
 * playlist of variants, else a media playlist of #EXTINF segments.
 */
public final class HlsPlaylistParser {
    private static final Pattern BANDWIDTH = Pattern.compile("(?:^|,)BANDWIDTH=(\\d+)");
    private static final Pattern EXTINF_DURATION = Pattern.compile("#EXTINF:([\\d.]+)");

    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        String line = reader.readLine();
        while (line != null && line.trim().isEmpty()) {
            line = reader.readLine();
        }
        if (line == null || !line.trim().startsWith("#EXTM3U")) {
            throw new ParserException("Input does not start with the #EXTM3U header.");
        }
        List<HlsMasterPlaylist.HlsUrl> variants = new ArrayList<>();
        List<HlsMediaPlaylist.Segment> segments = new ArrayList<>();
        boolean hasEndTag = false;
        String pendingVariant = null;
        Long pendingSegmentUs = null;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                pendingVariant = line;
            } else if (line.startsWith("#EXTINF")) {
                Matcher matcher = EXTINF_DURATION.matcher(line);
                if (!matcher.find()) {
                    throw new ParserException("Couldn't match the duration in " + line);
                }
                pendingSegmentUs = (long) (Double.parseDouble(matcher.group(1)) * 1_000_000);
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                hasEndTag = true;
            } else if (!line.startsWith("#")) {
                if (pendingVariant != null) {
                    Matcher matcher = BANDWIDTH.matcher(pendingVariant.substring(pendingVariant.indexOf(':') + 1));
                    // A variant without BANDWIDTH gets 0 here, whereas ExoPlayer's parser throws a
                    // ParserException for it.
                    variants.add(new HlsMasterPlaylist.HlsUrl(line, matcher.find() ? Integer.parseInt(matcher.group(1)) : 0));
                    pendingVariant = null;
                } else if (pendingSegmentUs != null) {
                    segments.add(new HlsMediaPlaylist.Segment(line, pendingSegmentUs));
                    pendingSegmentUs = null;
                }
            }
        }
        String baseUri = uri.toString();
        return variants.isEmpty() ? new HlsMediaPlaylist(baseUri, segments, hasEndTag)
                : new HlsMasterPlaylist(baseUri, variants);
    }
}
