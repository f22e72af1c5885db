/*
 * Tracks the music stream volume by registering a content observer for system settings and handing
 * out that observer's volumeChanges stream. init registers the observer and deinit unregisters it,
 * and both use the same lazily created instance.
 */
package de.torvatec.connected.lib.audio.control

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import io.reactivex.Observable

class AudioVolumeController(private val context: Context)
    : AudioVolumeSource {

    /**
     * Created on first use. Its Handler on the main looper makes change callbacks run on the main
     * thread.
     */
    private val audioVolumeContentObserver by lazy {
        VolumeObserver(Handler(Looper.getMainLooper()),
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager,
                AudioManager.STREAM_MUSIC)
    }

    override fun init() {
        registerObserver()
    }

    override fun deinit() {
        unregisterObserver()
    }

    override fun observeVolume(): Observable<Float> {
        return audioVolumeContentObserver.volumeChanges
    }

    private fun registerObserver() {
        // The true flag also watches descendant settings URIs, not just the root.
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, audioVolumeContentObserver)
    }

    private fun unregisterObserver() {
        context.contentResolver.unregisterContentObserver(audioVolumeContentObserver)
    }
}
