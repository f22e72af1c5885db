package de.torvatec.connected.lib.a4a.bco.map

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Maps the loaded KMZ data to a completion signal.
 */
internal object BCOMapHandlerServiceUpdateMapWithClosure1x3 : Function<ByteArray, Single<Unit>> {

    /**
     * The bytes are ignored; only completion is signalled.
     */
    override fun apply(byteArray: ByteArray): Single<Unit> = Single.just(Unit)
}
