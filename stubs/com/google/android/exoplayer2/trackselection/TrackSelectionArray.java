// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.trackselection;

import java.util.Arrays;

/** The track selection of each renderer (null where a renderer has none). */
public final class TrackSelectionArray {
    public final int length;
    private final TrackSelection[] trackSelections;

    public TrackSelectionArray(TrackSelection... trackSelections) {
        this.trackSelections = trackSelections;
        this.length = trackSelections.length;
    }

    public TrackSelection get(int index) {
        return trackSelections[index];
    }

    public TrackSelection[] getAll() {
        return trackSelections.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TrackSelectionArray && Arrays.equals(trackSelections, ((TrackSelectionArray) obj).trackSelections);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(trackSelections);
    }
}
