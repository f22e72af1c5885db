package unnamed

import android.se.omapi.SEService

/**
 * Exposes the platform android.se.omapi service as a SecureElementRegistry. Each reader is wrapped
 * anew on every getReaders call.
 */
class AndroidSeServiceAdapter(private val seService: SEService) : SecureElementRegistry {
    override fun isReady(): Boolean = seService.isConnected
    override fun getReaders(): Array<SecureElementSession> =
        seService.readers.map { SeReaderImpl(it) }.toTypedArray()
    override fun reset() = seService.shutdown()
}
