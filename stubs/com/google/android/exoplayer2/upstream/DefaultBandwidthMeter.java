// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.upstream;

import android.os.SystemClock;

/** Estimates the bit rate from the transfers it is told of: the bytes and time of the last ones. */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener<Object> {
    private long transferStartMs;
    private long transferBytes;
    private int openTransfers;
    private long totalBytes;
    private long totalElapsedMs;
    private long bitrateEstimate = NO_ESTIMATE;

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }

    @Override
    public synchronized void onTransferStart(Object source, DataSpec dataSpec) {
        if (openTransfers++ == 0) {
            transferStartMs = SystemClock.elapsedRealtime();
            transferBytes = 0;
        }
    }

    @Override
    public synchronized void onBytesTransferred(Object source, int bytesTransferred) {
        transferBytes += bytesTransferred;
    }

    @Override
    public synchronized void onTransferEnd(Object source) {
        if (openTransfers == 0 || --openTransfers > 0) {
            return;
        }
        long elapsedMs = SystemClock.elapsedRealtime() - transferStartMs;
        if (elapsedMs > 0) {
            totalBytes += transferBytes;
            totalElapsedMs += elapsedMs;
            // The estimate is all bytes over all time so far, whereas ExoPlayer's meter takes the
            // median of a weighted sliding window of per-transfer rates.
            bitrateEstimate = totalBytes * 8000 / totalElapsedMs;
        }
    }
}
