package de.torvatec.connected.lib.remote_software_update.download

import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest
import io.reactivex.functions.Function

/**
 * A [Function] implementation that extracts the data volume chunks out of
 * a simple [RsuRequest] to generate a list of [RsuChunkInfo].
 *
 * This step converts a single [RsuRequest] into a List of [RsuChunkInfo].
 */
internal object ChunksExtractor : Function<RsuRequest, List<RsuChunkInfo>> {
    /**
     * Returns the request's own list, so the result follows any later reassignment of dataChunks
     * only if read again.
     */
    override fun apply(it: RsuRequest): List<RsuChunkInfo> {
        return it.dataChunks
    }
}
