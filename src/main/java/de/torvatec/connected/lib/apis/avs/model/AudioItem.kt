package de.torvatec.connected.lib.apis.avs.model

/**
 * The stream that a PLAY directive asks to play, with the offsets at which playback progress is to
 * be reported (milliseconds; 0 for none), and the stream's length and content id when the directive
 * names them.
 */
data class AudioItem(
        val id: String?,
        val token: String?,
        val streamUri: String?,
        val expectedPreviousToken: String? = null,
        val offsetMillis: Long = 0,
        val progressReportDelayMillis: Long = 0,
        val progressReportIntervalMillis: Long = 0,
        val durationMs: Long? = null,
        val contentId: String? = null
)
