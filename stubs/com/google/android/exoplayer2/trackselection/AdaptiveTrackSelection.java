// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/** Selection that adapts to the measured bandwidth. */
public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    /** Makes adaptive selections, given the bandwidth meter they adapt to. */
    public static final class Factory implements TrackSelection.Factory {
        private final BandwidthMeter bandwidthMeter;

        public Factory(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }

        /**
         * ExoPlayer's factory has no such getter; it creates adaptive selections, which this stub
         * never does.
         */
        public BandwidthMeter getBandwidthMeter() {
            return bandwidthMeter;
        }
    }
}
