/*
 * HTTP data source factory for the player. For every data source the engine asks for, it builds an
 * IcyDataSource with the same user agent, transfer listener, timeouts, redirect setting and
 * metadata callback. The secondary constructor serves Kotlin's default arguments. Mask 12, for
 * example, swaps in both default timeouts but keeps the given redirect flag, while mask 16 alone
 * only forces cross-protocol redirects off.
 */
package de.torvatec.connected.lib.audio.player

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Creates the IcyDataSources of a stream, which read the metadata that Icecast/Shoutcast servers
 * interleave and pass it to the metadata listener.
 */
class IcyDataSourceFactory(
        private val userAgent: String?,
        private val listener: TransferListener<in DefaultHttpDataSource>?,
        private val connectTimeoutMillis: Int,
        private val readTimeoutMillis: Int,
        private val allowCrossProtocolRedirects: Boolean,
        private val metadataListener: ((Map<String, String>) -> Unit)?
) : HttpDataSource.BaseFactory() {

    /**
     * The default-argument form: bits 2, 3 and 4 of the mask take the default connect and read
     * timeouts and no cross-protocol redirects.
     */
    constructor(userAgent: String?, listener: TransferListener<in DefaultHttpDataSource>?, connectTimeoutMillis: Int,
                readTimeoutMillis: Int, allowCrossProtocolRedirects: Boolean,
                metadataListener: ((Map<String, String>) -> Unit)?, mask: Int, marker: DefaultConstructorMarker?) :
            this(userAgent, listener,
                    if (mask and 4 != 0) DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS else connectTimeoutMillis,
                    if (mask and 8 != 0) DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS else readTimeoutMillis,
                    if (mask and 16 != 0) false else allowCrossProtocolRedirects,
                    metadataListener)

    /**
     * Each call builds a new source. All of them share the factory's request-properties object,
     * transfer listener and metadata callback.
     */
    override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): HttpDataSource {
        return IcyDataSource(userAgent, null, listener, connectTimeoutMillis, readTimeoutMillis,
                allowCrossProtocolRedirects, defaultRequestProperties, metadataListener)
    }
}
