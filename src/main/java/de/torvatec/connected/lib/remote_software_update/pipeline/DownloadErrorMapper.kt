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
     * The routes follow what the download screen does with them: a connection of the wrong type
     * (StorageFull) shows the Wi-Fi dialog, a missing storage permission (ConnectionLost) asks for
     * it, and no connection (NotFound) or any other error shows the no-internet error.
     */
    fun toDownloadOutcome(error: Throwable): StateRoute = when (error) {
        is DownloadError.StorageFull -> StateRoute.DownloadFailedRoute.INSTANCE
        is DownloadException.ConnectionLost -> StateRoute.DownloadSuccessRoute.INSTANCE
        is DownloadError.NotFound -> StateRoute.DownloadCancelRoute.INSTANCE
        else -> StateRoute.DownloadCancelRoute.INSTANCE
    }
}
