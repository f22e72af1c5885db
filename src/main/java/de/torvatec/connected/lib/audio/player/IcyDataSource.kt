package de.torvatec.connected.lib.audio.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Predicate
import de.torvatec.connected.lib.common.extensions.StringUtils
import de.torvatec.connected.lib.common.extensions.mapToFirstValue
import de.torvatec.connected.lib.common.extensions.nullTerminatedUtf8String

/**
 * DataSource for Icycast/Shoutcast streams.
 *
 * @param userAgent the used {@code User-Agent} header param
 * @param listener an optional {@link TransferListener}
 */
class IcyDataSource(userAgent: String?, contentTypePredicate: Predicate<String>?, listener: TransferListener<in DefaultHttpDataSource>?, connectTimeoutMillis: Int, readTimeoutMillis: Int, allowCrossProtocolRedirects: Boolean, defaultRequestProperties: HttpDataSource.RequestProperties, private var metadataListener: ((Map<String, String>) -> Unit)?) : DefaultHttpDataSource(userAgent, contentTypePredicate, listener, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties) {

    /**
     * Stays null unless the server sends a positive icy-metaint header, and then read passes data
     * through untouched.
     */
    private var metaInterval: Int? = null
    private var bytesUntilMetadata: Int? = null

    init {
        // Asks the server to interleave metadata blocks into the stream; without this header no
        // icy-metaint is sent.
        defaultRequestProperties.set("Icy-MetaData", "1")
    }

    /**
     * Called when this {@link DataSource} is asked to open a {@link DataSpec}.
     * <p>
     * When the call returns, the data will have not been loaded, but the server contacted, and the HTTP response headers provide the metadata.
     *
     * @param dataSpec dataSpec: the {@link DataSpec} to open.
     * @throws HttpDataSource.HttpDataSourceException
     */
    @Throws(HttpDataSource.HttpDataSourceException::class)
    override fun open(dataSpec: DataSpec): Long {
        val bytesRead = super.open(dataSpec)
        val responseHeaders = this.responseHeaders
        updateMetaInterval(mapToFirstValue(responseHeaders))
        return bytesRead
    }

    /**
     * Reads up to {@code length} bytes of data and stores them into {@code buffer}, starting at index {@code offset}.
     *
     * @return the number of bytes read, or -1 if the end of the stream has been reached.
     * @throws HttpDataSource.HttpDataSourceException
     */
    @Throws(HttpDataSource.HttpDataSourceException::class)
    override fun read(buffer: ByteArray?, offset: Int, length: Int): Int {
        // The read is capped at the bytes left before the next metadata block, so audio and
        // metadata never come back in one buffer.
        bytesUntilMetadata?.let { bytesUntilMetadata ->
            val bytesRead = super.read(buffer, offset, minOf(length, bytesUntilMetadata))
            // Once the audio run is used up exactly, the metadata block is consumed and the
            // countdown restarts at metaInterval; for example, with an interval of 16000 and 10000
            // bytes read, 6000 remain.
            val toReset = (if (bytesRead == bytesUntilMetadata) { readMetadata(); metaInterval } else { bytesUntilMetadata - bytesRead })
            this.bytesUntilMetadata = toReset
            return bytesRead
        }

        return super.read(buffer, offset, length)
    }

    /**
     * Reads (and parses) ICY (Shoutcast/Icycast) metadata chunk.
     *
     * @throws HttpDataSource.HttpDataSourceException
     */
    @Throws(HttpDataSource.HttpDataSourceException::class)
    private fun readMetadata() {
        val tmp = ByteArray(1)
        // The first byte gives the block length in units of 16 bytes; if nothing can be read, no
        // metadata is parsed.
        if (super.read(tmp, 0, 1) != 1) return
        // For example, a length byte of 2 means 32 bytes of metadata follow. A length of 0 means
        // the block is empty and no listener is called.
        var metadataSize = ((tmp[0].toInt() and 0xFF) * 16)
        var metadata: ByteArray? = null

        if (metadataSize > 0) {
            metadata = ByteArray(metadataSize)
            var offset = 0
            while (metadataSize > 0) {
                val bytesAmount = super.read(metadata, offset, metadataSize)
                // If the stream ends partway through a block, the partial metadata is dropped
                // rather than parsed.
                if (bytesAmount == C.RESULT_END_OF_INPUT) return
                offset += bytesAmount
                metadataSize -= bytesAmount
            }
        }

        metadata?.nullTerminatedUtf8String()?.let(this::parseMetadata)
    }

    /**
     * Parses the {@code key=value} pairs separated by {@code ;} from given {@code metadata} string and then calls the listener with parsed metadata.
     *
     * @param metadata metadata string
     */
    private fun parseMetadata(metadata: String) {
        val listenerMap = mutableMapOf<String, String>()
        val metadataSplit = metadata.split(";")
        for (s in metadataSplit) {
            // Entries without an '=' are skipped. An empty trailing entry after the final ';' is
            // ignored the same way.
            val (key, value) = StringUtils.splitOnce(s, "=") ?: continue
            var valueTrimmed = value.trim()
            // Single quotes around a value are removed, as in StreamTitle='Song' becoming Song; a
            // lone quote character is left as it is.
            if (valueTrimmed.length > 1 && valueTrimmed.startsWith('\'') && valueTrimmed.endsWith('\'')) valueTrimmed = valueTrimmed.substring(1, valueTrimmed.length-1)

            // For a repeated key, the last value wins.
            listenerMap[key.trim()] = valueTrimmed
        }
        metadataListener?.invoke(listenerMap)
    }

    /**
     * Updates metadata interval from given {@code headers}.
     * <p>
     * If {@code headers} doesn't have a positive "icy-metaint" parameter, then metaInterval is left unchanged.
     *
     * @param headers http headers
     * @see .metaInterval
     */
    private fun updateMetaInterval(headers: Map<String, String>) {
        // The headers map holds only the first value of each header.
        headers["icy-metaint"]?.let { icyMetaInt ->
            icyMetaInt.toIntOrNull()?.let { metaInterval ->
                if (metaInterval > 0) {
                    this.metaInterval = metaInterval
                    this.bytesUntilMetadata = metaInterval
                }
            }
        }
    }

    companion object
}
