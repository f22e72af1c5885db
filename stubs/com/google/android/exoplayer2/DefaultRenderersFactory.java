// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-hls/-dash/-smoothstreaming/-ui 2.8.x; Maven
// Central serves only 2.14.2 and 2.19.1, without this surface): a media player is a renderer and a device, so
// only what the app calls is here, as a player state machine with media sources and no decoding.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

import java.util.ArrayList;

/** Builds the audio renderers: MediaCodec's, and extension renderers as a subclass adds them. */
public class DefaultRenderersFactory implements RenderersFactory {
    public static final int EXTENSION_RENDERER_MODE_OFF = 0;
    public static final int EXTENSION_RENDERER_MODE_ON = 1;
    public static final int EXTENSION_RENDERER_MODE_PREFER = 2;

    private final Context context;
    private final int extensionRendererMode;

    public DefaultRenderersFactory(Context context) {
        this(context, EXTENSION_RENDERER_MODE_OFF);
    }

    public DefaultRenderersFactory(Context context, int extensionRendererMode) {
        this.context = context;
        this.extensionRendererMode = extensionRendererMode;
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, AudioRendererEventListener audioRendererEventListener,
                                      DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        // Audio only here; ExoPlayer's factory also builds video, text, metadata and other
        // renderers.
        ArrayList<Renderer> renderers = new ArrayList<>();
        buildAudioRenderers(context, drmSessionManager, new AudioProcessor[0], eventHandler, audioRendererEventListener,
                extensionRendererMode, renderers);
        return renderers.toArray(new Renderer[0]);
    }

    protected void buildAudioRenderers(Context context, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager,
                                       AudioProcessor[] audioProcessors, Handler eventHandler,
                                       AudioRendererEventListener eventListener, int extensionRendererMode,
                                       ArrayList<Renderer> out) {
        // Ignores extensionRendererMode; ExoPlayer's also loads the Opus, FLAC and FFmpeg
        // extension renderers by reflection, after MediaCodec's for ON and before it for PREFER.
        out.add(new MediaCodecAudioRenderer(context, MediaCodecSelector.DEFAULT, drmSessionManager, false, eventHandler,
                eventListener, AudioCapabilities.getCapabilities(context), audioProcessors));
    }
}
