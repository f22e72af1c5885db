// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Selects the tracks through its factory. A period here has no track groups (no media is extracted),
 * so each renderer gets no selection.
 */
public class DefaultTrackSelector extends TrackSelector {
    private final TrackSelection.Factory adaptiveTrackSelectionFactory;

    public DefaultTrackSelector() {
        this((TrackSelection.Factory) null);
    }

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    @Override
    public TrackSelectionArray selectTracks(Renderer[] renderers, TrackGroupArray trackGroups) {
        // Every renderer gets a null selection, and the adaptive factory is never used;
        // ExoPlayer's selector maps track groups to renderers.
        return new TrackSelectionArray(new TrackSelection[renderers.length]);
    }
}
