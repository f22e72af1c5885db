/*
 * An immutable value describing one playback failure: the kind of error, the stage of the flow
 * where it happened, an optional underlying throwable and an optional player state. isFatal judges
 * only by the stage, so any error type raised while playing the stream counts as fatal. equals and
 * hashCode use all four fields, so two errors that differ only in cause or state are unequal. copy
 * builds a new instance with chosen fields replaced. The static mask form of copy keeps the
 * original's value for each set bit.
 */
package de.torvatec.connected.lib.audio.player;

import de.torvatec.connected.lib.audio.playback.PlayerState;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlaybackError {
    @NotNull private final PlaybackError.ErrorType errorType;
    @NotNull private final PlaybackError.FailurePoint failurePoint;
    @Nullable private final Throwable cause;
    @Nullable private final PlayerState state;

    @NotNull
    public final PlaybackError.ErrorType getErrorType() {
        return this.errorType;
    }

    @NotNull
    public final PlaybackError.FailurePoint getFailurePoint() {
        return this.failurePoint;
    }

    @Nullable
    public final Throwable getCause() {
        return this.cause;
    }

    @Nullable
    public final PlayerState getState() {
        return this.state;
    }

    public PlaybackError(@NotNull PlaybackError.ErrorType errorType, @NotNull PlaybackError.FailurePoint failurePoint, @Nullable Throwable cause, @Nullable PlayerState state) {
        super();
        this.errorType = errorType;
        this.failurePoint = failurePoint;
        this.cause = cause;
        this.state = state;
    }

    /**
     * The default-argument form: bit 3 of the mask leaves the state out (null).
     */
    public PlaybackError(@NotNull PlaybackError.ErrorType errorType, @NotNull PlaybackError.FailurePoint failurePoint,
                         @Nullable Throwable cause, @Nullable PlayerState state, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Only bit 3 is read here. For example, mask 8 with a non-null state stores null, while
        // mask 0 stores the given state.
        this(errorType, failurePoint, cause, (mask & 8) != 0 ? null : state);
    }

    /**
     * Whether the error ends the playback of the stream (an error while playing it), rather than
     * one while fetching directives or reporting events.
     */
    public final boolean isFatal() {
        return this.failurePoint == FailurePoint.PLAYING_STREAM;
    }

    @Override
    @NotNull
    public String toString() {
        // The state is left out of the text, and a null cause prints as "null", for example
        // "SERVER_ERROR at PLAYING_STREAM: null".
        return "" + this.errorType + " at " + this.failurePoint + ": " + this.cause;
    }

    @NotNull
    public final PlaybackError copy(@NotNull PlaybackError.ErrorType errorType, @NotNull PlaybackError.FailurePoint failurePoint, @Nullable Throwable cause, @Nullable PlayerState state) {
        return new PlaybackError(errorType, failurePoint, cause, state);
    }

    /**
     * The default-argument form of copy: each set bit of the mask (0 type, 1 failure point,
     * 2 cause, 3 state) keeps the original's value.
     */
    public static PlaybackError copy(PlaybackError original, PlaybackError.ErrorType errorType, PlaybackError.FailurePoint failurePoint,
                                     Throwable cause, PlayerState state, int mask, Object marker) {
        // Example: mask 5 (bits 0 and 2) keeps the original type and cause and takes the given
        // failure point and state. The marker is never read.
        return original.copy((mask & 1) != 0 ? original.errorType : errorType,
                (mask & 2) != 0 ? original.failurePoint : failurePoint,
                (mask & 4) != 0 ? original.cause : cause,
                (mask & 8) != 0 ? original.state : state);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlaybackError) {
                PlaybackError other = (PlaybackError) o;
                if (Intrinsics.areEqual(this.errorType, other.errorType) && Intrinsics.areEqual(this.failurePoint, other.failurePoint)
                        && Intrinsics.areEqual(this.cause, other.cause) && Intrinsics.areEqual(this.state, other.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined with the multiplier 31 in the order type, failure point, cause,
        // state, and a null field adds 0. Because equals uses the same four fields, equal errors
        // get equal hashes.
        int result = (this.errorType != null ? this.errorType.hashCode() : 0) * 31;
        result = (result + (this.failurePoint != null ? this.failurePoint.hashCode() : 0)) * 31;
        result = (result + (this.cause != null ? this.cause.hashCode() : 0)) * 31;
        return result + (this.state != null ? this.state.hashCode() : 0);
    }

    /**
     * Only PLAYING_STREAM makes isFatal return true.
     */
    public enum FailurePoint {
        FETCHING_DIRECTIVES,
        PLAYING_STREAM,
        REPORTING_EVENTS
    }

    public enum ErrorType {
        INVALID_REQUEST,
        SERVICE_UNAVAILABLE,
        INTERNAL_CLIENT_ERROR,
        SERVER_ERROR,
        UNKNOWN
    }
}
