/*
 * Stores each incoming event in the telemetry queue and then tries to deliver everything still
 * pending there, not only the new event. processEvent chains the steps on one Completable: convert
 * and enqueue the event on the IO scheduler, read the pending list, chunk it into envelopes of
 * batchSize events, merge one send per envelope, then purge the queue, with the result delivered
 * on the main thread. Each envelope is removed from the queue only after its own send completes.
 */
package de.torvatec.connected.lib.telemetry.services.upload

import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.common.extensions.subscribeOnIO
import de.torvatec.connected.lib.telemetry.TelemetryMapper
import de.torvatec.connected.lib.telemetry.event.EventBatch
import de.torvatec.connected.lib.telemetry.event.TelemetryEvent
import de.torvatec.connected.lib.telemetry.location.Event2
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Action
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TelemetryUploader(private val gatewayApi: IMapGatewayApi,
                        private val eventSerializer: TelemetryMapper,
                        private val queue: TelemetryEventQueue): QueueProcessor {

    private val logger: Logger = LoggerFactory.getLogger("telemetry")

    /**
     * Events per envelope; for example 10 pending events are chunked into envelopes of 4, 4 and 2.
     */
    private val batchSize = 4

    override fun processEvent(event: Event2): Completable {
        // If any envelope fails, the merged Completable errors, so the later purge step is skipped
        // and the error reaches the caller.
        return eventSerializer.convert(event)
                .let { queue.add(it) }
                .subscribeOnIO()
                .andThen(pendingEvents())
                .flatMapCompletable(this::sendEnvelopes)
                .andThen(queue.purge())
                .observeOnMain()
    }

    private fun pendingEvents(): Single<List<EventBatch>> {
        return queue.pending()
                .doOnSuccess { events -> logger.debug("There are ${events.size} pending events in the telemetry queue") }
                .map { events -> splitIntoEnvelopes(events, batchSize) }
    }

    private fun splitIntoEnvelopes(events: List<TelemetryEvent>, batchSize: Int): List<EventBatch> {
        return events.chunked(batchSize)
                .map { eventSerializer.buildPayload(it) }
    }

    private fun sendEnvelopes(envelopes: List<EventBatch>): CompletableSource {
        val networkCalls = envelopes.map { envelope -> sendEnvelope(envelope) }
        logger.debug("Ready to send ${envelopes.size} telemetry envelopes ($batchSize events per envelope)")
        // An empty pending list gives an empty merge, which completes at once and lets the purge
        // step run.
        return Completable.mergeArray(*networkCalls.toTypedArray())
    }

    /**
     * A send error skips removeEnvelope, so that envelope stays queued for the next call; the
     * error is logged and passed on.
     */
    private fun sendEnvelope(envelope: EventBatch): Completable {
        return gatewayApi.sendTelemetryData(envelope)
                .doOnSubscribe { logger.debug("Sending telemetry envelope to the network") }
                .andThen(queue.removeEnvelope(envelope))
                .doOnComplete(Action { logger.debug("Telemetry envelope was sent and removed from the queue") })
                .doOnError { e -> logger.error("The telemetry envelope could not be sent and removed from the queue: $e") }
    }
}
