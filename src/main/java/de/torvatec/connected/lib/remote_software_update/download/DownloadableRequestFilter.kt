package de.torvatec.connected.lib.remote_software_update.download

import de.torvatec.connected.lib.remote_software_update.model.RsuRequest
import io.reactivex.functions.Predicate

/**
 * A [Predicate] implementation that passes all requests whose chunk files are all present
 * within a stream. Any other request is filtered out.
 */
internal object DownloadableRequestFilter : Predicate<RsuRequest> {
    /**
     * Lets through only requests with at least one chunk, each having a non-empty filePath.
     */
    override fun test(rsuRequest: RsuRequest): Boolean {
        return rsuRequest.allChunkFilesPresent()
    }
}
