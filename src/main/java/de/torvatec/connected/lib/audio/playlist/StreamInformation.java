/*
 * Immutable description of one playable stream: its media type, its URL and how it must be played,
 * with value equality over all three fields.
 */
package de.torvatec.connected.lib.audio.playlist;

import okhttp3.MediaType;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;

public final class StreamInformation {
    private final MediaType contentType;
    /**
     * Kept as java.net.URL; playback code converts it to a Uri with UrlUtilsKt.toUri.
     */
    private final URL url;
    private final StreamType streamType;

    public StreamInformation(MediaType contentType, URL url, StreamType streamType) {
        this.contentType = contentType;
        this.url = url;
        this.streamType = streamType;
    }

    public final MediaType getContentType() {
        return contentType;
    }

    public final URL getUrl() {
        return url;
    }

    public final StreamType getStreamType() {
        return streamType;
    }

    /**
     * Builds a new instance from the given values only; nothing is taken from this one, so every
     * field must be passed.
     */
    public final StreamInformation copy(MediaType contentType, URL url, StreamType streamType) {
        return new StreamInformation(contentType, url, streamType);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StreamInformation) {
                StreamInformation other = (StreamInformation) o;
                if (Intrinsics.areEqual(contentType, other.contentType) && Intrinsics.areEqual(url, other.url)
                        && Intrinsics.areEqual(streamType, other.streamType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MediaType contentType = this.contentType;
        // Null fields hash as 0, combined in field order with the usual 31 multiplier.
        int result = (contentType != null ? contentType.hashCode() : 0) * 31;
        URL url = this.url;
        result = (result + (url != null ? url.hashCode() : 0)) * 31;
        StreamType streamType = this.streamType;
        return result + (streamType != null ? streamType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StreamInformation(contentType=" + contentType + ", url=" + url + ", streamType=" + streamType + ")";
    }

    /**
     * ResolvingMediaSource maps UNRESOLVED to another resolving pass, HLS to an HLS source and
     * DIRECT to an extractor source.
     */
    public enum StreamType {
        UNRESOLVED,
        HLS,
        DIRECT
    }
}
