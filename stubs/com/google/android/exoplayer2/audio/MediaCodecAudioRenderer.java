// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2.audio;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

/** The audio renderer over MediaCodec: it keeps what it is built with and decodes nothing. */
public class MediaCodecAudioRenderer implements Renderer {
    protected final Context context;
    protected final MediaCodecSelector mediaCodecSelector;
    protected final DrmSessionManager<FrameworkMediaCrypto> drmSessionManager;
    protected final boolean playClearSamplesWithoutKeys;
    protected final Handler eventHandler;
    protected final AudioRendererEventListener eventListener;
    protected final AudioCapabilities audioCapabilities;
    protected final AudioProcessor[] audioProcessors;

    /**
     * Stores its arguments without any check, whereas ExoPlayer's constructor requires an
     * eventHandler whenever an eventListener is given and builds an audio sink from the
     * capabilities and processors.
     */
    public MediaCodecAudioRenderer(Context context, MediaCodecSelector mediaCodecSelector,
                                   DrmSessionManager<FrameworkMediaCrypto> drmSessionManager,
                                   boolean playClearSamplesWithoutKeys, Handler eventHandler,
                                   AudioRendererEventListener eventListener, AudioCapabilities audioCapabilities,
                                   AudioProcessor... audioProcessors) {
        this.context = context;
        this.mediaCodecSelector = mediaCodecSelector;
        this.drmSessionManager = drmSessionManager;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.audioCapabilities = audioCapabilities;
        this.audioProcessors = audioProcessors;
    }

    @Override
    public int getTrackType() {
        return C.TRACK_TYPE_AUDIO;
    }
}
