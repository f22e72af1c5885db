/*
 * Immutable snapshot of playback progress in milliseconds: the playing position, how far the
 * buffer reaches, and the total length. The total may be null when it is absent. Equality, hashing
 * and toString cover all three fields.
 */
package de.torvatec.connected.lib.audio.playback;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPosition {

    private final long playingMs;
    private final long bufferedPositionMs;
    /**
     * Boxed so that null can express a missing total; equals compares it with Intrinsics.areEqual,
     * and hashCode counts a null total as 0.
     */
    private final Long totalMs;

    public PlayerPosition(long playingMs, long bufferedPositionMs, Long totalMs) {
        this.playingMs = playingMs;
        this.bufferedPositionMs = bufferedPositionMs;
        this.totalMs = totalMs;
    }

    public final long getPlayingMs() {
        return this.playingMs;
    }

    public final long getBufferedPositionMs() {
        return this.bufferedPositionMs;
    }

    public final Long getTotalMs() {
        return this.totalMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PlayerPosition) {
                PlayerPosition it = (PlayerPosition) other;
                if (this.playingMs == it.playingMs && this.bufferedPositionMs == it.bufferedPositionMs && Intrinsics.areEqual(this.totalMs, it.totalMs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((Long.hashCode(this.playingMs) * 31) + Long.hashCode(this.bufferedPositionMs)) * 31) + (this.totalMs != null ? this.totalMs.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlayerPosition(playingMs=" + this.playingMs + ", bufferedPositionMs=" + this.bufferedPositionMs + ", totalMs=" + this.totalMs + ")";
    }
}
