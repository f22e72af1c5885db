/*
 * Handles an incoming create or delete SSD notification. It runs the synchronous interactor chosen
 * for the payload and builds a response that echoes the message id and SSD AID with the
 * interactor's status and error description. It returns that response as a single reply, and
 * processing continues afterwards.
 */
package unnamed

import com.brilavio.deviceagent.domain.model.IncomingNotification
import com.brilavio.deviceagent.domain.model.Payload
import com.brilavio.deviceagent.domain.model.Payload.Type.CREATE_SSD
import com.brilavio.deviceagent.domain.model.Payload.Type.CREATE_SSD_RESPONSE
import com.brilavio.deviceagent.domain.model.Payload.Type.DELETE_SSD_RESPONSE
import com.brilavio.deviceagent.domain.model.payloadvalue.SSDInfo
import com.brilavio.deviceagent.domain.model.payloadvalue.SSDResponseInfo
import com.brilavio.deviceagent.domain.model.payloadvalue.SSDStatus

class SsdManagementTask(
    private val payloadInteractorProvider: InteractorFactory,
    private val notification: IncomingNotification
) : NotificationTask {
    @Throws(ResponseException::class)
    override fun execute(): ProcessingResult {
        val originalPayload = notification.payload
        // Throws ClassCastException if the payload value is not an SSDInfo; the interactor result
        // at the next line is cast the same way to SSDStatus.
        val ssdInfo = notification.payload.value as SSDInfo
        val result = payloadInteractorProvider.getSyncInteractor(originalPayload).execute() as SSDStatus
        AgentLogger.info(tag, "${originalPayload.type.name} result: $result")
        // Any payload type other than CREATE_SSD is answered with DELETE_SSD_RESPONSE.
        val responsePayload = Payload(
            SSDResponseInfo(
                notification.messageId,
                ssdInfo.ssdAid,
                result.status,
                result.errorDescription
            ),
            if (originalPayload.type == CREATE_SSD) CREATE_SSD_RESPONSE else DELETE_SSD_RESPONSE
        )
        val outgoingNotifications = buildOutgoingNotifications(responsePayload, notification)
        return ProcessingResult(outgoingNotifications, ContinuationState.CONTINUE)
    }

    /**
     * Always yields exactly one notification, addressed as a reply to the request.
     */
    fun buildOutgoingNotifications(payload: Payload, request: IncomingNotification) =
        listOf(NotificationFactory.wrapPayloadAsReply(payload, request))

    companion object {
        private val tag = SsdManagementTask::class.java.simpleName
    }
}
