package de.torvatec.connected.lib.remote_software_update.download

import de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore
import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Maps certain errors to a [Completable].
 *
 * A failed chunk completion is mapped to a complete as long as the chunk has failed
 * fewer than three times; every other error is passed on.
 *
 * @param chunkInfo [RsuChunkInfo] The chunk information that is currently handled.
 */
internal class RetryOnErrorMapper(private val chunkInfo: RsuChunkInfo) : Function<Throwable, CompletableSource> {
    /**
     * Chunk completion failures are tolerated while the count is 0, 1 or 2; from the third failure
     * on the error propagates.
     */
    override fun apply(error: Throwable): CompletableSource {
        return if (error is RsuStore.ChunkCompletionFailedException) {
            // The mapper reads the count stored on the chunk and never increments it itself.
            if (chunkInfo.chunkCompletionFailedCount < 3) {
                Completable.complete()
            } else {
                Completable.error(error)
            }
        } else {
            Completable.error(error)
        }
    }
}
