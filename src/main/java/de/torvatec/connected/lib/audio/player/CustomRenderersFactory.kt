/*
 * Builds the audio renderer list for an ExoPlayer instance. It always adds a CustomAudioRenderer
 * first, then tries to load the Opus, FLAC and FFmpeg extension renderers by reflection, so builds
 * without those extensions still run. Extension renderers go either before or after the custom
 * renderer, depending on the extension mode.
 */
package de.torvatec.connected.lib.audio.player

import android.content.Context
import android.os.Handler
import android.util.Log
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import java.util.ArrayList

/**
 * Renderers factory that adds [CustomAudioRenderer] and, if present, the Opus, FLAC and FFmpeg extension renderers.
 */
class CustomRenderersFactory(context: Context) : DefaultRenderersFactory(context) {

    /**
     * Log tag that records which extension renderers were loaded.
     */
    private val tag = CustomRenderersFactory::class.java.simpleName

    override fun buildAudioRenderers(context: Context?, drmSessionManager: DrmSessionManager<FrameworkMediaCrypto>?, audioProcessors: Array<AudioProcessor>?, eventHandler: Handler?, eventListener: AudioRendererEventListener?, extensionRendererMode: Int, out: ArrayList<Renderer>?) {
        val mediaCodecSelector = MediaCodecSelector.DEFAULT
        val audioCapabilities = AudioCapabilities.getCapabilities(context)
        // Both out and audioProcessors are force-unwrapped, so a null list throws here before any
        // extension is tried; the processors are spread into the renderer's vararg parameter.
        out!!.add(CustomAudioRenderer(context, mediaCodecSelector, drmSessionManager, false, eventHandler, eventListener, audioCapabilities, *audioProcessors!!))

        // With extensions off, only the custom renderer is added.
        if (extensionRendererMode == EXTENSION_RENDERER_MODE_OFF) {
            return
        }
        // By default extensions are appended after the renderer just added. For example, if out
        // held only that renderer, size is 1 and extensions start at index 1.
        var extensionRendererIndex = out.size
        if (extensionRendererMode == EXTENSION_RENDERER_MODE_PREFER) {
            // In prefer mode the start index moves back one, from 1 to 0 in that example, so
            // extensions come before the custom renderer and are tried first.
            extensionRendererIndex--
        }

        // The shared index is incremented after each successful insert, so loaded extensions keep
        // the order Opus, FLAC, FFmpeg.
        var idx = extensionRendererIndex
        try {
            val clazz = Class.forName("com.google.android.exoplayer2.ext.opus.LibopusAudioRenderer")
            // A constructor with a different signature throws NoSuchMethodException, which the
            // generic catch rethrows as a RuntimeException.
            val constructor = clazz.getConstructor(Handler::class.java, AudioRendererEventListener::class.java, Array<AudioProcessor>::class.java)
            val renderer = constructor.newInstance(eventHandler, eventListener, audioProcessors) as Renderer
            out.add(idx++, renderer)
            Log.i(tag, "Loaded LibopusAudioRenderer.")
        } catch (e: ClassNotFoundException) {
            // Expected if the app was built without the extension.
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            throw RuntimeException("Error instantiating Opus extension", e)
        }

        try {
            val clazz = Class.forName("com.google.android.exoplayer2.ext.flac.LibflacAudioRenderer")
            val constructor = clazz.getConstructor(Handler::class.java, AudioRendererEventListener::class.java, Array<AudioProcessor>::class.java)
            val renderer = constructor.newInstance(eventHandler, eventListener, audioProcessors) as Renderer
            out.add(idx++, renderer)
            Log.i(tag, "Loaded LibflacAudioRenderer.")
        } catch (e: ClassNotFoundException) {
            // Expected if the app was built without the extension.
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            throw RuntimeException("Error instantiating FLAC extension", e)
        }

        try {
            val clazz = Class.forName("com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioRenderer")
            val constructor = clazz.getConstructor(Handler::class.java, AudioRendererEventListener::class.java, Array<AudioProcessor>::class.java)
            val renderer = constructor.newInstance(eventHandler, eventListener, audioProcessors) as Renderer
            // No increment here, because FFmpeg is the last extension inserted.
            out.add(idx, renderer)
            Log.i(tag, "Loaded FfmpegAudioRenderer.")
        } catch (e: ClassNotFoundException) {
            // Expected if the app was built without the extension.
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            throw RuntimeException("Error instantiating FFmpeg extension", e)
        }
    }

}
