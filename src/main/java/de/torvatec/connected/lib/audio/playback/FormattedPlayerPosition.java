/*
 * Immutable value holding a player position ready for display: the current and total times as
 * already formatted strings, the fraction played as a double and the buffered amount in whole
 * seconds. The constructor rejects null strings. Equality, hashing and toString cover all four
 * fields, so two instances built from the same values compare equal.
 */
package de.torvatec.connected.lib.audio.playback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Position and durations of the player, with the times formatted as strings.
 */
public final class FormattedPlayerPosition {

    private final String currentPositionTime;
    private final String totalTime;
    /**
     * Not range-checked; any double is stored as given.
     */
    private final double playedRatio;
    private final int bufferedSeconds;

    public FormattedPlayerPosition(String currentPositionTime, String totalTime, double playedRatio, int bufferedSeconds) {
        Intrinsics.checkParameterIsNotNull(currentPositionTime, "currentPositionTime");
        Intrinsics.checkParameterIsNotNull(totalTime, "totalTime");
        this.currentPositionTime = currentPositionTime;
        this.totalTime = totalTime;
        this.playedRatio = playedRatio;
        this.bufferedSeconds = bufferedSeconds;
    }

    public final String getCurrentPositionTime() {
        return this.currentPositionTime;
    }

    public final String getTotalTime() {
        return this.totalTime;
    }

    public final double getPlayedRatio() {
        return this.playedRatio;
    }

    public final int getBufferedSeconds() {
        return this.bufferedSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FormattedPlayerPosition) {
                FormattedPlayerPosition it = (FormattedPlayerPosition) other;
                // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
                // which keeps equals consistent with Double.hashCode below.
                if (Intrinsics.areEqual((Object) this.currentPositionTime, (Object) it.currentPositionTime) && Intrinsics.areEqual((Object) this.totalTime, (Object) it.totalTime) && Double.compare(this.playedRatio, it.playedRatio) == 0 && this.bufferedSeconds == it.bufferedSeconds) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.currentPositionTime;
        String str2 = this.totalTime;
        // Folds the fields in declaration order with multiplier 31, starting with
        // currentPositionTime's hash times 31 plus totalTime's hash; the null branches cannot be
        // taken because the constructor rejects null strings.
        int i = (str2 != null ? str2.hashCode() : 0) + (str != null ? str.hashCode() : 0) * 31;
        double d = this.playedRatio;
        return (((i * 31) + Double.hashCode(d)) * 31) + Integer.hashCode(this.bufferedSeconds);
    }

    @Override
    public String toString() {
        return "FormattedPlayerPosition(currentPositionTime=" + this.currentPositionTime + ", totalTime=" + this.totalTime + ", playedRatio=" + this.playedRatio + ", bufferedSeconds=" + this.bufferedSeconds + ")";
    }
}
