package de.torvatec.connected.lib.remote_software_update.pipeline

import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState
import io.reactivex.functions.Function

/**
 * Maps a [RsuUpdateState.RsuUpdateInformation] to the byte count of its download progress.
 */
object DownloadByteCountMapper : Function<RsuUpdateState, Long> {

	override fun apply(t: RsuUpdateState) = toByteCount(t)

	fun toByteCount(state: RsuUpdateState): Long {
		// The cast throws ClassCastException for any other state, so run this only after
		// DownloadInfoFilter.
		return (state as RsuUpdateState.RsuUpdateInformation).downloadProgress.totalChunkSizeInMB
	}
}
