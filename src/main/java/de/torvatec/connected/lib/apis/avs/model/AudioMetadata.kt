package de.torvatec.connected.lib.apis.avs.model

import de.torvatec.connected.lib.audio.playback.TrackInfo

/**
 * What is shown of a track, and the playback controls it allows.
 */
data class AudioMetadata(
        private val source: String?,
        private val title: String?,
        private val artist: String?,
        private val album: String?,
        private val description: String?,
        private val directives: List<AvsPayload> = emptyList(),
        private val duration: Long? = null
) : TrackInfo {
    override fun getSource(): String? = source
    override fun getTitle(): String? = title
    override fun getArtist(): String? = artist
    override fun getAlbum(): String? = album
    override fun getDescription(): String? = description
    override fun getDirectives(): List<AvsPayload> = directives
    override fun getDuration(): Long? = duration
}
