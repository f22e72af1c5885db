package de.torvatec.connected.lib.audio.player

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * Creates the IcyDataSources of a stream, which read the metadata that Icecast/Shoutcast servers
 * interleave and pass it to the metadata listener.
 */
class IcyDataSourceFactory(
        private val userAgent: String?,
        private val listener: TransferListener<in DefaultHttpDataSource>?,
        private val connectTimeoutMillis: Int = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
        private val readTimeoutMillis: Int = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
        private val allowCrossProtocolRedirects: Boolean = false,
        private val metadataListener: ((Map<String, String>) -> Unit)?
) : HttpDataSource.BaseFactory() {

    override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): HttpDataSource {
        return IcyDataSource(userAgent, null, listener, connectTimeoutMillis, readTimeoutMillis,
                allowCrossProtocolRedirects, defaultRequestProperties, metadataListener)
    }
}
