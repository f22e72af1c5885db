/*
 * Turns an M3U or M3U8 playlist into unresolved stream entries. matches decides from the URL path
 * or media subtype whether a response is such a playlist. resolve then reads every line and keeps
 * each non-comment line that converts to a URL.
 */
package de.torvatec.connected.lib.audio.playlist

import de.torvatec.connected.lib.common.extensions.toUrl
import okhttp3.MediaType
import java.util.Locale

class M3uStreamParser : StreamResolver {

    override fun getName(): String = "M3U"

    /**
     * A null content type yields false through the == true comparison, while a path ending ".M3U8"
     * matches regardless of case.
     */
    override fun matches(urlPath: String, contentType: MediaType?): Boolean =
        M3uFormatMatcher.matchesPath(urlPath) ||
            contentType?.let { M3uFormatMatcher.matchesContentType(contentType) } == true

    override fun resolve(
        input: StreamResolver.StreamInput,
        streamInformation: StreamInformation
    ): List<StreamInformation> {

        val result = mutableListOf<StreamInformation>()

        val buffer = input.openReader().readLines()

        for (line in buffer) {
            // if the line starts with a # it is a comment by the specification
            if (line.startsWith("#")) continue

            // Lines that toUrl cannot turn into a URL are skipped silently rather than failing the
            // whole parse.
            val absolutePath = line.toUrl() ?: continue

            val entry = StreamInformation(
                null,
                absolutePath,
                StreamInformation.StreamType.UNRESOLVED
            )

            result += entry
        }

        return result

    }

    companion object M3uFormatMatcher {
        private val contentTypes = setOf(
            "vnd.apple.mpegurl",
            "vnd.apple.mpegurl.audio",
            "x-mpegurl",
            "mpegurl",
            "m3u", "m3u8", "hls"
        )

        fun matchesPath(path: String) =
            path.endsWith(".m3u", ignoreCase = true) || path.endsWith(".m3u8", ignoreCase = true)

        /**
         * Only the lowercased subtype is compared, so "audio/x-mpegurl" and
         * "application/X-MPEGURL" both match.
         */
        fun matchesContentType(contentType: MediaType) =
            contentTypes.contains(contentType.subtype().lowercase(Locale.getDefault()))
    }
}
