package de.torvatec.connected.lib.remote_software_update.pipeline

import de.torvatec.connected.lib.common.extensions.bytesToMegabytes
import de.torvatec.connected.lib.remote_software_update.download.precheck.DownloadResponse
import de.torvatec.connected.lib.remote_software_update.d.StateRoute
import io.reactivex.functions.Function

/**
 * Map the [DownloadResponse] from the download precheck into a [StateRoute.UpdateStorageSufficiencyRoute].
 */
object DownloadResultMapper : Function<DownloadResponse, StateRoute> {

	override fun apply(t: DownloadResponse) = toDownloadResult(t)

	fun toDownloadResult(response: DownloadResponse): StateRoute {
		// The sufficiency flag passes through unchanged. The required space is converted from
		// bytes by the bytesToMegabytes extension before it reaches the route.
		return StateRoute.UpdateStorageSufficiencyRoute(response.isDiskSpaceSufficient, response.requiredDiskSpaceInByte.bytesToMegabytes())
	}
}
