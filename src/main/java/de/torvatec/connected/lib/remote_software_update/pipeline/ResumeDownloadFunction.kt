package de.torvatec.connected.lib.remote_software_update.pipeline

import de.torvatec.connected.lib.remote_software_update.d.StateRoute
import io.reactivex.Observable

/**
 * Resumes the download through the given [RsuStateController].
 *
 * @param receiver the [RsuStateController] to receive the resume download command
 */
class ResumeDownloadFunction(private val receiver: RsuStateController) : () -> Observable<StateRoute> {

    /**
     * Lets this object be used where a function returning the resume download stream is expected.
     */
    override fun invoke() = invokeResumeDownload()

    fun invokeResumeDownload(): Observable<StateRoute> {
        // Returns the controller's stream unchanged; subscribing to it is up to the caller.
        return receiver.resumeDownload()
    }
}
