package de.torvatec.connected.lib.remote_software_update.pipeline

import de.torvatec.connected.lib.remote_software_update.d.StateRoute
import io.reactivex.Observable

/**
 * Starts the download through the given [RsuStateController].
 *
 * @param receiver the [RsuStateController] to receive the start download command
 */
class StartDownloadFunction(private val receiver: RsuStateController) : () -> Observable<StateRoute> {

    /**
     * Lets this object be used where a function returning the start download stream is expected.
     */
    override fun invoke() = invokeStartDownload()

    fun invokeStartDownload(): Observable<StateRoute> {
        // Returns the controller's stream unchanged; subscribing to it is up to the caller.
        return receiver.startDownload()
    }
}
