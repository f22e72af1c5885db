/*
 * Exposes the SIM Alliance OMAPI SEService as a SecureElementRegistry, wrapping readers anew on
 * each getReaders call.
 */
package unnamed

import org.simalliance.openmobileapi.SEService

class OmapiSeServiceAdapter(private val seService: SEService) : SecureElementRegistry {
    override fun isReady(): Boolean = seService.isConnected
    override fun getReaders(): Array<SecureElementSession> =
        seService.readers.map { ReaderWrapper(it) }.toTypedArray()
    override fun reset() = seService.shutdown()
}
