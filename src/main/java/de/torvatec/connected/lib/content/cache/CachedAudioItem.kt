/*
 * Adapts a voice-service AudioItem to the player's MediaItem. Id, token, stream address and
 * expected previous token come straight from the AudioItem. Track info and cover image are held
 * here and can be replaced later through their setters. The item reports itself as not live,
 * skippable and not seekable.
 */
package de.torvatec.connected.lib.content.cache

import android.graphics.Bitmap
import de.torvatec.connected.lib.apis.avs.model.AudioItem
import de.torvatec.connected.lib.audio.playback.MediaItem
import de.torvatec.connected.lib.audio.playback.StreamMetadata
import de.torvatec.connected.lib.audio.playback.TrackInfo

/**
 * A playlist item for an audio item of the voice service; the playback of these items is
 * reported back to the service.
 */
class CachedAudioItem(private val audioItem: AudioItem,
                      private var trackInfo: TrackInfo? = null,
                      private var coverImage: Bitmap? = null) : MediaItem {

    fun toAudioItem(): AudioItem = audioItem

    override fun isLive(): Boolean = false
    override fun isSkippable(): Boolean = true
    override fun isSeekable(): Boolean = false
    /**
     * A missing id or token becomes an empty string, because these getters return non-null.
     */
    override fun getId(): String = audioItem.id ?: ""
    override fun getToken(): String = audioItem.token ?: ""
    override fun getArtist(): String? = trackInfo?.artist
    override fun getStreamUri(): String? = audioItem.streamUri
    override fun getCoverImage(): Bitmap? = coverImage
    override fun setCoverImage(coverImage: Bitmap?) {
        this.coverImage = coverImage
    }
    /**
     * 0 until track info with a duration is set.
     */
    override fun getDurationMs(): Long = trackInfo?.duration ?: 0L
    /**
     * Each call builds a new metadata object with no entries and the current cover image.
     */
    override fun getMetadata(): StreamMetadata = StreamMetadata(emptyMap(), coverImage)
    override fun getTrackInfo(): TrackInfo? = trackInfo
    override fun setTrackInfo(trackInfo: TrackInfo?) {
        this.trackInfo = trackInfo
    }
    override fun getExpectedPreviousToken(): String? = audioItem.expectedPreviousToken

    /**
     * Next and previous are requested from the voice service.
     */
    override fun isLocalNavigation(): Boolean = false
}
