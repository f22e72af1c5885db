/*
 * MediaCodec audio renderer that adds nothing of its own. Its constructor passes every argument
 * straight to MediaCodecAudioRenderer, so decoding, DRM and output behave exactly as in the
 * library class.
 */
package de.torvatec.connected.lib.audio.player;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

/**
 * The app's built-in audio renderer, put first by {@link CustomRenderersFactory}: the MediaCodec
 * audio renderer built with the factory's selector, DRM manager, handler, listener, capabilities
 * and processors.
 */
public class CustomAudioRenderer extends MediaCodecAudioRenderer {

    public CustomAudioRenderer(Context context, MediaCodecSelector mediaCodecSelector,
                               DrmSessionManager<FrameworkMediaCrypto> drmSessionManager,
                               boolean playClearSamplesWithoutKeys, Handler eventHandler,
                               AudioRendererEventListener eventListener, AudioCapabilities audioCapabilities,
                               AudioProcessor... audioProcessors) {
        // The processors reach the superclass in the given order. Renderer events go to
        // eventListener through eventHandler. playClearSamplesWithoutKeys lets unencrypted samples
        // play before DRM keys are ready.
        super(context, mediaCodecSelector, drmSessionManager, playClearSamplesWithoutKeys, eventHandler,
                eventListener, audioCapabilities, audioProcessors);
    }
}
