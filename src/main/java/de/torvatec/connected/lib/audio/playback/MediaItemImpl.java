/*
 * Concrete media item for a plain stream, holding the identifiers, stream address, optional artist
 * and cover image, duration, flags and metadata given to the constructor. Cover image and track
 * info can be replaced after construction through their setters; the other fields are final. The
 * second constructor follows the Kotlin default-argument convention: it fills in the defaulted
 * parameters and then delegates to the main constructor, which rejects null id, token, streamUri
 * and metadata. The item always reports no expected previous token and local navigation.
 */
package de.torvatec.connected.lib.audio.playback;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItemImpl  implements MediaItem {
    private final String id;
    private final String token;
    private final String artist;
    private final String streamUri;
    private Bitmap coverImage;
    private final long durationMs;

    /**
     * Stored but not returned by any method of this class.
     */
    private final boolean shuffled;
    private final boolean seekable;
    private final boolean skippable;
    private final StreamMetadata metadata;
    /**
     * Mutable and may be null, both at construction and through setTrackInfo.
     */
    private TrackInfo trackInfo;

    /**
     * A plain stream follows no particular item.
     */
    @Override
    public String getExpectedPreviousToken() {
        return null;
    }

    /**
     * A plain stream is navigated in the local playlist.
     */
    @Override
    public boolean isLocalNavigation() {
        return true;
    }

    @Override
    public boolean isLive() {
        return this.live;
    }

    private final boolean live;
    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getToken() {
        return this.token;
    }
    /**
     * A null id, token, streamUri or metadata throws here; artist, coverImage and trackInfo may be
     * null.
     */
    public MediaItemImpl(String id, String token, String artist, String streamUri, Bitmap coverImage, long durationMs,
                         boolean shuffled, boolean seekable, boolean skippable, StreamMetadata metadata,
                         TrackInfo trackInfo, boolean live) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(streamUri, "streamUri");
        Intrinsics.checkParameterIsNotNull(metadata, "metadata");
        this.id = id;
        this.token = token;
        this.artist = artist;
        this.streamUri = streamUri;
        this.coverImage = coverImage;
        this.durationMs = durationMs;
        this.shuffled = shuffled;
        this.seekable = seekable;
        this.skippable = skippable;
        this.metadata = metadata;
        this.trackInfo = trackInfo;
        this.live = live;
    }

    // Kotlin default-arguments constructor: each set bit of mask selects the default value of a parameter
    public MediaItemImpl(String id, String token, String artist, String streamUri, Bitmap coverImage, long durationMs,
                         boolean shuffled, boolean seekable, boolean skippable, StreamMetadata metadata, TrackInfo trackInfo,
                         boolean live, int mask, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {

        // Mask bits map to parameters: 4 artist, 16 coverImage, 32 durationMs, 64 shuffled, 128
        // seekable, 256 skippable, 512 metadata, 1024 trackInfo, 2048 live. No bit is read for id,
        // token or streamUri, so they are always taken as passed. For example, mask 2048|32 yields
        // a live item with duration 0. The default metadata uses StreamMetadata's own mask 3,
        // giving an empty LinkedHashMap and no cover.
        this(id, token, (mask & 4) != 0 ? null : artist, streamUri,
                (Bitmap) ((mask & 16) != 0 ? null : coverImage), (mask & 32) != 0 ? 0L : durationMs,
                (mask & 64) != 0 ? true : shuffled, (mask & 128) != 0 ? true : seekable,
                (mask & 256) != 0 ? true : skippable,
                (mask & 512) != 0 ? (new StreamMetadata(null, null, 3, null)) : metadata,
                (mask & 1024) != 0 ? (TrackInfo) null : trackInfo,
                (mask & 2048) != 0 ? true : live);
    }

    @Override
    public String getArtist() {
        return artist;
    }

    @Override
    public String getStreamUri() {
        return streamUri;
    }

    @Override
    public void setCoverImage(Bitmap coverImage) {
        this.coverImage = coverImage;
    }

    @Override
    public Bitmap getCoverImage() {
        return coverImage;
    }

    @Override
    public long getDurationMs() {
        return durationMs;
    }

    @Override
    public boolean isSkippable() {
        return skippable;
    }

    @Override
    public boolean isSeekable() {
        return seekable;
    }

    @Override
    public StreamMetadata getMetadata() {
        return metadata;
    }

    @Override
    public void setTrackInfo(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    @Override
    public TrackInfo getTrackInfo() {
        return trackInfo;
    }
}
