/*
 * Paces outgoing SmartDeviceLink data so that at most one sent chunk per instance waits for an
 * acknowledge. send transmits at once when nothing is pending and keeps the sequence ID the
 * gateway returns. Otherwise the channel and data go into the LinkBuffer. onAcknowledge clears the
 * pending ID only when it matches and sending is allowed, then sends the next buffered item.
 */
package com.sysalio.connected.sdk.internal.remoting.smartdevicelink

import com.sysalio.cegateway.Protocol
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper
import com.sysalio.connected.sdk.internal.remoting.cegateway.CeGatewayInternal
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkServiceException
import timber.log.Timber
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

class SendDataSynchronizer(
    val remoteServer: CeGatewayInternal,
    val linkId: String,
    val buffer: LinkBuffer = LinkBuffer()
) {

    // -1 means no sent chunk is waiting for an acknowledge
    var sequenceIDOfLastSendChunk: Int = -1

    fun onAcknowledge(sequenceID: Int, maySend: Boolean) {
        Timber.v("onAcknowledge(sequenceID: $sequenceID, maySend: $maySend)")

        // A mismatched ID or maySend=false leaves the chunk pending, so later sends keep
        // buffering. Example: send returns 7, and a second send is buffered; onAcknowledge(7,
        // true) resets to -1, sends the buffered item and stores its new ID.
        if (sequenceIDOfLastSendChunk == sequenceID && maySend) {
            // This is reset before sending, so if sendData throws, the synchronizer is no longer
            // busy and the next send goes out directly.
            sequenceIDOfLastSendChunk = -1

            if (buffer.isBufferFilled()) {
                val sendElement = buffer.nextItem()
                sequenceIDOfLastSendChunk =
                    sendData(linkId, sendElement.first, sendElement.second)
            } else {
                Timber.w("Buffer ")
            }
        } else {
            Timber.w("Add log msg")
        }
    }

    /**
     * Blocks until the gateway call run through EtchCallHelper finishes. The returned Int is the
     * sequence ID that a later acknowledge must echo, and an SdlException cause is rethrown as a
     * SmartDeviceLinkServiceException.
     */
    private fun sendData(linkId: String, channelId: String, data: ByteArray): Int {
        val future = EtchCallHelper.executeEtchCall(Callable {
            remoteServer.SDL_sendData(linkId, channelId, data)
        })

        try {
            return future.get()
        } catch (executionException: ExecutionException) {
            if (executionException.cause is Protocol.SdlException) {
                Timber.d("sendData failed with exception: %s", executionException.message)
            }

            val cause = executionException.cause as Protocol.SdlException
            throw SmartDeviceLinkServiceException.Companion.transformException(cause)
        }
    }

    fun send(channelId: String, data: ByteArray) {
        Timber.v("send(channelId: $channelId, data: $data) - sequenceIDOfLastSendChunk: $sequenceIDOfLastSendChunk")

        if (sequenceIDOfLastSendChunk == -1) {
            sequenceIDOfLastSendChunk = sendData(linkId, channelId, data)
        } else {
            buffer.addItem(Pair(channelId, data))
        }
    }

    fun isBufferFilled(): Boolean = buffer.isBufferFilled()

    fun isBusy(): Boolean = sequenceIDOfLastSendChunk != -1
}
