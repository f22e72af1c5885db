package de.torvatec.connected.lib.remote_software_update.download

import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Maps any error to a simple complete and swallows the error.
 */
internal object CompleteOnErrorMapper : Function<Throwable, Completable> {
    /**
     * The error is discarded with no logging, so the stream simply completes.
     */
    override fun apply(it: Throwable) = Completable.complete()
}
