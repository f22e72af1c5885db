package de.torvatec.connected.lib.remote_software_update.pipeline

import de.torvatec.connected.lib.remote_software_update.download.precheck.DownloadError
import de.torvatec.connected.lib.remote_software_update.download.precheck.DownloadException
import de.torvatec.connected.lib.remote_software_update.d.StateRoute
import io.reactivex.functions.Function

/**
 * Maps download errors to [StateRoute]s.
 *
 * Any throwable not listed below is mapped to [StateRoute.DownloadCancelRoute].
 */
object DownloadErrorMapper : Function<Throwable, StateRoute> {

    override fun apply(t: Throwable) = toDownloadOutcome(t)

    /**
     * A lost connection and an unknown error both cancel; only full storage fails, and only a
     * missing download yields the not-found route.
     */
    fun toDownloadOutcome(error: Throwable): StateRoute = when (error) {
        is DownloadError.StorageFull -> StateRoute.DownloadFailedRoute
        is DownloadException.ConnectionLost -> StateRoute.DownloadCancelRoute
        is DownloadException.NotFound -> StateRoute.DownloadNotFoundRoute
        else -> StateRoute.DownloadCancelRoute
    }
}
