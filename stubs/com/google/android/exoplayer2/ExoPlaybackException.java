// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2;

import java.io.IOException;

/** A failure of playback: of a source (loading) or unexpected. */
public final class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;
    /**
     * Nothing here creates this type; ExoPlayer's has createForRenderer, with the failing
     * renderer's index.
     */
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    private ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(TYPE_SOURCE, cause);
    }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause) {
        return new ExoPlaybackException(TYPE_UNEXPECTED, cause);
    }

    public IOException getSourceException() {
        if (type != TYPE_SOURCE) {
            throw new IllegalStateException();
        }
        return (IOException) getCause();
    }

    public RuntimeException getUnexpectedException() {
        if (type != TYPE_UNEXPECTED) {
            throw new IllegalStateException();
        }
        return (RuntimeException) getCause();
    }
}
