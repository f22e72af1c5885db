/*
 * Holds a track's display fields and allowed controls as given by the voice service and exposes
 * them through the TrackInfo getters, so the player can show any of them without knowing where
 * they came from. Every field but the cover image is fixed at construction; the cover is set
 * afterwards through setCoverUrl.
 */
package de.torvatec.connected.lib.apis.avs.model

import de.torvatec.connected.lib.audio.playback.TrackInfo
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * What is shown of a track (for the item with the voice service's token avsToken), and the
 * playback controls it allows.
 */
data class AudioMetadata(
        val avsToken: String?,
        private val title: String?,
        private val artist: String?,
        private val album: String?,
        private val source: String?,
        private val directives: List<AvsPayload>,
        private val duration: Long?
) : TrackInfo {

    /**
     * The default-argument form: bit 5 of the mask gives no directives, bit 6 no duration.
     */
    constructor(avsToken: String?, title: String?, artist: String?, album: String?, source: String?,
                directives: List<AvsPayload>?, duration: Long?, mask: Int, marker: DefaultConstructorMarker?) :
            this(avsToken, title, artist, album, source,
                    if (mask and 32 != 0 || directives == null) emptyList() else directives,
                    if (mask and 64 != 0) null else duration)

    override fun getSource(): String? = source
    override fun getTitle(): String? = title
    override fun getArtist(): String? = artist
    override fun getAlbum(): String? = album
    /**
     * The album is the track's description line.
     */
    override fun getDescription(): String? = album
    override fun getDirectives(): List<AvsPayload> = directives
    override fun getDuration(): Long? = duration

    /**
     * The cover image of the track, when the voice service names one.
     */
    private var coverUrl: String? = null

    override fun getCoverUrl(): String? = coverUrl

    /**
     * The cover is declared in the class body, so it takes no part in equals, hashCode, copy or
     * toString: two metadata that differ only in cover compare equal, and copy starts with no
     * cover.
     */
    fun setCoverUrl(coverUrl: String?) {
        this.coverUrl = coverUrl
    }
}
