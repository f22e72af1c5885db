package de.torvatec.connected.lib.audio.playback;

import android.graphics.Bitmap;

/**
 * Cover image and track info are the only mutable parts.
 */
public interface MediaItem {

    boolean isLive();
    boolean isSkippable();
    boolean isSeekable();

    String getId();

    String getToken();

    String getArtist();

    String getStreamUri();

    Bitmap getCoverImage();

    void setCoverImage(Bitmap coverImage);

    long getDurationMs();

    StreamMetadata getMetadata();

    TrackInfo getTrackInfo();

    void setTrackInfo(TrackInfo trackInfo);

    /**
     * The token of the item that this one must follow in the queue; null when any may precede it.
     */
    String getExpectedPreviousToken();

    /**
     * Whether next and previous move within the local playlist (true), or are requested from the
     * service the item comes from (false).
     */
    boolean isLocalNavigation();

}
