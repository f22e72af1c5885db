/*
 * Rx predicate that lets through only RsuUpdateInformation states, whichever of test or
 * isDownloadInfo is called.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline

import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState
import io.reactivex.functions.Predicate

/**
 * Predicate to check if the state is a [RsuUpdateState.RsuUpdateInformation].
 */
object DownloadInfoFilter : Predicate<RsuUpdateState> {

	override fun test(t: RsuUpdateState) = isDownloadInfo(t)

	fun isDownloadInfo(state: RsuUpdateState): Boolean {
		// DownloadByteCountMapper casts to this subtype without a check, so this filter placed
		// ahead of it keeps other states away from that cast.
		return state is RsuUpdateState.RsuUpdateInformation
	}
}
