// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;

/** Told of a player's life; gives the allocator that media periods are created with. */
public interface LoadControl {
    void onPrepared();

    void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

    void onStopped();

    void onReleased();

    Allocator getAllocator();

    /** How much media before the playing position is kept, in microseconds. */
    long getBackBufferDurationUs();

    boolean retainBackBufferFromKeyframe();

    /** Whether more media is to be loaded with this much buffered ahead (microseconds). */
    boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed);

    /** Whether enough is buffered (microseconds of media) to start or resume playing. */
    boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering);
}
