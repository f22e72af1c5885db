package de.torvatec.connected.lib.audio.playback;

import de.torvatec.connected.lib.apis.avs.model.AvsPayload;

import java.util.List;

/**
 * Duration is boxed, so null stands for an unknown length.
 */
public interface TrackInfo {

    String getTitle();
    String getArtist();
    String getAlbum();
    String getSource();
    String getDescription();
    Long getDuration();
    List<AvsPayload> getDirectives();

    /**
     * The address of the track's cover image; null when there is none.
     */
    String getCoverUrl();
}
