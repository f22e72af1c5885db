/*
 * Connects to a secure element service and hands it, wrapped as a SecureElementRegistry, to a
 * consumer. On API 28 and above it uses the platform android.se.omapi service. Below that it uses
 * the SIM Alliance OMAPI service. The platform path blocks the calling thread until the service
 * connects. The older path returns at once, and the consumer later runs on a new thread.
 */
package unnamed

import android.content.Context
import android.os.Build
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.simalliance.openmobileapi.SEService

class DefaultSeServiceFactory(private val context: Context) : ReaderStatusObserver {

    override fun observeReaderStatus(serviceConsumer: (SecureElementRegistry) -> Unit) {
        // VERSION_CODES.P is API 28, the first level that ships android.se.omapi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            connectToNewSeService(serviceConsumer)
        else
            connectToOmapiSeService(serviceConsumer)
    }

    fun connectToOmapiSeService(consumer: (SecureElementRegistry) -> Unit) {
        AgentLogger.info(tag, "Connecting to OMAPI SeService")
        SEService(context, ServiceCallback(consumer))
    }


    fun connectToNewSeService(consumer: (SecureElementRegistry) -> Unit) {
        AgentLogger.info(tag, "Connecting to Android SeService")
        val startTime = System.currentTimeMillis()
        // runBlocking holds the calling thread until the service connects or the timeout expires.
        val service = runBlocking {
            // If the connection signal does not arrive within 5000 ms, a
            // TimeoutCancellationException propagates out of this method and the consumer is never
            // called.
            withTimeout(5000L) {  // 5-second timeout
                AgentLogger.info(tag, "Awaiting for Android SeService with timeout: 5000 ms")
                val connectionSignal = CompletableDeferred<Unit>()
                val service = android.se.omapi.SEService(
                    context,
                    Executors.newSingleThreadExecutor(),
                    OnConnectedSignal(connectionSignal)
                )
                // suspends until the service reports that it is connected
                connectionSignal.await()
                return@withTimeout service
            }
        }
        AgentLogger.info(tag, "Connected to Android SeService in: ${System.currentTimeMillis() - startTime}ms")
        consumer(AndroidSeServiceAdapter(service))
    }

    internal class ServiceCallback(
        private val consumer: (SecureElementRegistry) -> Unit
    ) : SEService.CallBack {
        override fun serviceConnected(service: SEService?) {

            // The consumer runs on a fresh thread rather than on the callback's thread; a null
            // service delivers nothing.
            Thread {
                service?.let {
                    consumer(
                        OmapiSeServiceAdapter(
                            service
                        )
                    )
                }
            }.start()
        }
    }

    companion object {
        private val tag = DefaultSeServiceFactory::class.java.simpleName
    }
}
